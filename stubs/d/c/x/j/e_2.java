// Stand-in for the reactive library's exception helper (shrunk name d.c.x.j.e_2).
package d.c.x.j;

public final class e_2 {
    /** A RuntimeException as it is, an Error thrown at once, anything else wrapped. */
    public static RuntimeException d(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
