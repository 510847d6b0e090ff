// Stand-in for AndroidX's fragment host callback (shrunk name b.m.b.b0): k() invalidates the
// activity's options menu.
package b.m.b;

import android.app.Activity;

public class b0 {
    public final Activity a;

    public b0(Activity activity) {
        a = activity;
    }

    public void k() {
        a.invalidateOptionsMenu();
    }
}
