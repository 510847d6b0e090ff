// Stand-in for Play Games' call (shrunk name c.b.a.b.i.g.j): loads the player's score on a leaderboard for a time span (0 today, 2 all time).
package c.b.a.b.i.g;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class j implements c.b.a.b.d.m.c_2.a<c.b.a.b.h.b_2<c.b.a.b.h.q.a_2>> {
    public final String a;
    public final int b;
    public final int c;

    public j(String leaderboardId, int span, int collection) {
        a = leaderboardId;
        b = span;
        c = collection;
    }

    @Override
    public c.b.a.b.h.b_2<c.b.a.b.h.q.a_2> a(Context context, GoogleSignInAccount account) {
        return new c.b.a.b.h.b_2<>(GamesService.of(context, account.a).score(a, b));
    }
}
