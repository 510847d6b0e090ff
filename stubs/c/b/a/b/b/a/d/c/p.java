// Stand-in for Play services' saved sign-in store (shrunk name c.b.a.b.b.a.d.c.p): the account
// (c_4) and the options (d) of the last sign-in, kept for the life of the application.
package c.b.a.b.b.a.d.c;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class p {
    private static p instance;

    public final Context a;
    public GoogleSignInAccount c_4;
    public GoogleSignInOptions d;

    private p(Context application) {
        a = application;
    }

    public static synchronized p b(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.a != application) {
            instance = new p(application);
        }
        return instance;
    }

    /** Saves the sign-in; nulls clear it. */
    public synchronized void a(GoogleSignInAccount account, GoogleSignInOptions options) {
        c_4 = account;
        d = options;
    }
}
