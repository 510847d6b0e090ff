// Stand-in for Play services' optional pending result (shrunk name c.b.a.b.d.m.n.l): wraps a
// pending result; c(listener) runs the listener once the result is set.
package c.b.a.b.d.m.n;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class l<R extends Result> {
    public final BasePendingResult<R> a;

    public l(BasePendingResult<R> result) {
        a = result;
    }

    public void c(Runnable listener) {
        a.b(listener);
    }
}
