// Stand-in for Play services' Task (shrunk name c.b.a.b.m.i_2): the result of an asynchronous call.
package c.b.a.b.m;

import android.app.Activity;

public abstract class i_2<T> {
    /** Whether the task finished with a result. */
    public abstract boolean p();

    /** The result; throws when the task failed or has not finished. */
    public abstract T l();

    /** The exception the task failed with, or null. */
    public abstract Exception k();

    /** The result, or the failure thrown as it is when it is of the given type. */
    public abstract <X extends Throwable> T m(Class<X> type) throws X;

    /** Runs the listener on the main thread once the task finishes. */
    public abstract i_2<T> b(Activity activity, d_2<T> listener);

    /** Runs the listener on the main thread once the task succeeds. */
    public abstract i_2<T> e(Activity activity, f_2<? super T> listener);
}
