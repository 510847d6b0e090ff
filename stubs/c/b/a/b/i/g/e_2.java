// Stand-in for Play Games' call (shrunk name c.b.a.b.i.g.e_2): adds to an event's count.
package c.b.a.b.i.g;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class e_2 implements c.b.a.b.d.m.c_2.a<Void> {
    public final String a;
    public final long b;

    public e_2(String eventId, long count) {
        a = eventId;
        b = count;
    }

    @Override
    public Void a(Context context, GoogleSignInAccount account) {
        GamesService.of(context, account.a).events.merge(a, b, Long::sum);
        return null;
    }
}
