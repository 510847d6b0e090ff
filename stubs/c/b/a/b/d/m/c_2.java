// Stand-in for Play services' GoogleApi (shrunk name c.b.a.b.d.m.c_2): c(method, call) runs a call
// for the signed-in account on this device; with no account saved it fails with status 4.
package c.b.a.b.d.m;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class c_2 {
    /** A call that computes its result for the signed-in account. */
    public interface a<T> {
        T a(Context context, GoogleSignInAccount account);
    }

    public final Context a;
    public final d_2 g = new d_2();

    public c_2(Context context) {
        a = context;
    }

    /** method 0 reads and 1 writes; the stand-in runs both at once. */
    public <T> c.b.a.b.m.i_2<T> c(int method, a<T> call) {
        c.b.a.b.b.a.d.c.p store = c.b.a.b.b.a.d.c.p.b(a);
        GoogleSignInAccount account;
        synchronized (store) {
            account = store.c_4;
        }
        if (account == null) {
            return c.b.a.b.c.a_2.w(c.b.a.b.c.a_2.y(new Status(4, "Sign in required")));
        }
        return c.b.a.b.c.a_2.x(call.a(a, account));
    }
}
