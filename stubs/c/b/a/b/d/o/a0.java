// Stand-in for Play services' pending-result-to-task listener (shrunk name c.b.a.b.d.o.a0): once
// the result is set, finishes the task source with the converted result, or with the exception
// that the mapper gives for a failed status.
package c.b.a.b.d.o;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.function.Function;

public final class a0<R extends Result, T> implements Runnable {
    public final c.b.a.b.d.m.n.l<R> a;
    public final c.b.a.b.m.j<T> b;
    public final Function<R, T> c;
    public final n d;

    public a0(c.b.a.b.d.m.n.l<R> result, c.b.a.b.m.j<T> source, Function<R, T> converter, n mapper) {
        a = result;
        b = source;
        c = converter;
        d = mapper;
    }

    @Override
    public void run() {
        R result = a.a.a();
        Status status = result.getStatus();
        if (status.r1()) {
            b.a.s(c.apply(result));
        } else {
            b.a.r(d.a(status));
        }
    }
}
