// Stand-in for Play Core's logger (shrunk name c.b.a.d.a.d.f_2): writes to android.util.Log.
package c.b.a.d.a.d;

import android.util.Log;

public final class f_2 {
    public final String a;

    public f_2(String tag) {
        a = tag;
    }

    /** Logs the formatted message at the android.util.Log priority given. */
    public int b(int priority, String format, Object[] args) {
        return Log.println(priority, a, String.format(format, args));
    }
}
