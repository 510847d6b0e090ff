/*
 * Covers the games-service features after signing in through the test flow: the achievements,
 * leaderboards and friends screens, error dialogs when a service call fails, and what a finished
 * game sends. player returns the GamesService whose friends, events, scores, unlocked achievements
 * and incremental steps the tests inspect. Wins while signed out are expected to appear as toasts,
 * then be sent at sign-in, leaving pendingProgress's win counts at 0.
 */
package net.garrolix.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.AchievementsFragment;

import c.b.a.b.i.g.GamesService;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class GamesTest extends AppTest {
    GamesService player() {
        return GamesService.of(activity, c.b.a.b.b.a.d.c.p.b(activity).c_4.a);
    }

    void signedIn() {
        addGoogleAccount("ann@example.com");
        start();
        signIn();
    }

    Intent nextScreen() {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Each games screen here must be started for a result with request code 5001.
        assertEquals(5001, started.requestCode);
        return started.intent;
    }

    @Test
    public void achievementsAndLeaderboardsOpenTheirScreens() {
        signedIn();
        click(R.id.show_achievements_button);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", nextScreen().getAction());
        click(R.id.show_leaderboards_button);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", nextScreen().getAction());
        newGame();
        click(R.id.gameplay_leaderboards_button);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", nextScreen().getAction());
    }

    @Test
    public void failedServiceCallShowsErrorWithStatus() {
        signedIn();
        // After this call each button is expected to show a dialog whose message begins with that
        // screen's error text and status 4.
        c.b.a.b.b.a.d.c.p.b(activity).a(null, null);
        click(R.id.show_achievements_button);
        assertTrue(message(dialog()).startsWith(activity.getString(R.string.achievements_exception) + " (status 4)"));
        click(R.id.show_leaderboards_button);
        assertTrue(message(dialog()).startsWith(activity.getString(R.string.leaderboards_exception) + " (status 4)"));
    }

    @Test
    public void friendsScreenListsFriendsWithProfileButton() {
        signedIn();
        // One friend is added before the friends button is pressed, so the list filled by the
        // fragment's callback has exactly one row.
        player().friends.add(new c.b.a.b.h.i_2("p2", "Bob"));
        click(R.id.show_friends_button);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof AchievementsFragment);
        ListView list = activity.findViewById(R.id.friends_list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(1, adapter.getCount());
        android.view.View row = adapter.getView(0, null, list);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.friend_name)).getText().toString());
        row.findViewById(R.id.show_profile).performClick();
        idle();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.games.SHOW_PLAYER", profile.getAction());
        assertEquals("p2", profile.getStringExtra("playerId"));
        // The current player's name is expected to be ann, the same as the added account's name up
        // to its @.
        assertEquals("ann", profile.getStringExtra("currentPlayerName"));
    }

    String id(int resource) {
        return activity.getString(resource);
    }

    @Test
    public void winWhileSignedInGoesToPlayGames() {
        signedIn();
        // The arguments are the level, the elapsed milliseconds and the moves, as the expected
        // fastest time 100000 and fewest moves 42 show.
        activity.onGameFinished(1, 100000L, 42);
        idle();
        GamesService player = player();
        assertEquals(Long.valueOf(1), player.events.get(id(R.string.event_score_entered)));
        assertEquals(1, player.score(id(R.string.leaderboard_most_wins__easy_mode), 2).k());
        assertEquals(1, player.score(id(R.string.leaderboard_most_wins_in_one_day__easy), 0).k());
        assertEquals(100000, player.score(id(R.string.leaderboard_fastest_winning_times__easy), 2).k());
        assertEquals(42, player.score(id(R.string.leaderboard_fewest_moves__easy), 2).k());
        assertEquals(4, player.unlocked.size());
        // 100000 ms is 100 s, within two minutes, so this achievement is among the four unlocked.
        assertTrue(player.unlocked.contains(id(R.string.achievement_win_in_2_minutes_or_less__easy)));
        assertEquals(6, player.steps.size());
        assertEquals(Integer.valueOf(1), player.steps.get(id(R.string.achievement_three_wins__easy_mode)));
        // While signed in, the achievement is not shown as a toast.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.achievement) + ": "
                + activity.getString(R.string.achievement_win_in_200_or_less_easy_text)));

        // A second, slower easy win raises both win counts and the three-wins step to 2.
        activity.onGameFinished(1, 200000L, 50);
        idle();
        assertEquals(2, player.score(id(R.string.leaderboard_most_wins__easy_mode), 2).k());
        assertEquals(2, player.score(id(R.string.leaderboard_most_wins_in_one_day__easy), 0).k());
        assertEquals(Integer.valueOf(2), player.steps.get(id(R.string.achievement_three_wins__easy_mode)));
    }

    @Test
    public void winWhileSignedOutIsToastedAndUploadedAtSignIn() {
        addGoogleAccount("ann@example.com");
        start();
        activity.onGameFinished(1, 100000L, 42);
        // Signed out, the same 100 s win shows this achievement as a toast, among four toasts in
        // all.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.achievement) + ": "
                + activity.getString(R.string.achievement_win_in_200_or_less_easy_text)));
        assertEquals(4, ShadowToast.shownToastCount());
        // One more easy win and one medium win, so with the first easy win the easy step reaches 2
        // and the medium step 1 once signed in.
        activity.onGameFinished(1, 400000L, 60);
        activity.onGameFinished(2, 400000L, 70);
        signIn();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.your_progress_will_be_uploaded)));
        GamesService player = player();
        assertEquals(4, player.unlocked.size());
        assertEquals(Integer.valueOf(2), player.steps.get(id(R.string.achievement_youre_getting_better__easy)));
        assertEquals(Integer.valueOf(1), player.steps.get(id(R.string.achievement_youre_getting_better__medium)));
        assertEquals(0, activity.pendingProgress.winCount[1] + activity.pendingProgress.winCount[2]);
    }
}
