// Stand-in for Play Games' call (shrunk name c.b.a.b.i.g.r): the achievements screen's intent.
package c.b.a.b.i.g;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class r implements c.b.a.b.d.m.c_2.a<Intent> {
    public static final r a = new r();

    @Override
    public Intent a(Context context, GoogleSignInAccount account) {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS").putExtra("playerId", account.a);
    }
}
