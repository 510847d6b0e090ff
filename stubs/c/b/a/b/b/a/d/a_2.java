// Stand-in for Play services' GoogleSignInClient (shrunk name c.b.a.b.b.a.d.a_2): the sign-in
// options (c_4), the mode it runs in (f) and sign out (e).
package c.b.a.b.b.a.d;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.function.Function;

public class a_2 extends c.b.a.b.d.m.c_2 {
    /** Turns a sign-in result into its account. */
    public static final Function<b_2, GoogleSignInAccount> j = result -> result.c;

    public final GoogleSignInOptions c_4;

    public a_2(Context context, GoogleSignInOptions options) {
        super(context);
        c_4 = options;
    }

    /** 1 when this device has the sign-in screen, else 3 (no implementation). */
    public int f() {
        return a.getPackageManager().resolveActivity(c.b.a.b.b.a.d.c.i_2.a(a, c_4), 0) != null ? 1 : 3;
    }

    /** Signs out: the saved sign-in is cleared. */
    public c.b.a.b.m.i_2<Void> e() {
        c.b.a.b.b.a.d.c.p.b(a).a(null, null);
        return c.b.a.b.c.a_2.x(null);
    }
}
