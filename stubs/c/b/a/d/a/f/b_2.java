// Stand-in for Play Core's result receiver (shrunk name c.b.a.d.a.f.b_2): finishes the task
// source when the review screen reports.
package c.b.a.d.a.f;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class b_2 extends ResultReceiver {
    public final c.b.a.d.a.h.n<Void> a;

    public b_2(Handler handler, c.b.a.d.a.h.n<Void> source) {
        super(handler);
        a = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        a.a.a(null);
    }
}
