// Stand-in for Play services' API call (shrunk name c.b.a.b.d.m.n.d_2): a pending result that k()
// computes.
package c.b.a.b.d.m.n;

import com.google.android.gms.common.api.Result;

public abstract class d_2<R extends Result> extends c.b.a.b.d.m.h_2<R> {
    public d_2(c.b.a.b.d.m.d_2 client) {
        super(client);
    }

    public abstract void k();
}
