/*
 * Base for the Robolectric app tests. start builds MainActivity, and the other helpers click
 * buttons, send real touch events to board tiles, read which drawable resource an image shows, and
 * work the latest alert dialog. Helpers that cause work run the main looper's queued tasks
 * afterwards, so posted UI changes have happened before a test asserts. Subclasses must call start
 * before any helper that reads activity. signIn also needs an account added first.
 */
package net.garrolix.minesweeper;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import app.ui.BoardView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/** Starts the app as its host does and drives it as a player would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    public MainActivity start() {
        // setup takes the activity through create, start and resume, so its views exist before any
        // click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(int millis) {
        // Advances the main looper's clock by the given time and runs the tasks due by then, which
        // is how timers, long presses and double-tap windows elapse in tests.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public BoardView newGame() {
        click(R.id.easy_mode_button);
        return activity.gameplayFragment.board;
    }

    static void touch(View view, int action, long downTime) {
        // Touches at 2,2 with no meta state; the event time is now while downTime comes from the
        // caller, so a down and an up sharing downTime form one gesture.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, 2, 0);
        view.dispatchTouchEvent(event);
        // Events from obtain come from a pool, so each is recycled after dispatch.
        event.recycle();
    }

    /** A tap, then a pause long enough that the next tap is not a double tap. */
    public static void tap(BoardView board, int row, int column) {
        long down = SystemClock.uptimeMillis();
        touch(board.tiles[row][column], MotionEvent.ACTION_DOWN, down);
        touch(board.tiles[row][column], MotionEvent.ACTION_UP, down);
        idleFor(500);
    }

    public static void longPress(BoardView board, int row, int column) {
        long down = SystemClock.uptimeMillis();
        touch(board.tiles[row][column], MotionEvent.ACTION_DOWN, down);
        // Holding 1000 ms between down and up lets the long-press timeout pass before the release.
        idleFor(1000);
        touch(board.tiles[row][column], MotionEvent.ACTION_UP, down);
        idleFor(500);
    }

    public static int image(ImageView view) {
        // Gives the resource id the drawable was created from, so tests compare it with R.drawable
        // ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    public static void addGoogleAccount(String email) {
        // Registers an account of type com.google with the shadow AccountManager; the games tests
        // call this before start.
        shadowOf(AccountManager.get(org.robolectric.RuntimeEnvironment.getApplication()))
                .addAccount(new Account(email, "com.google"));
    }

    /** Taps sign in, runs the sign-in screen on the intent it got and hands its result back. */
    public void signIn() {
        click(R.id.sign_in_button);
        org.robolectric.shadows.ShadowActivity.IntentForResult request =
                shadowOf(activity).getNextStartedActivityForResult();
        // A request with any other code fails the test before its intent is used.
        if (request.requestCode != 9001) {
            throw new AssertionError("request " + request.requestCode);
        }
        // Runs the sign-in activity on the captured intent, then delivers its result code and
        // intent back to MainActivity for the original request.
        SignInHubActivity screen = Robolectric.buildActivity(SignInHubActivity.class, request.intent).setup().get();
        Intent result = shadowOf(screen).getResultIntent();
        shadowOf(activity).receiveResult(request.intent, shadowOf(screen).getResultCode(), result);
        idle();
    }
}
