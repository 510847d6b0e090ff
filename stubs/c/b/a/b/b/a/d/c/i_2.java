// Stand-in for Play services' sign-in helper (shrunk name c.b.a.b.b.a.d.c.i_2): its logger (a)
// and the intent of the sign-in screen.
package c.b.a.b.b.a.d.c;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class i_2 {
    public static final Logger a = new Logger();

    public static final class Logger {
        public void a(String message) {
            Log.d("GoogleSignIn", message);
        }
    }

    /** The intent that opens the sign-in screen for these options. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.putExtra("config", options);
        return intent;
    }
}
