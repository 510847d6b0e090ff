/*
 * Checks how Play Games sign-in shows on the main menu. assertSignedIn ties isSignedIn to the two
 * bars and the achievements, leaderboards and friends buttons. The tests cover sign-in with and
 * without a device account, reuse of the sign-in saved in p after the activity is destroyed or
 * recreated, refusal of one close to expiry, and sign-out.
 */
package net.garrolix.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import c.b.a.b.b.a.d.c.p;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignInTest extends AppTest {
    String greeting() {
        return ((TextView) activity.findViewById(R.id.text_greeting)).getText().toString();
    }

    void assertSignedIn(boolean signedIn) {
        assertEquals(signedIn, activity.isSignedIn());
        assertEquals(signedIn ? View.GONE : View.VISIBLE, activity.findViewById(R.id.sign_in_bar).getVisibility());
        assertEquals(signedIn ? View.VISIBLE : View.GONE, activity.findViewById(R.id.sign_out_bar).getVisibility());
        for (int id : new int[] {R.id.show_achievements_button, R.id.show_leaderboards_button, R.id.show_friends_button}) {
            assertEquals(signedIn, activity.findViewById(id).isEnabled());
        }
    }

    @Test
    public void signInShowsPlayerAndEnablesButtons() {
        addGoogleAccount("ann@example.com");
        start();
        signIn();
        assertEquals("Hello, ann", greeting());
        assertSignedIn(true);
        assertNotNull(activity.leaderboardsClient);
        newGame();
        // The signed-in state carries into a new game, where the leaderboards button is enabled.
        assertTrue(activity.findViewById(R.id.gameplay_leaderboards_button).isEnabled());
    }

    @Test
    public void signInWithoutAccountShowsErrorAndStaysSignedOut() {
        start();
        signIn();
        // With no account on the device, sign-in fails with status 12500, and the dialog shows the
        // code, a colon and the message.
        assertEquals("12500: No Google account on this device", message(dialog()));
        assertEquals(activity.getString(R.string.signed_out_greeting), greeting());
        assertSignedIn(false);
        newGame();
        assertFalse(activity.findViewById(R.id.gameplay_leaderboards_button).isEnabled());
    }

    @Test
    public void savedSignInIsReusedOnResume() {
        addGoogleAccount("ann@example.com");
        start();
        signIn();
        // p is kept per application, not per activity, so the sign-in saved above outlives the
        // destroyed activity and is reused by the next start.
        controller.pause().stop().destroy();
        start();
        assertEquals("Hello, ann", greeting());
        assertSignedIn(true);
        // Recreated, as on rotation: the restored main menu is the one that shows the sign-in.
        controller.recreate();
        // recreate() swaps in a new activity, so the field is refreshed before its views are read.
        activity = controller.get();
        idle();
        assertEquals("Hello, ann", greeting());
        assertSignedIn(true);
    }

    @Test
    public void signInCloseToExpiryIsNotReused() {
        addGoogleAccount("ann@example.com");
        start();
        signIn();
        p store = p.b(activity);
        GoogleSignInAccount saved = store.c_4;
        // Saves the same account fields with an expiry 299 seconds from now and keeps the saved
        // options. That is too close to be reused, and the silent sign-in fallback then fails with
        // status 4 and clears the store.
        store.a(new GoogleSignInAccount(saved.a, saved.b, saved.c, System.currentTimeMillis() / 1000L + 299L), store.d);
        controller.pause().stop().destroy();
        start();
        assertEquals(activity.getString(R.string.signed_out_greeting), greeting());
        assertSignedIn(false);
    }

    @Test
    public void signOutRestoresSignedOutState() {
        addGoogleAccount("ann@example.com");
        start();
        signIn();
        click(R.id.sign_out_button);
        assertEquals(activity.getString(R.string.signed_out_greeting), greeting());
        assertSignedIn(false);
        newGame();
        assertFalse(activity.findViewById(R.id.gameplay_leaderboards_button).isEnabled());
    }
}
