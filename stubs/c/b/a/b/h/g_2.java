// Stand-in for Play Games' options (shrunk name c.b.a.b.h.g_2): a(account) gives the games
// options for a signed-in account.
package c.b.a.b.h;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class g_2 {
    public final GoogleSignInAccount a;

    private g_2(GoogleSignInAccount account) {
        a = account;
    }

    public static g_2 a(GoogleSignInAccount account) {
        return new g_2(account);
    }
}
