// Stand-in for AndroidX's fragment transaction (shrunk name b.m.b.a_2): hands on to the
// platform's android.app.FragmentTransaction.
package b.m.b;

import android.app.FragmentTransaction;

public class a_2 {
    public final FragmentTransaction a;

    public a_2(e0 manager) {
        a = manager.a.beginTransaction();
    }

    /** op 1 adds the fragment to the container, op 2 replaces what the container shows. */
    public void f(int containerId, m fragment, String tag, int op) {
        if (op == 1) {
            a.add(containerId, fragment, tag);
        } else if (op == 2) {
            a.replace(containerId, fragment, tag);
        } else {
            throw new IllegalArgumentException("Unknown op " + op);
        }
    }

    /** Commits the transaction. */
    public int d() {
        return a.commit();
    }
}
