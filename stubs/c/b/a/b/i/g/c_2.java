// Stand-in for Play Games' events client (shrunk name c.b.a.b.i.g.c_2): f(call) writes.
package c.b.a.b.i.g;

import android.content.Context;

public class c_2 extends c.b.a.b.d.m.c_2 implements c.b.a.b.h.d_2 {
    public c_2(Context context, c.b.a.b.h.g_2 options) {
        super(context);
    }

    public <T> c.b.a.b.m.i_2<T> f(c.b.a.b.d.m.c_2.a<T> call) {
        return c(1, c.b.a.b.c.a_2.z0(call));
    }
}
