// Stand-in for Play Core's completion entry (shrunk name c.b.a.d.a.h.g_2): a complete listener
// with the executor it runs on.
package c.b.a.d.a.h;

import java.util.concurrent.Executor;

public final class g_2<T> {
    public final Executor a;
    public final a_2 b;

    public g_2(Executor executor, a_2 listener) {
        a = executor;
        b = listener;
    }
}
