/*
 * Completion callback for a Google sign-in task: when p() is true on the task it passes l() to the
 * activity's onSignedIn, and otherwise it calls onSignedOut.
 */
package app.ui;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import net.garrolix.minesweeper.MainActivity;

public class SignInCallback implements c.b.a.b.m.d_2<GoogleSignInAccount> {
    public final MainActivity activity;

    public SignInCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.a.b.m.i_2<GoogleSignInAccount> task) {
        if (task.p()) {
            activity.onSignedIn(task.l());
        } else {
            activity.onSignedOut();
        }
    }
}
