// Stand-in for Play Games' call (shrunk name c.b.a.b.i.g.n): the screen that compares the signed-in player's profile with another's.
package c.b.a.b.i.g;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class n implements c.b.a.b.d.m.c_2.a<Intent> {
    public final String a;
    public final String b;
    public final String c;

    public n(String playerId, String playerName, String currentPlayerName) {
        a = playerId;
        b = playerName;
        c = currentPlayerName;
    }

    @Override
    public Intent a(Context context, GoogleSignInAccount account) {
        return new Intent("com.google.android.gms.games.SHOW_PLAYER").putExtra("playerId", a)
                .putExtra("playerName", b).putExtra("currentPlayerName", c);
    }
}
