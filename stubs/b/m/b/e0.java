// Stand-in for AndroidX's fragment manager (shrunk name b.m.b.e0): hands on to the platform's
// android.app.FragmentManager.
package b.m.b;

import android.app.FragmentManager;

public class e0 {
    public final FragmentManager a;

    public e0(FragmentManager manager) {
        a = manager;
    }
}
