/*
 * Follows the review request made when a board is restarted: confirmSmileyWithReview opens a game,
 * taps a cell, seeds a review and confirms the smiley's restart dialog. Without the store package,
 * ReviewService only logs and the board restarts once. With it, the Play Core wrapper screen
 * starts, finishes, opens the store and leaves the main menu shown.
 */
package net.garrolix.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;

import app.ui.BoardView;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class ReviewTest extends AppTest {
    BoardView confirmSmileyWithReview() {
        start();
        BoardView board = newGame();
        tap(board, 8, 5);
        // Seeded after the tap and before the smiley click, so the restart confirmed next is the
        // one that asks for a review.
        GameTest.seedReview(true);
        board.smileyButton.performClick();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        return board;
    }

    @Test
    public void withoutStoreNothingIsShown() {
        BoardView board = confirmSmileyWithReview();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReviewService")) {
            // The flag stays true once any ReviewService line mentions the missing store.
            logged |= item.msg.contains("not installed");
        }
        assertTrue(logged);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, board.restartCount);
        assertNotNull(board.board);
    }

    @Test
    public void withStoreReviewFlowEndsOnMainMenu() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing the store package in Robolectric's package manager is what sends the request
        // down the Play Core path.
        shadowOf(application().getPackageManager()).installPackage(store);
        confirmSmileyWithReview();
        Intent wrapper = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), wrapper.getComponent().getClassName());
        assertNotNull(wrapper.getParcelableExtra("confirmation_intent"));
        assertTrue(wrapper.hasExtra("window_flags"));
        assertNotNull(wrapper.getParcelableExtra("result_receiver"));
        // The wrapper is built by hand from the recorded intent; idle() then runs its queued work
        // so it can finish and start the store.
        PlayCoreDialogWrapperActivity screen = Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, wrapper).setup().get();
        idle();
        assertTrue(screen.isFinishing());
        assertEquals("com.android.vending", shadowOf(screen).getNextStartedActivity().getPackage());
        assertSame(activity.mainMenuFragment, activity.getFragmentManager().findFragmentById(R.id.fragment_container));
    }

    static android.app.Application application() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
