// Stand-in for Play Games' players client (shrunk name c.b.a.b.i.g.l): e(call) reads, and
// loadFriends() gives the signed-in player's friends.
package c.b.a.b.i.g;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class l extends c.b.a.b.d.m.c_2 implements c.b.a.b.h.o {
    public l(Context context, c.b.a.b.h.g_2 options) {
        super(context);
    }

    public <T> c.b.a.b.m.i_2<T> e(c.b.a.b.d.m.c_2.a<T> call) {
        return c(0, c.b.a.b.c.a_2.z0(call));
    }

    public c.b.a.b.m.i_2<List<c.b.a.b.h.i_2>> loadFriends() {
        return e((context, account) -> new ArrayList<>(GamesService.of(context, account.a).friends));
    }
}
