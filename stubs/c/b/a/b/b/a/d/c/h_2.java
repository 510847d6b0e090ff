// Stand-in for Play services' silent sign-in call (shrunk name c.b.a.b.b.a.d.c.h_2). It is reached
// only when no saved sign-in can be reused, and there is no service to refresh one here: it fails
// with status 4 (sign-in required) and clears the saved sign-in.
package c.b.a.b.b.a.d.c;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public class h_2 extends c.b.a.b.d.m.n.d_2<c.b.a.b.b.a.d.b_2> {
    public final Context context;

    public h_2(c.b.a.b.d.m.d_2 client, Context context, GoogleSignInOptions options) {
        super(client);
        this.context = context;
    }

    @Override
    public void k() {
        p.b(context).a(null, null);
        g(new c.b.a.b.b.a.d.b_2(null, new Status(4, "Sign in required")));
    }
}
