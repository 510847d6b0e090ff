// Stand-in for Play Core's component helper (shrunk name c.b.a.c.a_2).
package c.b.a.c;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class a_2 {
    /** Sets the component's enabled state, leaving the app running. */
    public static void L(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
