// Stand-in for Play Games' call (shrunk name c.b.a.b.i.g.u0): unlocks an achievement.
package c.b.a.b.i.g;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class u0 implements c.b.a.b.d.m.c_2.a<Void> {
    public final String a;

    public u0(String achievementId) {
        a = achievementId;
    }

    @Override
    public Void a(Context context, GoogleSignInAccount account) {
        GamesService.of(context, account.a).unlocked.add(a);
        return null;
    }
}
