// Stand-in for Play services' task executors (shrunk name c.b.a.b.m.k): a runs on the main thread.
package c.b.a.b.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
