// Stand-in for Play services' completion entry (shrunk name c.b.a.b.m.t): a complete listener
// with the executor it runs on.
package c.b.a.b.m;

import java.util.concurrent.Executor;

public final class t<T> {
    public final Executor a;
    public final d_2<T> b;

    public t(Executor executor, d_2<T> listener) {
        a = executor;
        b = listener;
    }

    public void a(final i_2<T> task) {
        a.execute(() -> b.a(task));
    }
}
