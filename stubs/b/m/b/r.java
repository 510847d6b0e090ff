// Stand-in for AndroidX's fragment activity (shrunk name b.m.b.r): an android.app.Activity whose
// x() hands out its fragment manager.
package b.m.b;

import android.app.Activity;

public class r extends Activity {
    public e0 x() {
        return new e0(getFragmentManager());
    }
}
