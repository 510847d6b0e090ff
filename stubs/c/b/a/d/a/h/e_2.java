// Stand-in for Play Core's task executors (shrunk name c.b.a.d.a.h.e_2): a runs on the main thread.
package c.b.a.d.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
