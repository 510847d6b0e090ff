/*
 * Exercises MinesweeperBoard without any views: mine placement around the first tap and the
 * neighbour counts, area opening, the solved check, the chord checks and neighbour opening, and
 * the remaining-mine count. Most tests build a board with zero mines and then write mines, counts,
 * flags and hidden flags straight into its arrays to get an exact layout.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MinesweeperBoardTest {
    /**
     * Counts mines in the up to eight neighbours of a square, skipping squares off the board and
     * the square itself, as an independent check on getAdjacentCount.
     */
    static int count(MinesweeperBoard board, int row, int column) {
        int mines = 0;
        for (int r = row - 1; r <= row + 1; r++) {
            for (int c = column - 1; c <= column + 1; c++) {
                if (r >= 0 && c >= 0 && r < board.rows && c < board.columns && (r != row || c != column)) {
                    mines += board.mines[r][c];
                }
            }
        }
        return mines;
    }

    @Test
    public void minesStayAwayFromFirstTapAndNumbersCountThem() {
        // Taps at a corner, near the middle and at the opposite corner; the tap's row and column
        // go first, then 16 rows, 10 columns and 50 mines.
        for (int[] tap : new int[][] {{0, 0}, {8, 5}, {15, 9}}) {
            MinesweeperBoard board = new MinesweeperBoard(tap[0], tap[1], 16, 10, 50);
            int mines = 0;
            for (int r = 0; r < 16; r++) {
                for (int c = 0; c < 10; c++) {
                    mines += board.mines[r][c];
                    if (Math.abs(r - tap[0]) <= 1 && Math.abs(c - tap[1]) <= 1) {
                        assertEquals(0, board.mines[r][c]);
                    }
                    // A mine square must report -1 and any other square the helper's count.
                    assertEquals(board.mines[r][c] == 1 ? -1 : count(board, r, c), board.getAdjacentCount(r, c));
                }
            }
            assertEquals(50, mines);
        }
    }

    @Test
    public void areaOpensZerosAndTheirBorderButNotFlags() {
        MinesweeperBoard board = new MinesweeperBoard(0, 0, 6, 6, 0);
        board.mines[5][5] = 1;
        board.adjacentCounts[5][5] = -1;
        board.adjacentCounts[4][4] = board.adjacentCounts[4][5] = board.adjacentCounts[5][4] = 1;
        board.flags[0][5] = 1;
        board.hidden[0][0] = 0;
        board.revealArea(0, 0);
        for (int r = 0; r < 6; r++) {
            for (int c = 0; c < 6; c++) {
                // Only the mine and the flagged corner stay closed; the three squares counted 1
                // open as the border but do not spread.
                boolean closed = (r == 5 && c == 5) || (r == 0 && c == 5);
                assertEquals(closed ? 1 : 0, board.isHidden(r, c));
            }
        }
        // A tall empty board opened from its far corner: the zeros must spread all the way up
        // and left.
        board = new MinesweeperBoard(18, 11, 19, 12, 0);
        board.hidden[18][11] = 0;
        board.revealArea(18, 11);
        assertTrue(board.isSolved());
    }

    @Test
    public void solvedOnceEverySafeSquareIsOpen() {
        MinesweeperBoard board = new MinesweeperBoard(0, 0, 5, 5, 3);
        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 5; c++) {
                // Safe squares are open and mines hidden, while flags sit only on safe squares, so
                // being solved must not depend on flags.
                board.hidden[r][c] = board.mines[r][c];
                board.flags[r][c] = board.mines[r][c] == 1 ? 0 : 1;
            }
        }
        assertTrue(board.isSolved());
        // 0,0 is safe because a first tap there keeps its 3 by 3 area mine-free, so hiding it
        // makes the board unsolved.
        board.hidden[0][0] = 1;
        assertFalse(board.isSolved());
    }

    @Test
    public void chordChecksLookAtFlags() {
        MinesweeperBoard board = new MinesweeperBoard(0, 0, 3, 3, 0);
        board.mines[2][2] = 1;
        assertFalse(board.noUnflaggedMineNearby(1, 1));
        assertTrue(board.noFlaggedSafeNearby(1, 1));
        board.flags[2][2] = 1;
        assertTrue(board.noUnflaggedMineNearby(1, 1));
        board.flags[0][0] = 1;
        assertFalse(board.noFlaggedSafeNearby(1, 1));
        // The flagged safe square 0,0 and the mine 2,2 stay hidden, while the unflagged neighbour
        // 0,1 opens.
        board.revealNeighbors(1, 1);
        assertEquals(1, board.isHidden(0, 0));
        assertEquals(1, board.isHidden(2, 2));
        assertEquals(0, board.isHidden(0, 1));
    }

    @Test
    public void remainingMinesNeverBelowZero() {
        MinesweeperBoard board = new MinesweeperBoard(0, 0, 4, 4, 2);
        board.flags[3][3] = board.flags[3][2] = 1;
        // A value of 2 is not counted as a flag: after one more flag, countFlags is 3 from the
        // three 1s.
        board.flags[2][3] = 2;
        assertEquals(0, board.remainingMines());
        board.flags[3][1] = 1;
        assertEquals(3, board.countFlags());
        // Two mines minus three flags would be -1; the result is held at 0.
        assertEquals(0, board.remainingMines());
    }
}
