/*
 * Checks the BoardView's three-digit mine counter and its four-digit timer with elapsed text, then
 * the mine counts of the Medium and Hard levels, each on a game started from the easy button.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import net.garrolix.minesweeper.AppTest;
import net.garrolix.minesweeper.R;

import org.junit.Test;

public class BoardViewTest extends AppTest {
    @Test
    public void counterAndTimerShowTheirDigits() {
        start();
        BoardView board = newGame();
        // 47 is expected to show as 0, 4 and 7 across the hundreds, tens and ones digits.
        board.updateCounter(47);
        assertEquals(R.drawable.time0, image(board.hundredsDigit));
        assertEquals(R.drawable.time4, image(board.tensDigit));
        assertEquals(R.drawable.time7, image(board.onesDigit));
        // 3,725,420 ms is 62 min 5.42 s, yet the expected digits 0, 2, 0, 5 and text 02:05 keep
        // only the minutes past the hour and the seconds.
        board.startTime = System.currentTimeMillis() - 3725420L;
        // Runs the timer task directly instead of waiting for the looper.
        board.timerTask.run();
        assertEquals(R.drawable.time0, image(board.timerDigit1));
        assertEquals(R.drawable.time2, image(board.timerDigit2));
        assertEquals(R.drawable.time0, image(board.timerDigit3));
        assertEquals(R.drawable.time5, image(board.timerDigit4));
        assertEquals("02:05", board.elapsedText.substring(0, 5));
    }

    @Test
    public void mediumAndHardLevels() {
        start();
        BoardView board = newGame();
        board.configure("Medium", false, false, false, false);
        assertEquals(2, board.getDifficultyLevel());
        assertEquals(30, board.mineCount);
        board.configure("Hard", false, false, false, false);
        assertEquals(3, board.getDifficultyLevel());
        assertEquals(50, board.mineCount);
    }
}
