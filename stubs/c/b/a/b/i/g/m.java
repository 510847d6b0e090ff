// Stand-in for Play Games' call (shrunk name c.b.a.b.i.g.m): the signed-in player.
package c.b.a.b.i.g;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class m implements c.b.a.b.d.m.c_2.a<c.b.a.b.h.i_2> {
    public static final m a = new m();

    @Override
    public c.b.a.b.h.i_2 a(Context context, GoogleSignInAccount account) {
        return new c.b.a.b.h.i_2(account.a, account.c);
    }
}
