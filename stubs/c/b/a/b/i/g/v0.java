// Stand-in for Play Games' call (shrunk name c.b.a.b.i.g.v0): adds steps to an incremental achievement.
package c.b.a.b.i.g;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class v0 implements c.b.a.b.d.m.c_2.a<Void> {
    public final String a;
    public final int b;

    public v0(String achievementId, int steps) {
        a = achievementId;
        b = steps;
    }

    @Override
    public Void a(Context context, GoogleSignInAccount account) {
        GamesService.of(context, account.a).steps.merge(a, b, Integer::sum);
        return null;
    }
}
