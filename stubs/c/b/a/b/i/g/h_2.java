// Stand-in for Play Games' call (shrunk name c.b.a.b.i.g.h_2): the leaderboards screen's intent.
package c.b.a.b.i.g;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class h_2 implements c.b.a.b.d.m.c_2.a<Intent> {
    public static final h_2 a = new h_2();

    @Override
    public Intent a(Context context, GoogleSignInAccount account) {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS").putExtra("playerId", account.a);
    }
}
