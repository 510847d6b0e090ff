// Stand-in for Play services' pending result on an API client (shrunk name c.b.a.b.d.m.h_2),
// whose result is set from outside.
package c.b.a.b.d.m;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class h_2<R extends Result> extends BasePendingResult<R> {
    public final d_2 a;

    public h_2(d_2 client) {
        a = client;
    }
}
