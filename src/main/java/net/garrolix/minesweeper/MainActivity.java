/*
 * Hosts a Minesweeper game made of three fragments that take turns in one container, and connects
 * it to Google Sign-In and the Play Games achievements, leaderboards, events and player services.
 * The fragments call back through the menu, score, navigation and achievements listener
 * interfaces. Finished games flow from onGameFinished into the shared pendingProgress record,
 * which uploadPendingProgress empties once the Play Games clients exist. Sign-in runs silently in
 * onResume or interactively through signIn and onActivityResult, and both paths lead to
 * onSignedIn, which builds the clients and uploads anything queued; onSignedOut drops them.
 * Preference changes reach the gameplay fragment and its board at once through a listener, and
 * again in onStart while preferencesChanged is set.
 */
package net.garrolix.minesweeper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import b.b.c.g_2;
import b.m.b.r;

import c.b.a.b.d.o.a0;
import c.b.a.b.h.d_2;
import c.b.a.b.h.h_2;
import c.b.a.b.h.o;
import c.b.a.b.i.g.s;
import c.b.a.b.i.g.u0;
import c.b.a.b.i.g.v0;
import c.b.a.b.m.e0;
import c.b.a.b.m.e_2;
import c.b.a.b.m.f_2;
import c.b.a.b.m.k;
import c.b.a.b.m.t;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.ui.AchievementsFragment;
import app.ui.BoardView;
import app.ui.EmptyDialogListener;
import app.ui.GameplayFragment;
import app.ui.MainMenuFragment;
import app.ui.SignInCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public class MainActivity extends r implements
        MainMenuFragment.MenuListener, GameplayFragment.ScoreListener,
        GameplayFragment.NavListener, AchievementsFragment.Listener {
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Created once in onCreate from the adjusted sign-in options; signIn, onResume and
     * signOutIfSignedIn all work through it.
     */
    public c.b.a.b.b.a.d.a_2 signInClient;
    /**
     * The four Play Games clients below stay null until onSignedIn builds them from the account,
     * and onSignedOut nulls the first three again. uploadPendingProgress,
     * submitIncrementalAchievement and unlockAchievement check for null before using them.
     */
    public h_2 leaderboardsClient;
    public c.b.a.b.h.a_2 achievementsClient;
    public o playersClient;
    public d_2 eventsClient;
    /**
     * Replaced on recreation by the instance the platform restores, so the listener and onStart
     * write into the fragment that showFragment puts on screen.
     */
    public MainMenuFragment mainMenuFragment;
    public GameplayFragment gameplayFragment;
    public AchievementsFragment achievementsFragment;
    public int difficulty;
    /**
     * Starts true so the first onStart copies every stored preference into the gameplay fragment;
     * the preference listener sets it again on each change, and onStart clears it after copying.
     */
    public boolean preferencesChanged = true;
    /**
     * Filled by the player lookup that onSignedIn starts; it becomes ??? when that lookup fails.
     */
    public String playerName = "";
    /**
     * Progress queued between a finished game and its upload, held only in memory on this
     * instance.
     */
    public PendingProgress pendingProgress = new PendingProgress();

    /**
     * Runs on every change to the default preferences. Each key marks preferencesChanged and ends
     * with the restart toast, and the five known keys are also copied at once into the gameplay
     * fragment and, when it exists, its board.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            preferencesChanged = true;
            // A difficulty change also raises the board's firstTap flag before updateBoard is
            // called, as onStart does for the same key.
            if (key.equals("pref_difficultyList")) {
                // A null value means the key was removed, so the default difficulty is written
                // back instead of passing null on. apply() notifies this listener again with the
                // new value, and that second pass takes this branch and hands the default to the
                // fragment.
                if (sharedPreferences.getString("pref_difficultyList", null) != null) {
                    gameplayFragment.difficulty = sharedPreferences.getString("pref_difficultyList", null);
                    BoardView boardView = gameplayFragment.board;
                    if (boardView != null) {
                        boardView.firstTap = true;
                    }
                    gameplayFragment.updateBoard();
                } else {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("pref_difficultyList", getString(R.string.default_difficulty));
                    editor.apply();
                    Toast.makeText(MainActivity.this, R.string.default_difficulty_message, Toast.LENGTH_SHORT).show();
                }
            }
            // The four boolean keys share one pattern: the chained assignment stores the value in
            // the gameplay fragment, and the same value is copied to the board only when the board
            // is non-null.
            if (key.equals("pref_vibrationEnabled")) {
                // A missing key counts as enabled.
                boolean enabled = gameplayFragment.vibrationEnabled = sharedPreferences.getBoolean(key, true);
                BoardView boardView = gameplayFragment.board;
                if (boardView != null) {
                    boardView.vibrationEnabled = enabled;
                }
            }
            if (key.equals("pref_soundEnabled")) {
                boolean enabled = gameplayFragment.soundEnabled = sharedPreferences.getBoolean(key, true);
                BoardView boardView = gameplayFragment.board;
                if (boardView != null) {
                    boardView.soundEnabled = enabled;
                }
            }
            if (key.equals("pref_messageEnabled")) {
                boolean enabled = gameplayFragment.showStartMessage = sharedPreferences.getBoolean(key, true);
                BoardView boardView = gameplayFragment.board;
                if (boardView != null) {
                    boardView.showStartMessage = enabled;
                }
            }
            if (key.equals("pref_questionmarkEnabled")) {
                boolean enabled = gameplayFragment.questionMarksEnabled = sharedPreferences.getBoolean(key, true);
                BoardView boardView = gameplayFragment.board;
                if (boardView != null) {
                    boardView.questionMarksEnabled = enabled;
                }
            }
            // Shown for every key, including keys this listener does not handle.
            Toast.makeText(MainActivity.this, R.string.restarting_game, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Booleans mark an upload still owed, the long and int records use -1 for nothing pending, and
     * winCount holds wins not yet sent to the incremental achievements. unlockWinAchievements and
     * onGameFinished fill it; uploadPendingProgress resets each entry after sending it.
     */
    public class PendingProgress {
        // easy
        public boolean mostWinsEasy = false; // most total wins
        public boolean mostWinsOneDayEasy = false; // most wins in one day, easy
        /**
         * onGameFinished stores each signed-in win's elapsed milliseconds here, replacing any
         * earlier value.
         */
        public long fastestTimeEasy = -1; // fastest winning time
        /**
         * Holds the move count of the latest signed-in win in the same way.
         */
        public int fewestMovesEasy = -1; // fewest moves
        /**
         * Set by unlockWinAchievements when a win takes more than 30000 ms and at most 300000 ms;
         * the three shorter limits below are 240000, 180000 and 120000 ms.
         */
        public boolean fiveMinutesEasy = false; // win in 5 minutes or less
        public boolean fourMinutesEasy = false; // win in 4 minutes or less
        public boolean threeMinutesEasy = false; // win in 3 minutes or less
        public boolean twoMinutesEasy = false; // win in 2 minutes or less
        // medium
        public boolean mostWinsMedium = false; // most total wins, medium
        public boolean mostWinsOneDayMedium = false; // most wins in one day, medium
        public long fastestTimeMedium = -1; // fastest winning time, medium
        public int fewestMovesMedium = -1; // fewest moves, medium
        public boolean fiveMinutesMedium = false; // win in 5 minutes or less
        public boolean fourMinutesMedium = false; // win in 4 minutes or less
        public boolean threeMinutesMedium = false; // win in 3 minutes or less
        public boolean twoMinutesMedium = false; // win in 2 minutes or less
        // hard
        public boolean mostWinsHard = false; // most total wins, hard
        public boolean mostWinsOneDayHard = false; // most wins in one day, hard
        public long fastestTimeHard = -1; // fastest win, hard
        public int fewestMovesHard = -1; // fewest moves, hard
        public boolean fiveMinutesHard = false; // win in 5 minutes or less
        public boolean fourMinutesHard = false; // win in 4 minutes or less
        public boolean threeMinutesHard = false; // win in 3 minutes or less
        public boolean twoMinutesHard = false; // win in 2 minutes or less
        // cumulative
        public int[] winCount = new int[4]; // cumulative # of wins, by difficulty 1 to 3.
    }

    /**
     * Builds the error text from the caller's message, a numeric status and the exception itself
     * through the status_exception_error format string. The status comes from the exception's b.h
     * only when it is a b_2, and is 0 for any other exception.
     */
    public static void showErrorDialog(MainActivity context, Exception e,
                                       String message) {
        int status =
                (e instanceof c.b.a.b.d.m.b_2)
                        ? ((c.b.a.b.d.m.b_2) e).b.h
                        : 0;
        String error =
                context.getString(R.string.status_exception_error, message,
                        status, e);
        // The alert gets the error text and the platform OK label, with j left null;
        // onActivityResult fills a builder the same way.
        g_2.a_2 dialogBuilder = new g_2.a_2(context);
        AlertController.b_2 params = dialogBuilder.a;
        params.f = error;
        params.i = params.a.getText(android.R.string.ok);
        dialogBuilder.a.j = null;
        dialogBuilder.b();
    }

    /**
     * Toasts only while isSignedIn is false; when signed in the call does nothing, and the unlock
     * goes through uploadPendingProgress instead.
     */
    public final void showAchievementToast(String text) {
        if (!isSignedIn()) {
            Toast.makeText(this, getString(R.string.achievement) + ": " + text,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * elapsedTime is in milliseconds and difficulty is 1, 2 or 3, as BoardView reports it; the win
     * is counted under that difficulty.
     */
    public final void unlockWinAchievements(int difficulty, long elapsedTime) {
        // Each threshold is checked on its own, so one win can meet several. With 150000 ms on
        // difficulty 2, the 5, 4 and 3 minute flags for medium are set and three toasts may show,
        // while the 2 minute check (120000 ms) fails. Wins of 30000 ms or less meet none of them.
        if (difficulty == 1 && elapsedTime > 30000L && elapsedTime <= 300000L) {
            pendingProgress.fiveMinutesEasy = true;
            showAchievementToast(this.getString(R.string.achievement_win_in_500_or_less_easy_text));
        }
        if (difficulty == 2 && elapsedTime > 30000L && elapsedTime <= 300000L) {
            pendingProgress.fiveMinutesMedium = true;
            showAchievementToast(this.getString(R.string.achievement_win_in_500_or_less_medium_text));

        }
        if (difficulty == 3 && elapsedTime > 30000L && elapsedTime <= 300000L) {
            pendingProgress.fiveMinutesHard = true;
            showAchievementToast(this.getString(R.string.achievement_win_in_500_or_less_hard_text));
        }
        if (difficulty == 1 && elapsedTime > 30000L && elapsedTime <= 240000L) {
            pendingProgress.fourMinutesEasy = true;
            showAchievementToast(this.getString(R.string.achievement_win_in_400_or_less_easy_text));
        }
        if (difficulty == 2 && elapsedTime > 30000L && elapsedTime <= 240000L) {
            pendingProgress.fourMinutesMedium = true;
            showAchievementToast(this.getString(R.string.achievement_win_in_400_or_less_medium_text));
        }
        if (difficulty == 3 && elapsedTime > 30000L && elapsedTime <= 240000L) {
            pendingProgress.fourMinutesHard = true;
            showAchievementToast(this.getString(R.string.achievement_win_in_400_or_less_hard_text));
        }
        if (difficulty == 1 && elapsedTime > 30000L && elapsedTime <= 180000L) {
            pendingProgress.threeMinutesEasy = true;
            showAchievementToast(this.getString(R.string.achievement_win_in_300_or_less_easy_text));
        }
        if (difficulty == 2 && elapsedTime > 30000L && elapsedTime <= 180000L) {
            pendingProgress.threeMinutesMedium = true;
            showAchievementToast(this.getString(R.string.achievement_win_in_300_or_less_medium_text));
        }
        if (difficulty == 3 && elapsedTime > 30000L && elapsedTime <= 180000L) {
            pendingProgress.threeMinutesHard = true;
            showAchievementToast(this.getString(R.string.achievement_win_in_300_or_less_hard_text));
        }
        if (difficulty == 1 && elapsedTime > 30000L && elapsedTime <= 120000L) {
            pendingProgress.twoMinutesEasy = true;
            showAchievementToast(this.getString(R.string.achievement_win_in_200_or_less_easy_text));
        }
        if (difficulty == 2 && elapsedTime > 30000L && elapsedTime <= 120000L) {
            pendingProgress.twoMinutesMedium = true;
            showAchievementToast(this.getString(R.string.achievement_win_in_200_or_less_medium_text));
        }
        if (difficulty == 3 && elapsedTime > 30000L && elapsedTime <= 120000L) {
            pendingProgress.twoMinutesHard = true;
            showAchievementToast(this.getString(R.string.achievement_win_in_200_or_less_hard_text));
        }
        // wins is a cumulative counter:
        pendingProgress.winCount[difficulty] = pendingProgress.winCount[difficulty] + 1;
    }

    /**
     * Reads the player's current score on the leaderboard id and submits that score plus one, so
     * the leaderboard works as a counter. The query passes 0 as the second j argument, where
     * incrementTotalWinsCounter passes 2; otherwise the two methods match. The listener is tied to
     * this activity, and a null result submits nothing. Example: a stored score of 7 submits 8.
     */
    public final void incrementWinsOneDayCounter(final h_2 client, final String id) {
        ((c.b.a.b.i.g.i_2) client).e(new c.b.a.b.i.g.j(id, 0, 0)).e(this, new f_2() {
            @Override
            public void d(Object value) {
                c.b.a.b.h.b_2 result = (c.b.a.b.h.b_2) value;
                if (result != null) {
                    Object data = result.a;
                    // With no score data the count starts from 0, so the first submit is 1.
                    long previous = data != null ? ((c.b.a.b.h.q.a_2) data).k() : 0;
                    long update = previous + 1;
                    ((c.b.a.b.i.g.i_2) client).g(id, update);
                }
            }
        });
    }

    /**
     * Same read, add one and submit sequence as incrementWinsOneDayCounter, differing only in the
     * 2 passed to the query.
     */
    public final void incrementTotalWinsCounter(final h_2 client, final String id) {
        ((c.b.a.b.i.g.i_2) client).e(new c.b.a.b.i.g.j(id, 2, 0)).e(this, new f_2() {
            @Override
            public void d(Object value) {
                c.b.a.b.h.b_2 result = (c.b.a.b.h.b_2) value;
                if (result != null) {
                    Object data = result.a;
                    long previous = data != null ? ((c.b.a.b.h.q.a_2) data).k() : 0;
                    long update = previous + 1;
                    ((c.b.a.b.i.g.i_2) client).g(id, update);
                }
            }
        });
    }

    /**
     * Adds delta steps to the incremental achievement id. It does nothing while signed out or
     * before onSignedIn has built the client. A failure signs the player out, which nulls the
     * clients so later calls return early.
     */
    public final void submitIncrementalAchievement(String id, int delta) {
        if (!isSignedIn() || achievementsClient == null) {
            return;
        }
        try {
            c.b.a.b.d.m.c_2 api = (s) achievementsClient;
            api.c(1, c.b.a.b.c.a_2.z0(new v0(id, delta)));
        } catch (Exception e) {
            // sign out when the Play Games call fails
            signOutIfSignedIn();
        }
    }

    /**
     * True when c_4 of the object from p.b(this) is non-null, read while synchronized on that
     * object, as onResume does for its fields. It does not look at the client fields, so it can be
     * true while achievementsClient is still null, which is why the callers test both.
     */
    public final boolean isSignedIn() {
        c.b.a.b.b.a.d.c.p store = c.b.a.b.b.a.d.c.p.b(this);
        boolean signedIn;
        synchronized (store) {
            signedIn = store.c_4 != null;
        }
        return signedIn;
    }

    /**
     * Called with the account from either sign-in path. It builds the four clients, switches the
     * menu and game screens to their signed-in state, starts the player-name lookup, and uploads
     * queued progress if any field differs from its empty value. The clients must exist first,
     * because uploadPendingProgress returns early without achievementsClient.
     */
    public final void onSignedIn(GoogleSignInAccount account) {
        // Each client gets the same null check on the account before g_2.a wraps it.
        c.b.a.b.c.a_2.j(account, "GoogleSignInAccount must not be null");
        achievementsClient = new s(this, c.b.a.b.h.g_2.a(account));
        c.b.a.b.c.a_2.j(account, "GoogleSignInAccount must not be null");
        leaderboardsClient = new c.b.a.b.i.g.i_2(this, c.b.a.b.h.g_2.a(account));
        c.b.a.b.c.a_2.j(account, "GoogleSignInAccount must not be null");
        playersClient = new c.b.a.b.i.g.l(this, c.b.a.b.h.g_2.a(account));
        c.b.a.b.c.a_2.j(account, "GoogleSignInAccount must not be null");
        eventsClient = new c.b.a.b.i.g.c_2(this, c.b.a.b.h.g_2.a(account));
        mainMenuFragment.showSignIn = false;
        mainMenuFragment.refreshViews();
        // Enables the game's leaderboards button while signed in; onSignedOut disables it again.
        gameplayFragment.leaderboardsDisabled = false;
        gameplayFragment.updateBoard();

        // The lookup completes later. Its receiver updates playerName and the greeting even on
        // failure, falling back to ??? after an error dialog.
        c.b.a.b.d.m.c_2 api = (c.b.a.b.i.g.l) playersClient;
        c.b.a.b.m.i_2 task = api.c(0, c.b.a.b.c.a_2.z0(c.b.a.b.i.g.m.a));
        c.b.a.b.m.d_2 receiver =
                new c.b.a.b.m.d_2<c.b.a.b.h.i_2>() {
                    @Override
                    public void a(c.b.a.b.m.i_2<c.b.a.b.h.i_2> completed) {
                        String displayName;
                        if (completed.p()) {
                            displayName = completed.l().t();
                        } else {
                            Exception e = completed.k();
                            showErrorDialog(MainActivity.this, e,
                                    getString(R.string.players_exception));
                            displayName = "???";
                        }
                        playerName = displayName;
                        mainMenuFragment.greetingMessage = "Hello, " + displayName;
                        mainMenuFragment.refreshViews();
                    }
                };
        e0 taskImpl = (e0) task;
        Executor executor = k.a;
        taskImpl.b.b(new t<>(executor, receiver));
        taskImpl.v();
        // upload progress that was stored while signed out
        if (pendingProgress.mostWinsEasy
                || pendingProgress.mostWinsMedium
                || pendingProgress.mostWinsHard
                || pendingProgress.winCount[1] + pendingProgress.winCount[2] + pendingProgress.winCount[3] != 0
                || pendingProgress.mostWinsOneDayEasy
                || pendingProgress.mostWinsOneDayMedium
                || pendingProgress.mostWinsOneDayHard
                || pendingProgress.fastestTimeEasy >= 0
                || pendingProgress.fastestTimeMedium >= 0
                || pendingProgress.fastestTimeHard >= 0
                || pendingProgress.fewestMovesEasy >= 0
                || pendingProgress.fewestMovesMedium >= 0
                || pendingProgress.fewestMovesHard >= 0
                || pendingProgress.fiveMinutesEasy
                || pendingProgress.fiveMinutesMedium
                || pendingProgress.fiveMinutesHard
                || pendingProgress.fourMinutesEasy
                || pendingProgress.fourMinutesMedium
                || pendingProgress.fourMinutesHard
                || pendingProgress.threeMinutesEasy
                || pendingProgress.threeMinutesMedium
                || pendingProgress.threeMinutesHard
                || pendingProgress.twoMinutesEasy
                || pendingProgress.twoMinutesMedium
                || pendingProgress.twoMinutesHard
                ) {
            // Wins made while signed out arrive here too: unlockWinAchievements queues the minute
            // flags and winCount whatever the sign-in state.
            uploadPendingProgress();
            Toast.makeText(MainActivity.this, getString(R.string.your_progress_will_be_uploaded), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Drops the achievements, leaderboards and players clients, so the guarded calls return early
     * until the next onSignedIn, and puts the menu and game screens back in their signed-out
     * state. Runs after a sign-out and when interactive sign-in fails.
     */
    public final void onSignedOut() {
        achievementsClient = null;
        leaderboardsClient = null;
        playersClient = null;

        mainMenuFragment.showSignIn = true;
        mainMenuFragment.refreshViews();
        // Disables the game's leaderboards button, which onSignedIn enabled.
        gameplayFragment.leaderboardsDisabled = true;
        gameplayFragment.updateBoard();
        // Replaces any greeting set by the player lookup, and the menu is refreshed a second time
        // to show it.
        String message = getString(R.string.signed_out_greeting);
        mainMenuFragment.greetingMessage = message;
        mainMenuFragment.refreshViews();
    }

    /**
     * Sends each queued item and resets it to its empty value. Leaderboard entries are reset only
     * when leaderboardsClient is non-null, so otherwise they stay queued. Minute flags and win
     * counts are reset right after their unlock or submit call, which has its own guard and signs
     * out on failure.
     */
    public void uploadPendingProgress() {
        // Until onSignedIn has built the clients everything stays pending; onSignedIn uploads it.
        if (!isSignedIn() || achievementsClient == null) {
            return;
        }
        // Win counters go through the read-and-increment helpers; the fewest-moves and
        // fastest-time records below are submitted directly as scores.
        if (pendingProgress.mostWinsEasy) {
            if (leaderboardsClient != null) {
                incrementTotalWinsCounter(leaderboardsClient, getString(R.string.leaderboard_most_wins__easy_mode));
                pendingProgress.mostWinsEasy = false;
            }
        }
        if (pendingProgress.mostWinsOneDayEasy) {
            if (leaderboardsClient != null) {
                incrementWinsOneDayCounter(leaderboardsClient, getString(R.string.leaderboard_most_wins_in_one_day__easy));
                pendingProgress.mostWinsOneDayEasy = false;
            }
        }
        if (pendingProgress.mostWinsMedium) {
            if (leaderboardsClient != null) {
                incrementTotalWinsCounter(leaderboardsClient, getString(R.string.leaderboard_most_wins__medium_mode));
                pendingProgress.mostWinsMedium = false;
            }
        }
        if (pendingProgress.mostWinsOneDayMedium) {
            if (leaderboardsClient != null) {
                incrementWinsOneDayCounter(leaderboardsClient, getString(R.string.leaderboard_most_wins_in_one_day__medium));
                pendingProgress.mostWinsOneDayMedium = false;
            }
        }
        if (pendingProgress.mostWinsHard) {
            if (leaderboardsClient != null) {
                incrementTotalWinsCounter(leaderboardsClient, getString(R.string.leaderboard_most_wins__hard_mode));
                pendingProgress.mostWinsHard = false;
            }
        }
        if (pendingProgress.mostWinsOneDayHard) {
            if (leaderboardsClient != null) {
                incrementWinsOneDayCounter(leaderboardsClient, getString(R.string.leaderboard_most_wins_in_one_day__hard));
                pendingProgress.mostWinsOneDayHard = false;
            }
        }
        // -1 is the only empty value, so a recorded 0 is still sent.
        if (pendingProgress.fewestMovesEasy > -1) {
            if (leaderboardsClient != null) {
                ((c.b.a.b.i.g.i_2) leaderboardsClient).g(getString(R.string.leaderboard_fewest_moves__easy), pendingProgress.fewestMovesEasy);
                pendingProgress.fewestMovesEasy = -1;
            }
        }
        if (pendingProgress.fewestMovesMedium > -1) {
            if (leaderboardsClient != null) {
                ((c.b.a.b.i.g.i_2) leaderboardsClient).g(getString(R.string.leaderboard_fewest_moves__medium), pendingProgress.fewestMovesMedium);
                pendingProgress.fewestMovesMedium = -1;
            }
        }
        if (pendingProgress.fewestMovesHard > -1) {
            if (leaderboardsClient != null) {
                ((c.b.a.b.i.g.i_2) leaderboardsClient).g(getString(R.string.leaderboard_fewest_moves__hard), pendingProgress.fewestMovesHard);
                pendingProgress.fewestMovesHard = -1;
            }
        }
        // The >= 0 test here matches the > -1 test used for moves.
        if (pendingProgress.fastestTimeEasy >= 0) {
            if (leaderboardsClient != null) {
                ((c.b.a.b.i.g.i_2) leaderboardsClient).g(getString(R.string.leaderboard_fastest_winning_times__easy), pendingProgress.fastestTimeEasy);
                pendingProgress.fastestTimeEasy = -1;
            }
        }
        if (pendingProgress.fastestTimeMedium >= 0) {
            if (leaderboardsClient != null) {
                ((c.b.a.b.i.g.i_2) leaderboardsClient).g(getString(R.string.leaderboard_fastest_winning_times__medium), pendingProgress.fastestTimeMedium);
                pendingProgress.fastestTimeMedium = -1;
            }
        }
        if (pendingProgress.fastestTimeHard >= 0) {
            if (leaderboardsClient != null) {
                ((c.b.a.b.i.g.i_2) leaderboardsClient).g(getString(R.string.leaderboard_fastest_winning_times__hard), pendingProgress.fastestTimeHard);
                pendingProgress.fastestTimeHard = -1;
            }
        }
        if (pendingProgress.fiveMinutesEasy) {
            unlockAchievement(getString(R.string.achievement_win_in_5_minutes_or_less__easy));
            pendingProgress.fiveMinutesEasy = false;
        }
        if (pendingProgress.fiveMinutesMedium) {
            unlockAchievement(getString(R.string.achievement_win_in_5_minutes_or_less__medium));
            pendingProgress.fiveMinutesMedium = false;
        }
        if (pendingProgress.fiveMinutesHard) {
            unlockAchievement(getString(R.string.achievement_win_in_5_minutes_or_less__hard));
            pendingProgress.fiveMinutesHard = false;
        }
        if (pendingProgress.fourMinutesEasy) {
            unlockAchievement(getString(R.string.achievement_win_in_4_minutes_or_less__easy));
            pendingProgress.fourMinutesEasy = false;
        }
        if (pendingProgress.fourMinutesMedium) {
            unlockAchievement(getString(R.string.achievement_win_in_4_minutes_or_less__medium));
            pendingProgress.fourMinutesMedium = false;
        }
        if (pendingProgress.fourMinutesHard) {
            unlockAchievement(getString(R.string.achievement_win_in_4_minutes_or_less__hard));
            pendingProgress.fourMinutesHard = false;
        }
        if (pendingProgress.threeMinutesEasy) {
            unlockAchievement(getString(R.string.achievement_win_in_3_minutes_or_less__easy));
            pendingProgress.threeMinutesEasy = false;
        }
        if (pendingProgress.threeMinutesMedium) {
            unlockAchievement(getString(R.string.achievement_win_in_3_minutes_or_less__medium));
            pendingProgress.threeMinutesMedium = false;
        }
        if (pendingProgress.threeMinutesHard) {
            unlockAchievement(getString(R.string.achievement_win_in_3_minutes_or_less__hard));
            pendingProgress.threeMinutesHard = false;
        }
        if (pendingProgress.twoMinutesEasy) {
            unlockAchievement(getString(R.string.achievement_win_in_2_minutes_or_less__easy));
            pendingProgress.twoMinutesEasy = false;
        }
        if (pendingProgress.twoMinutesMedium) {
            unlockAchievement(getString(R.string.achievement_win_in_2_minutes_or_less__medium));
            pendingProgress.twoMinutesMedium = false;
        }
        if (pendingProgress.twoMinutesHard) {
            unlockAchievement(getString(R.string.achievement_win_in_2_minutes_or_less__hard));
            pendingProgress.twoMinutesHard = false;
        }
        // The wins counted since the last upload go to the achievements of their own difficulty.
        for (int difficulty = 1; difficulty <= 3; difficulty++) {
            // Example: after two easy wins winCount[1] is 2, so each of the six easy achievements
            // advances by 2 and the slot returns to 0. Difficulties with a count of 0 are skipped.
            if (pendingProgress.winCount[difficulty] > 0) {
                switch (difficulty) {
                    case 1:
                        submitIncrementalAchievement(getString(R.string.achievement_youre_getting_better__easy), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_first_five_wins_easy_mode), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_battlefield_promotion__ten_wins_easy), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_three_wins__easy_mode), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_seven_wins__easy_mode), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_thirteen_wins__easy_mode), pendingProgress.winCount[difficulty]);
                        break;
                    case 2:
                        submitIncrementalAchievement(getString(R.string.achievement_youre_getting_better__medium), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_first_five_wins_medium_mode), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_battlefield_promotion__ten_wins_medium), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_three_wins__medium_mode), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_seven_wins__medium_mode), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_thirteen_wins__medium_mode), pendingProgress.winCount[difficulty]);
                        break;
                    case 3:
                        submitIncrementalAchievement(getString(R.string.achievement_youre_getting_better__hard), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_first_five_wins_hard_mode), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_battlefield_promotion__ten_wins_hard), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_three_wins__hard_mode), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_seven_wins__hard_mode), pendingProgress.winCount[difficulty]);
                        submitIncrementalAchievement(getString(R.string.achievement_thirteen_wins__hard_mode), pendingProgress.winCount[difficulty]);
                }
                // Reset only after all six submits, so each achievement of the difficulty receives
                // the same count.
                pendingProgress.winCount[difficulty] = 0;
            }
        }
    }

    /**
     * Does nothing when isSignedIn is already false. Otherwise it starts the sign-out on
     * signInClient and calls onSignedOut when that task completes. The value read by p() is
     * discarded, so the signed-out state is applied whatever the outcome.
     */
    public final void signOutIfSignedIn() {
        if (!isSignedIn()) {
            return;
        }
        signInClient.e().b(this,
                new c.b.a.b.m.d_2<Void>() {
                    @Override
                    public void a(c.b.a.b.m.i_2<Void> completed) {
                        completed.p();
                        onSignedOut();
                    }
                });
    }

    /**
     * Places fragment in fragment_container through a new transaction on the manager from x(),
     * committed with d(); onCreate adds the first menu fragment the same way but passes 1 where
     * this passes 2.
     */
    public final void showFragment(b.m.b.m fragment) {
        b.m.b.e0 fm = x();
        b.m.b.a_2 transaction = new b.m.b.a_2(fm);
        transaction.f(R.id.fragment_container, fragment, null, 2);
        transaction.d();
    }

    /**
     * Unlocks achievement id, with the same guard and sign-out-on-failure handling as
     * submitIncrementalAchievement.
     */
    public final void unlockAchievement(String id) {
        if (!isSignedIn() || achievementsClient == null) {
            return;
        }
        try {
            c.b.a.b.d.m.c_2 api = (s) achievementsClient;
            api.c(1, c.b.a.b.c.a_2.z0(new u0(id)));
        } catch (Exception e) {
            // sign out when the Play Games call fails
            signOutIfSignedIn();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // lifecycle events and Google Play Services integration
    ////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // With false, stored values are kept and the XML defaults are applied only if they never
        // were. The listener is registered afterwards, so writing defaults here does not trigger
        // it.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferenceListener);

        // Copies the library's default sign-in options into a new scope set and extension map,
        // adjusts the scopes in the copy, and builds a fresh options object; the shared default
        // object itself is not changed.
        GoogleSignInOptions defaults = GoogleSignInOptions.g;
        Objects.requireNonNull(defaults, "null reference");
        Set<Scope> scopes = new HashSet<>(defaults.j);
        Map<Integer, c.b.a.b.b.a.d.c.a_2> extensions = GoogleSignInOptions.t1(defaults.q);
        if (scopes.contains(GoogleSignInOptions.e)) {
            Scope scope = GoogleSignInOptions.d;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        if (defaults.l && (defaults.k == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.c_4);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), defaults.k,
                defaults.l, defaults.m, defaults.n, defaults.o, defaults.p, extensions, defaults.r);
        // The client keeps these options; onResume reads them back from its c_4 field to compare
        // them with the last saved sign-in.
        signInClient = new c.b.a.b.b.a.d.a_2(this, gso);
        // On recreation the platform restores the fragment that was shown; the field of its type
        // takes it up, so that updates reach the screen in view.
        if (savedInstanceState != null) {
            // Only the fragment currently in the container is found; the other two fields stay
            // null and get new instances just below.
            android.app.Fragment shown = x().a.findFragmentById(R.id.fragment_container);
            if (shown instanceof MainMenuFragment) mainMenuFragment = (MainMenuFragment) shown;
            if (shown instanceof GameplayFragment) gameplayFragment = (GameplayFragment) shown;
            if (shown instanceof AchievementsFragment) achievementsFragment = (AchievementsFragment) shown;
        }
        if (mainMenuFragment == null) mainMenuFragment = new MainMenuFragment();
        if (gameplayFragment == null) gameplayFragment = new GameplayFragment();
        if (achievementsFragment == null) achievementsFragment = new AchievementsFragment();
        // Listeners are set again after every creation, so restored and new fragments alike call
        // back into this instance.
        mainMenuFragment.menuListener = this;
        gameplayFragment.scoreListener = this;
        gameplayFragment.navListener = this;
        achievementsFragment.listener = this;

        // On recreation the restored fragment is already in the container, so the menu is added
        // only on a fresh start, and nothing is added when the layout lacks the container.
        if (findViewById(R.id.fragment_container) != null) {
            if (savedInstanceState != null) return;
            b.m.b.e0 fm = x();
            b.m.b.a_2 transaction = new b.m.b.a_2(fm);
            transaction.f(R.id.fragment_container, mainMenuFragment, null, 1);
            transaction.d();
        }
    }

    @Override
    public void onDestroy() {
        // A destroyed instance no longer reacts to preference changes.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDestroy();
    }

    /**
     * setIntent makes later getIntent calls return this newest intent instead of the one that
     * first started the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens SettingsActivity, whatever its id. When this activity is started
        // again afterwards, onStart applies whatever the preference listener flagged.
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only 9001, the request code signIn uses; results under 5001 from the leaderboard
        // and achievement screens go only to the superclass.
        if (requestCode == 9001) {
            c.b.a.b.b.a.d.b_2 result;
            // The result is rebuilt from the returned intent. With no intent, or with no account
            // extra, it carries no account and the status extra, falling back to Status.d. With an
            // account it carries Status.b.
            if (intent == null) {
                result = new c.b.a.b.b.a.d.b_2(null, Status.d);
            } else {
                Status status = intent.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount account = intent.getParcelableExtra("googleSignInAccount");
                if (account == null) {
                    result = new c.b.a.b.b.a.d.b_2(null, status == null ? Status.d : status);
                } else {
                    result = new c.b.a.b.b.a.d.b_2(account, Status.b);
                }
            }
            GoogleSignInAccount signedInAccount = result.c;
            c.b.a.b.m.i_2<GoogleSignInAccount> task;
            // A task holding the account is made only when the status passes r1() and an account
            // exists. Otherwise the task is built from the status, and the catch below handles the
            // b_2 that m() can throw.
            if (result.b.r1() && signedInAccount != null) {
                task = c.b.a.b.c.a_2.x(signedInAccount);
            } else {
                task = c.b.a.b.c.a_2.w(c.b.a.b.c.a_2.y(result.b));
            }

            try {
                // On success the account goes straight to onSignedIn. On b_2 the screens go to the
                // signed-out state, and the exception message, or signin_other_error when that is
                // null or empty, is shown in an alert.
                onSignedIn(task.m(c.b.a.b.d.m.b_2.class));
            } catch (c.b.a.b.d.m.b_2 e) {
                String message = e.getMessage();
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                onSignedOut();
                g_2.a_2 dialogBuilder = new g_2.a_2(this);
                AlertController.b_2 params = dialogBuilder.a;
                params.f = message;
                params.i = params.a.getText(android.R.string.ok);
                dialogBuilder.a.j = null;
                dialogBuilder.b();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Try a silent sign-in, using the saved account when it is still valid.
        c.b.a.b.b.a.d.a_2 client = signInClient;
        // The client's API client, context and options are read once here and used by every branch
        // below.
        c.b.a.b.d.m.d_2 apiClient = client.g;
        Context context = client.a;
        GoogleSignInOptions options = client.c_4;
        // When f() returns 3 and no saved result fits, a result with no account and status code 4
        // is delivered at once instead of starting the silent request.
        boolean silentSignIn = client.f() == 3;

        c.b.a.b.b.a.d.c.i_2.a.a("silentSignIn()");
        c.b.a.b.b.a.d.b_2 optionalResult = null;
        c.b.a.b.b.a.d.c.i_2.a.a("getEligibleSavedSignInResult()");
        Objects.requireNonNull(options, "null reference");
        // A saved result is reused only when the options stored with the last sign-in match the
        // current ones. The k values must be equal, with two nulls counting as equal; m must be
        // unset on the current options; l must be unset here or set on both with o values that u
        // accepts; and the saved scopes must cover every current scope.
        c.b.a.b.b.a.d.c.p store = c.b.a.b.b.a.d.c.p.b(context);
        GoogleSignInOptions lastOptions;
        synchronized (store) {
            lastOptions = store.d;
        }
        if (lastOptions != null) {
            boolean sameAccount = lastOptions.k == null
                    ? options.k == null : lastOptions.k.equals(options.k);
            boolean sameOptions = !options.m
                    && (!options.l || (lastOptions.l && c.b.a.b.c.a_2.u(options.o, lastOptions.o)))
                    && new HashSet<Scope>(lastOptions.r1())
                    .containsAll(new HashSet<Scope>(options.r1()));
            if (sameAccount && sameOptions) {
                c.b.a.b.b.a.d.c.p savedStore = c.b.a.b.b.a.d.c.p.b(context);
                GoogleSignInAccount signInAccount;
                synchronized (savedStore) {
                    signInAccount = savedStore.c_4;
                }
                // The saved account counts only while the current time in whole seconds is below
                // its i field minus 300. With i at 10000 it is accepted up to second 9699 and
                // rejected from 9700 on.
                if (signInAccount != null) {
                    boolean expired = (System.currentTimeMillis() / 1000L)
                            >= signInAccount.i - 300L;
                    if (!expired) optionalResult =
                            new c.b.a.b.b.a.d.b_2(signInAccount, Status.b);
                }
            }
        }
        // All three branches produce the same kind of task: two wrap a result built here and
        // delivered through a pending result, and the third wraps the live silent request on
        // apiClient.
        c.b.a.b.d.m.n.l task;
        if (optionalResult != null) {
            c.b.a.b.b.a.d.c.i_2.a.a(
                    "Eligible saved sign in result found");
            c.b.a.b.c.a_2.j(
                    optionalResult, "Result must not be null");
            BasePendingResult pendingResult =
                    new c.b.a.b.d.m.h_2<>(apiClient);
            pendingResult.g(optionalResult);
            task = new c.b.a.b.d.m.n.l<>(pendingResult);
        } else if (silentSignIn) {
            c.b.a.b.b.a.d.b_2 fakeResult =
                    new c.b.a.b.b.a.d.b_2(null, new Status(4, null));
            c.b.a.b.c.a_2.j(
                    fakeResult, "Result must not be null");
            BasePendingResult pendingResult =
                    new c.b.a.b.d.m.h_2<>(apiClient);
            pendingResult.g(fakeResult);
            task = new c.b.a.b.d.m.n.l<>(pendingResult);
        } else {
            c.b.a.b.b.a.d.c.i_2.a.a(
                    "trySilentSignIn()");
            c.b.a.b.d.m.n.d_2 apiClientSilentSignInResult =
                    apiClient.a(
                            new c.b.a.b.b.a.d.c.h_2(
                                    apiClient, context, options));
            task = new c.b.a.b.d.m.n.l<>(apiClientSilentSignInResult);
        }
        c.b.a.b.m.j completionSource = new c.b.a.b.m.j<>();
        // a0 also receives c.b.a.b.b.a.d.a_2.j and n.a, and forwards the task's outcome into the
        // completion source.
        task.c(new a0(task, completionSource, c.b.a.b.b.a.d.a_2.j, c.b.a.b.d.o.n.a));

        // The outcome reaches a SignInCallback built with this activity, with the listener
        // registered against this activity too.
        completionSource.a.b(this, new SignInCallback(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Copies all five stored preferences into the gameplay fragment and its board, the values
        // the preference listener applies key by key, with every boolean defaulting to true. The
        // difficulty also raises the board's firstTap flag.
        if (preferencesChanged) {
            if (gameplayFragment != null) {
                // changes should cause fragment to trigger a restart of the game.
                gameplayFragment.difficulty = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_difficultyList", null);
                BoardView boardView = gameplayFragment.board;
                if (boardView != null) {
                    boardView.firstTap = true;
                }
                boolean soundEnabled = gameplayFragment.soundEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_soundEnabled", true);
                boardView = gameplayFragment.board;
                if (boardView != null) {
                    boardView.soundEnabled = soundEnabled;
                }
                boolean vibrationEnabled = gameplayFragment.vibrationEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_vibrationEnabled", true);
                boardView = gameplayFragment.board;
                if (boardView != null) {
                    boardView.vibrationEnabled = vibrationEnabled;
                }
                boolean showStartMessage = gameplayFragment.showStartMessage = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_messageEnabled", true);
                boardView = gameplayFragment.board;
                if (boardView != null) {
                    boardView.showStartMessage = showStartMessage;
                }
                boolean questionMarksEnabled = gameplayFragment.questionMarksEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_questionmarkEnabled", true);
                boardView = gameplayFragment.board;
                if (boardView != null) {
                    boardView.questionMarksEnabled = questionMarksEnabled;
                }

                // Cleared only after the copy, inside the null check on gameplayFragment.
                preferencesChanged = false;
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // public methods
    ////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void signIn() {
        Intent intent;
        // Builds the interactive sign-in intent from the client's options. The mode from f() picks
        // one of three cases through the h_2.a table; case 1 and the default differ from case 2
        // only by the action they set on the intent. The result returns to onActivityResult under
        // 9001.
        c.b.a.b.b.a.d.a_2 client = signInClient;
        Context context = client.a;
        switch (c.b.a.b.b.a.d.h_2.a[client.f() - 1]) {
            case 1: {
                GoogleSignInOptions options = client.c_4;
                c.b.a.b.b.a.d.c.i_2.a.a("getFallbackSignInIntent()");
                intent = c.b.a.b.b.a.d.c.i_2.a(context, options);
                intent.setAction(
                        "com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            case 2:
                intent = c.b.a.b.b.a.d.c.i_2.a(context, client.c_4);
                break;
            default: {
                GoogleSignInOptions options = client.c_4;
                c.b.a.b.b.a.d.c.i_2.a.a("getNoImplementationSignInIntent()");
                intent = c.b.a.b.b.a.d.c.i_2.a(context, options);
                intent.setAction(
                        "com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        startActivityForResult(intent, 9001);
    }

    @Override
    public void signOut() {
        signOutIfSignedIn();
    }

    /**
     * Precondition: leaderboardsClient must be non-null, so onSignedIn must have run. Success
     * starts the returned intent under 5001, and failure shows the leaderboards error dialog; both
     * listeners use the k.a executor.
     */
    @Override
    public void showLeaderboards() {
        // get the leaderboard intent and show the overlay
        c.b.a.b.m.i_2 getIntentTask = ((c.b.a.b.i.g.i_2) leaderboardsClient).e(c.b.a.b.i.g.h_2.a);
        f_2 onGetIntent =
                new f_2() {
                    @Override
                    public void d(Object result) {
                        startActivityForResult((Intent) result, 5001);
                    }
                };
        e0 task = (e0) getIntentTask;
        Executor executor = k.a;
        task.g(executor, onGetIntent);
        task.d(executor,
                new e_2() {
                    @Override
                    public void b(Exception e) {
                        showErrorDialog(MainActivity.this, e,
                                getString(R.string.leaderboards_exception));
                    }
                });
    }

    /**
     * The friends entry opens the fragment held in achievementsFragment.
     */
    @Override
    public void showFriends() {
        showFragment(achievementsFragment);
    }

    /**
     * Same pattern as showLeaderboards, with a non-null achievementsClient as the precondition and
     * the achievements error text.
     */
    @Override
    public void showAchievements() {
        // get the intent and show the overlay
        c.b.a.b.d.m.c_2 api = (s) achievementsClient;
        c.b.a.b.m.i_2 getIntentTask = api.c(0, c.b.a.b.c.a_2.z0(c.b.a.b.i.g.r.a));
        f_2 onGetIntent =
                new f_2() {
                    @Override
                    public void d(Object result) {
                        startActivityForResult((Intent) result, 5001);
                    }
                };
        e0 task = (e0) getIntentTask;
        Executor executor = k.a;
        task.g(executor, onGetIntent);
        task.d(executor,
                new e_2() {
                    @Override
                    public void b(Exception e) {
                        showErrorDialog(MainActivity.this, e,
                                getString(R.string.achievements_exception));
                    }
                });
    }

    @Override
    public void showRules() {
        // The dialog cannot be cancelled by the back key or an outside tap, so only the dismiss
        // button closes it. String.format with no arguments still parses format syntax, so the
        // resource must write any percent sign as %%.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.rules_title));
        builder.setCancelable(false);
        String dialogMessage = String.format(getResources().getString(R.string.rules_dialog_message));
        builder.setMessage(dialogMessage);
        builder.setPositiveButton(R.string.dismiss, new EmptyDialogListener(MainActivity.this));
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void share() {
        // Builds a plain-text ACTION_SEND message that ends with the share link and lets the
        // system chooser pick the target app.
        String str2Share = "https://link.example/share";
        Uri shortLink = Uri.parse(str2Share);
        Intent sendIntent = new Intent();
        String msg = "I like this game, I think you will too. \n"
                + shortLink.toString();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra("subject", "Try this Minesweeper game app!");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share Link"));
    }

    @Override
    public void showGame(boolean restart) {
        showFragment(gameplayFragment);
    }

    @Override
    public void onMainMenu() {
        showFragment(mainMenuFragment);
    }

    /**
     * Every call is counted as a win. Achievement flags and win counts are queued in every case;
     * the event, the four leaderboard entries for the difficulty and the upload happen only while
     * signed in. Example: difficulty 3, 100000 ms and 40 moves while signed in set all four hard
     * minute flags, raise winCount[3] by one, and store 100000 and 40 as the hard records.
     * uploadPendingProgress then sends and clears all of it.
     */
    @Override
    public void onGameFinished(int difficulty, long elapsedTime, int moves) {
        // The difficulty of the last finished game.
        this.difficulty = difficulty;
        unlockWinAchievements(difficulty, elapsedTime);
        if (isSignedIn()) {
            // The event count rises by 1 for each finished game; eventsClient is checked because
            // onSignedIn is what sets it.
            if (eventsClient != null) {
                ((c.b.a.b.i.g.c_2) eventsClient).f(
                        new c.b.a.b.i.g.e_2(getString(R.string.event_score_entered), 1));
            }
            // cumulatively keep track of wins, so they can successfully save state and sign out/in.
            // write to leaderboard.
            if (difficulty == 1) {
                pendingProgress.mostWinsEasy = true;
                pendingProgress.mostWinsOneDayEasy = true;
                pendingProgress.fastestTimeEasy = elapsedTime;
                pendingProgress.fewestMovesEasy = moves;
            }
            if (difficulty == 2) {
                pendingProgress.mostWinsMedium = true;
                pendingProgress.mostWinsOneDayMedium = true;
                pendingProgress.fastestTimeMedium = elapsedTime;
                pendingProgress.fewestMovesMedium = moves;
            }
            if (difficulty == 3) {
                pendingProgress.mostWinsHard = true;
                pendingProgress.mostWinsOneDayHard = true;
                pendingProgress.fastestTimeHard = elapsedTime;
                pendingProgress.fewestMovesHard = moves;
            }
            uploadPendingProgress();
        }
    }
}
