// Stand-in for Play Core's ReviewManager (shrunk name c.b.a.d.a.f.c_2): a its service, b a
// handler on the main thread.
package c.b.a.d.a.f;

import android.os.Handler;
import android.os.Looper;

public final class c_2 {
    public final h_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public c_2(h_2 service) {
        a = service;
    }
}
