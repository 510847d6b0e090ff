// Stand-in for Play Games' leaderboards client (shrunk name c.b.a.b.i.g.i_2): e(call) reads,
// g(id, score) submits a score.
package c.b.a.b.i.g;

import android.content.Context;

public class i_2 extends c.b.a.b.d.m.c_2 implements c.b.a.b.h.h_2 {
    public i_2(Context context, c.b.a.b.h.g_2 options) {
        super(context);
    }

    public <T> c.b.a.b.m.i_2<T> e(c.b.a.b.d.m.c_2.a<T> call) {
        return c(0, c.b.a.b.c.a_2.z0(call));
    }

    public void g(String leaderboardId, long score) {
        c(1, c.b.a.b.c.a_2.z0((context, account) -> {
            GamesService.of(context, account.a).submit(leaderboardId, score);
            return null;
        }));
    }
}
