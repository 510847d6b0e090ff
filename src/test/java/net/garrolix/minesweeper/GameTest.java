/*
 * Plays whole games through the UI on the easy board: the first tap, hitting a mine, flag and
 * question-mark cycling, the flag limit, chords, winning, and the restart and main-menu dialogs.
 * Helpers read the board's model arrays to pick squares: find returns the first hidden safe or
 * mined square. openNumber retries first taps until an open number has a hidden safe neighbour,
 * which the chord and explosion tests need. Tests then check tile, counter and face drawables,
 * sounds, toasts and dialogs.
 */
package net.garrolix.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import app.ui.BoardView;
import app.ui.GameplayFragment;
import app.ui.MainMenuFragment;
import app.ui.MinesweeperBoard;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends AppTest {
    /**
     * Counts only TileImageView children, so any other view in the container does not change the
     * total.
     */
    int tiles(BoardView board) {
        int count = 0;
        for (int i = 0; i < board.container.getChildCount(); i++) {
            if (board.container.getChildAt(i) instanceof TileImageView) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void newGameShowsBoardSizedByDifficulty() {
        start();
        BoardView board = newGame();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof GameplayFragment);
        // Easy is 16 rows by 10 columns with 20 mines, hence 160 tiles and a counter reading 2 and
        // 0.
        assertEquals(16, board.rows);
        assertEquals(10, board.columns);
        assertEquals(20, board.mineCount);
        assertEquals(160, tiles(board));
        View last = board.tiles[15][9];
        int[] location = new int[2];
        last.getLocationInWindow(location);
        // The bottom of the last tile must lie within the decor view's height, so the whole board
        // fits in the window.
        assertTrue(location[1] + last.getHeight() <= activity.getWindow().getDecorView().getHeight());
        assertEquals(R.drawable.time2, image(board.tensDigit));
        assertEquals(R.drawable.time0, image(board.onesDigit));
        assertEquals(R.drawable.facesmile_2, image(board.smileyButton));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.game_start_message)));
    }

    /** Taps the safe square that is not open yet, if any. */
    static boolean tapSafe(BoardView board) {
        int[] safe = find(board, 0);
        if (safe != null) {
            tap(board, safe[0], safe[1]);
        }
        return safe != null;
    }

    /**
     * Scans row by row for the first still-hidden square whose mines value equals mine, 1 for a
     * mine and 0 for a safe square, and returns null once none is left.
     */
    static int[] find(BoardView board, int mine) {
        for (int r = 0; r < board.rows; r++) {
            for (int c = 0; c < board.columns; c++) {
                if (board.board.hidden[r][c] == 1 && board.board.mines[r][c] == mine) {
                    return new int[] {r, c};
                }
            }
        }
        return null;
    }

    @Test
    public void firstTapOpensSafeAreaAndStartsTimer() {
        start();
        BoardView board = newGame();
        // 8,5 is inside the board, so its whole 3 by 3 area must be mine-free and open, and the
        // tapped tile shows open0 as it has no mined neighbour.
        tap(board, 8, 5);
        MinesweeperBoard mines = board.board;
        assertNotNull(mines);
        for (int r = 7; r <= 9; r++) {
            for (int c = 4; c <= 6; c++) {
                assertEquals(0, mines.mines[r][c]);
                assertEquals(0, mines.hidden[r][c]);
            }
        }
        assertEquals(R.drawable.open0, image(board.tiles[8][5]));
        assertTrue(board.timerRunning);
        // Moving the start back 65 s and letting one timer second pass gives about 01:06, so the
        // minutes-ones digit is 1 and the seconds-tens digit is 0.
        board.startTime -= 65000L;
        idleFor(1000);
        assertEquals(R.drawable.time1, image(board.timerDigit2));
        assertEquals(R.drawable.time0, image(board.timerDigit3));
        assertTrue(shadowOf(board.soundPool).wasResourcePlayed(R.raw.click_x));
    }

    @Test
    public void tappingMineExplodes() {
        start();
        BoardView board = newGame();
        int[] number = openNumber(board);
        // The hidden safe neighbour of the open number is flagged on purpose, so the lost game can
        // show it as misflagged.
        int[] wrongFlag = {number[2], number[3]};
        longPress(board, wrongFlag[0], wrongFlag[1]);
        int[] mine = find(board, 1);
        tap(board, mine[0], mine[1]);
        assertTrue(board.gameOver);
        assertEquals(R.drawable.facedead_3, image(board.smileyButton));
        assertEquals(R.drawable.bombdeath, image(board.tiles[mine[0]][mine[1]]));
        assertEquals(R.drawable.bombmisflagged, image(board.tiles[wrongFlag[0]][wrongFlag[1]]));
        int revealed = 0;
        for (int r = 0; r < board.rows; r++) {
            for (int c = 0; c < board.columns; c++) {
                if (image(board.tiles[r][c]) == R.drawable.bombrevealed) {
                    revealed++;
                }
            }
        }
        // 20 mines minus the tapped one leaves 19 tiles showing revealed bombs.
        assertEquals(19, revealed);
        assertTrue(shadowOf(board.soundPool).wasResourcePlayed(R.raw.explosion));
        int moves = board.moveCount;
        // A tap after the game is over must not count as a move.
        tap(board, wrongFlag[0], wrongFlag[1]);
        assertEquals(moves, board.moveCount);
    }

    @Test
    public void longPressCyclesFlagQuestionMarkAndClear() {
        start();
        BoardView board = newGame();
        openNumber(board);
        int[] square = find(board, 1);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        longPress(board, square[0], square[1]);
        assertEquals(1, board.board.flags[square[0]][square[1]]);
        assertEquals(R.drawable.bombflagged, image(board.tiles[square[0]][square[1]]));
        // The flag takes the counter from 20 to 19, hence ones digit 9, with a 100 ms vibration.
        assertEquals(R.drawable.time9, image(board.onesDigit));
        assertEquals(100L, shadowOf(vibrator).getMilliseconds());
        longPress(board, square[0], square[1]);
        assertEquals(R.drawable.bombquestion, image(board.tiles[square[0]][square[1]]));
        // The question mark is expected not to count, so the counter is back at 20.
        assertEquals(R.drawable.time0, image(board.onesDigit));
        longPress(board, square[0], square[1]);
        assertEquals(0, board.board.flags[square[0]][square[1]]);
        assertEquals(R.drawable.blank_tile, image(board.tiles[square[0]][square[1]]));

        // With question marks off the cycle is flag then clear, so two presses return to 0.
        board.questionMarksEnabled = false;
        longPress(board, square[0], square[1]);
        longPress(board, square[0], square[1]);
        assertEquals(0, board.board.flags[square[0]][square[1]]);
    }

    @Test
    public void flagsStopAtMineCount() {
        start();
        BoardView board = newGame();
        openNumber(board);
        int placed = 0;
        // Makes 21 long presses on distinct hidden squares, one more than the mines; placed counts
        // presses, not flags, and the counter must stop at 00.
        for (int r = 0; r < board.rows && placed < 21; r++) {
            for (int c = 0; c < board.columns && placed < 21; c++) {
                if (board.board.hidden[r][c] == 1) {
                    longPress(board, r, c);
                    placed++;
                }
            }
        }
        assertEquals(20, board.board.countFlags());
        assertEquals(R.drawable.time0, image(board.tensDigit));
        assertEquals(R.drawable.time0, image(board.onesDigit));
    }

    /**
     * Plays the first tap (again on a new board, as often as needed) until the board has an open
     * number with a hidden safe neighbour: returns the number's and that neighbour's squares.
     */
    static int[] openNumber(BoardView board) {
        while (true) {
            tap(board, 8, 5);
            // Only interior squares are scanned, so the 3 by 3 loops below never index outside the
            // arrays.
            for (int r = 1; r < board.rows - 1; r++) {
                for (int c = 1; c < board.columns - 1; c++) {
                    if (board.board.hidden[r][c] == 0 && board.board.adjacentCounts[r][c] > 0) {
                        for (int i = r - 1; i <= r + 1; i++) {
                            for (int j = c - 1; j <= c + 1; j++) {
                                if (board.board.hidden[i][j] == 1 && board.board.mines[i][j] == 0) {
                                    return new int[] {r, c, i, j};
                                }
                            }
                        }
                    }
                }
            }
            // No number with a hidden safe neighbour on this board, so a new board is started and
            // the next pass taps 8,5 as a first tap again.
            board.restart();
        }
    }

    /**
     * Long-presses each unflagged mine around at, so every mine next to the number has exactly one
     * flag; at must be an interior square, as nothing here checks bounds.
     */
    void flagMinesAround(BoardView board, int[] at) {
        for (int r = at[0] - 1; r <= at[0] + 1; r++) {
            for (int c = at[1] - 1; c <= at[1] + 1; c++) {
                if (board.board.mines[r][c] == 1 && board.board.flags[r][c] == 0) {
                    longPress(board, r, c);
                }
            }
        }
    }

    @Test
    public void chordOpensNeighboursWhenFlagsAreRight() {
        start();
        BoardView board = newGame();
        int[] number = openNumber(board);
        flagMinesAround(board, number);
        // With the flags on exactly the mines, tapping the open number chords: every safe
        // neighbour opens and each mine stays hidden.
        tap(board, number[0], number[1]);
        for (int r = number[0] - 1; r <= number[0] + 1; r++) {
            for (int c = number[1] - 1; c <= number[1] + 1; c++) {
                assertEquals(board.board.mines[r][c] == 1 ? 1 : 0, board.board.hidden[r][c]);
            }
        }
        assertFalse(board.gameOver);
    }

    @Test
    public void chordWithoutFlagsHighlightsNeighbours() {
        start();
        BoardView board = newGame();
        int[] number = openNumber(board);
        // The tap is sent without tap's 500 ms pause, so the pressed look can be checked before it
        // clears.
        long down = android.os.SystemClock.uptimeMillis();
        touch(board.tiles[number[0]][number[1]], android.view.MotionEvent.ACTION_DOWN, down);
        touch(board.tiles[number[0]][number[1]], android.view.MotionEvent.ACTION_UP, down);
        int[] hidden = {number[2], number[3]};
        assertEquals(R.drawable.open0, image(board.tiles[hidden[0]][hidden[1]]));
        idleFor(500);
        // After 500 ms the neighbour drawn as open0 is blank again and still hidden, since the
        // chord lacked flags.
        assertEquals(R.drawable.blank_tile, image(board.tiles[hidden[0]][hidden[1]]));
        assertEquals(1, board.board.hidden[hidden[0]][hidden[1]]);
    }

    @Test
    public void chordWithWrongFlagExplodes() {
        start();
        BoardView board = newGame();
        int[] number = openNumber(board);
        // Flags the safe neighbour instead of a mine, so a chord from the number is expected to
        // end the game.
        longPress(board, number[2], number[3]);
        tap(board, number[0], number[1]);
        assertTrue(board.gameOver);
    }

    @Test
    public void openingEverySafeSquareWinsAndRetryStartsAgain() {
        start();
        BoardView board = newGame();
        tap(board, 8, 5);
        // Keeps tapping the first hidden safe square until none is left or the game ends; tapSafe
        // does the work, so the body is empty.
        while (!board.gameOver && tapSafe(board)) {
        }
        assertEquals(R.drawable.facewin_2, image(board.smileyButton));
        assertTrue(shadowOf(board.soundPool).wasResourcePlayed(R.raw.applause_y));
        // Index 1 of winCount matches difficulty 1, the easy level the game was started on.
        assertEquals(1, activity.difficulty);
        assertEquals(1, activity.pendingProgress.winCount[1]);
        assertEquals(board.moveCount, activity.gameplayFragment.publishedMoves);
        String text = message(dialog());
        assertTrue(text, text.contains(board.moveCount + " moves") && text.contains(board.elapsedText));
        // The positive button must clear the model and reset the first-tap and game-over state and
        // the smiling face.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertNull(board.board);
        assertTrue(board.firstTap);
        assertFalse(board.gameOver);
        assertEquals(R.drawable.facesmile_2, image(board.smileyButton));
    }

    static void seedReview(boolean review) {
        for (long seed = 0; ; seed++) {
            // Picks the first seed for which a fresh Random's first nextInt(10) is 7 exactly when
            // review is true; after setSeed, RANDOM's first nextInt(10) gives that same result.
            if ((new java.util.Random(seed).nextInt(10) == 7) == review) {
                GameplayFragment.RANDOM.setSeed(seed);
                return;
            }
        }
    }

    @Test
    public void smileyAsksThenRestarts() {
        start();
        BoardView board = newGame();
        tap(board, 8, 5);
        seedReview(false);
        board.smileyButton.performClick();
        assertEquals(activity.getString(R.string.are_you_sure), String.valueOf(shadowOf(dialog()).getTitle()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        // One confirmed restart is expected to leave restartCount at 2 and the model null.
        assertEquals(2, board.restartCount);
        assertNull(board.board);
    }

    @Test
    public void mainMenuButtonAsksFirst() {
        start();
        newGame();
        click(R.id.main_menu_button);
        // The negative button must keep the game on screen; only the positive one brings back the
        // main menu fragment.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof GameplayFragment);
        click(R.id.main_menu_button);
        assertEquals(activity.getString(R.string.main_menu_dialog_title), message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertSame(activity.mainMenuFragment, activity.getFragmentManager().findFragmentById(R.id.fragment_container));
        assertTrue(activity.mainMenuFragment instanceof MainMenuFragment);
    }
}
