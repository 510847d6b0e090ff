// Stand-in for Play Games' achievements client (shrunk name c.b.a.b.i.g.s).
package c.b.a.b.i.g;

import android.content.Context;

public class s extends c.b.a.b.d.m.c_2 implements c.b.a.b.h.a_2 {
    public s(Context context, c.b.a.b.h.g_2 options) {
        super(context);
    }
}
