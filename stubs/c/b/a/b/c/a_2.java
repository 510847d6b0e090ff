// Stand-in for Play services' helpers (shrunk name c.b.a.b.c.a_2): checks, finished tasks and
// API call wrapping.
package c.b.a.b.c;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class a_2 {
    /** Throws a NullPointerException with the message when the reference is null. */
    public static <T> T j(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** A task finished with the result. */
    public static <T> c.b.a.b.m.i_2<T> x(T result) {
        c.b.a.b.m.j<T> source = new c.b.a.b.m.j<>();
        source.a.s(result);
        return source.a;
    }

    /** A task failed with the exception. */
    public static <T> c.b.a.b.m.i_2<T> w(Exception e) {
        c.b.a.b.m.j<T> source = new c.b.a.b.m.j<>();
        source.a.r(e);
        return source.a;
    }

    /** The ApiException for the status. */
    public static c.b.a.b.d.m.b_2 y(Status status) {
        return new c.b.a.b.d.m.b_2(status);
    }

    public static boolean u(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Wraps a call for GoogleApi.c. */
    public static <T> c.b.a.b.d.m.c_2.a<T> z0(c.b.a.b.d.m.c_2.a<T> call) {
        return call;
    }
}
