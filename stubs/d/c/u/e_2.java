// Stand-in for the reactive library's wrapper (shrunk name d.c.u.e_2) for an error that could not
// be delivered.
package d.c.u;

public class e_2 extends IllegalStateException {
    public e_2(Throwable cause) {
        super("The exception could not be delivered to the consumer", cause);
    }
}
