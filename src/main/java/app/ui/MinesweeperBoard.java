/*
 * Holds one game's grid as parallel arrays indexed [row][column]: mines (1 = mine), hidden (1 =
 * covered), flags (1 = flagged) and adjacentCounts (-1 on a mine, else how many of the eight
 * neighbours hold mines). The constructor places mines at random away from the first clicked
 * square and then fills the counts, after which mines and counts stay fixed. No method here sets
 * flags or opens the clicked square itself, so those changes go through the public arrays. The
 * reveal methods open squares, and the check methods read the same arrays for chord checks, the
 * win test and the mine counter.
 */
package app.ui;

import java.security.SecureRandom;

public final class MinesweeperBoard {

     /**
      * Source of random mine positions, consulted only while the constructor places mines.
      */
     public SecureRandom random = new SecureRandom();
     public final int rows;

     public final int columns;

     public final int mineCount;

     /**
      * 1 marks a mine and 0 a free square; written only during mine placement in the constructor.
      */
     public final int[][] mines;

     /**
      * 1 while a square is covered and 0 once opened; every square starts covered.
      */
     public final int[][] hidden;

     /**
      * 1 marks a flagged square; the reveal methods leave flagged squares covered.
      */
     public final int[][] flags;

     /**
      * -1 on a mine square, otherwise 0 to 8 for the mines among its neighbours; fixed once the
      * constructor ends.
      */
     public final int[][] adjacentCounts;

     public final boolean[][] visited;

     /**
      * Number of distinct squares holding a mine so far; equals mineCount when the constructor
      * returns.
      */
     public int minesPlaced;

     /**
      * Row and column of the last random draw, kept whether or not a mine was placed there.
      */
     public int lastRow;

     public int lastColumn;

     /**
      * rowPos and columnPos give the first clicked square, which with its in-bounds neighbours
      * forms a zone kept free of mines. mineCount must not exceed rows * columns minus that zone's
      * size, or the placement loop never ends. Example: on a 3x3 board clicked in the centre the
      * zone covers all 9 squares, so any mineCount above 0 loops forever; clicked in a corner the
      * zone has 4 squares, leaving room for at most 5 mines.
      */
     public MinesweeperBoard(int rowPos, int columnPos, int rows, int columns, int mineCount) {
         this.rows = rows;
         this.columns = columns;

         mines = new int[rows][columns];
         minesPlaced = 0;
         this.mineCount = mineCount;

         // New int arrays already hold 0, so this loop only restates that every square starts
         // without a mine.
         for (int i = 0; i < this.rows; i++) {
             for (int j = 0; j < this.columns; j++) {
                 mines[i][j] = 0;
             }
         }

         hidden = new int[rows][columns];
         for (int i = 0; i < this.rows; i++) {
             for (int j = 0; j < this.columns; j++) {
                 hidden[i][j] = 1;
             }
         }

         flags = new int[this.rows][this.columns];
         for (int i = 0; i < this.rows; i++) {
             for (int j = 0; j < this.columns; j++) {
                 flags[i][j] = 0;
             }
         }

         visited = new boolean[this.rows][this.columns];
         for (int i = 0; i < this.rows; i++) {
             for (int j = 0; j < this.columns; j++) {
                 visited[i][j] = false;
             }
         }

         // Draws positions uniformly and keeps only acceptable ones, so draws that hit an existing
         // mine or the clear zone are discarded and drawn again; as free squares run out, more
         // draws are wasted before each placement.
         while (minesPlaced < this.mineCount) {
             // Place the mines one at a time on random free squares

             lastRow = random.nextInt(this.rows);
             lastColumn = random.nextInt(this.columns);

             // Skips squares that already hold a mine, so minesPlaced counts distinct squares.
             if (mines[lastRow][lastColumn] == 0) {
                 int row = lastRow;
                 int col = lastColumn;
                 // Example: with the click at (4, 4), any draw with row 3 to 5 and column 3 to 5
                 // is rejected, while (2, 4) or (4, 6) is accepted.
                 if (
                     // No mine on the clicked square or on any of its neighbours
                     ! (row == rowPos && col == columnPos)
                     && ! (
                     (row == rowPos - 1 && col == columnPos - 1) ||

                     (row == rowPos - 1 && col == columnPos) ||

                     (row == rowPos - 1 && col == columnPos + 1) ||

                     (row == rowPos && col == columnPos + 1) ||

                     (row == rowPos + 1 && col == columnPos + 1) ||

                     (row == rowPos + 1 && col == columnPos) ||

                     (row == rowPos + 1 && col == columnPos - 1) ||

                     (row == rowPos && col == columnPos - 1)
                     )
                 ) {
                     mines[lastRow][lastColumn] = 1;
                     minesPlaced += 1;
                 }
             }
         }

         // Counts are computed only after every mine is placed, because each count reads all eight
         // neighbours.
         adjacentCounts = new int[this.rows][this.columns];
         for (int row = 0; row < this.rows; row++) {
             for (int column = 0; column < this.columns; column++) {
                 int count = 0;
                 if (mines[row][column] == 1) {
                     // -1 lets callers tell a mine apart from a square with no neighbouring mines.
                     count = -1;
                 } else {
                     // These flags record whether an upper, left, lower and right neighbour exist,
                     // and each neighbour test is guarded by the flags for its sides so edge
                     // squares never index outside the arrays. Example: at (0, 0) only the right,
                     // lower and lower-right squares are checked.
                     boolean checkRows = row - 1 >= 0;
                     boolean checkColumns = column - 1 >= 0;
                     boolean greaterThanRows = (row + 1) < this.rows;
                     boolean greaterThanColumns = (column + 1) < this.columns;
                     if (checkRows && mines[row - 1][column] == 1) {
                         count += 1;
                     }
                     if (checkRows && checkColumns && mines[row - 1][column - 1] == 1) {
                         count += 1;
                     }
                     if (checkColumns && mines[row][column - 1] == 1) {
                         count += 1;
                     }
                     if (checkColumns && greaterThanRows && mines[row + 1][column - 1] == 1) {
                         count += 1;
                     }
                     if (greaterThanRows && mines[row + 1][column] == 1) {
                         count += 1;
                     }
                     if (greaterThanColumns && greaterThanRows && mines[row + 1][column + 1] == 1) {
                         count += 1;
                     }
                     if (greaterThanColumns && mines[row][column + 1] == 1) {
                         count += 1;
                     }
                     if (checkRows && greaterThanColumns && mines[row - 1][column + 1] == 1) {
                         count += 1;
                     }
                 }
                 adjacentCounts[row][column] = count;
             }
         }

     }

     /**
      * Check the neighbours for a hidden mine that isn't flagged.
      *
      * @param row The selected square.
      * @param column The selected square.
      * @return Whether no hidden, unflagged mine is next to the square.
      */
     public boolean noUnflaggedMineNearby(int row, int column) {
         // Scans the 3x3 block around the square, skipping the centre and positions off the board,
         // and returns false at the first covered mine whose flag is not 1. Opened mines are
         // ignored. Example: a covered mine at (row - 1, column) with flag 0 makes the result
         // false; setting its flag to 1 lets the scan pass it.
         for (int k = -1; k < 2; k++) {
             for (int l = -1; l < 2; l++) {
                 if ( !(k == 0 && l == 0) && row + k >= 0 && column + l >= 0 && row + k < rows &&
                     column + l < columns && hidden[row+k][column+l] == 1 && mines[row+k][column+l] == 1 && flags[row+k][column+l] != 1)
                 {
                     return false;
                 }
             }
         }
         return true;
     }

     /**
      * Check the neighbours for a hidden, flagged square without a mine.
      *
      * @param row The selected square.
      * @param column The selected square.
      * @return Whether no hidden, flagged safe square is next to the square.
      */
     public boolean noFlaggedSafeNearby(int row, int column) {
         // Same 3x3 scan, but it fails at the first covered square that is flagged while its mines
         // value is not 1, that is, a flag placed on a safe square.
         for (int k = -1; k < 2; k++) {
             for (int l = -1; l < 2; l++) {
                 if ( !(k == 0 && l == 0) && row + k >= 0 && column + l >= 0 && row + k < rows &&
                     column + l < columns && hidden[row+k][column+l] == 1 && mines[row+k][column+l] != 1 && flags[row+k][column+l] == 1)
                 {
                     return false;
                 }
             }
         }
         return true;
     }

     /**
      * Check for solution.
      *
      * @return Whether the game is solved.
      */
     public boolean isSolved() {
         // Counts opened squares without a mine and compares that with the number of safe squares.
         // Flags play no part, and an opened mine is not counted, so opening a mine never
         // completes the board. Example: a 9x9 board with 10 mines is solved once 71 safe squares
         // are open.
         int safeSquares = columns * rows - mineCount;
         int shown = 0;
         for (int row = 0; row < rows; row++) {
             for (int column = 0; column < columns; column++) {
                 if (hidden[row][column] == 0 && mines[row][column] == 0) {
                     shown += 1;
                 }
             }
         }
         return shown == safeSquares;
     }

     /**
      * Returns -1 for a mine, else 0 to 8; there is no bounds check, so a position off the board
      * throws ArrayIndexOutOfBoundsException.
      */
     public int getAdjacentCount(int row, int column) {
         return adjacentCounts[row][column];
     }

     /**
      * Returns the raw grid value, 1 or 0, rather than a boolean.
      */
     public int isMine(int row, int column) {
         return mines[row][column];
     }

     public int isHidden(int row, int column) {
         return hidden[row][column];
     }

     public int isFlagged(int row, int column) {
         return flags[row][column];
     }

     /**
      * Scans the whole grid on each call, so its cost grows with rows * columns; only the value 1
      * counts as a flag.
      */
     public int countFlags() {
         int total = 0;
         for (int i = 0; i < rows; i++) {
             for (int j = 0; j < columns; j++) {
                 if (flags[i][j] == 1) {
                     total += 1;
                 }
             }
         }
         return total;
     }

     public int remainingMines() {
         // Clamped at 0 so more flags than mines never gives a negative count; e.g. 10 mines and 3
         // flags give 7, while 10 mines and 12 flags give 0.
         return Math.max(mineCount - countFlags(), 0);
     }

     /**
      * Reveal the neighbors
      *
      * @param row The selected square.
      * @param column The selected square.
      */
     public void revealNeighbors(int row, int column) {
         // Opens every covered, unflagged square among the eight neighbours, mines included; it
         // makes no mine or flag check of its own. It does not cascade: a zero opened here does
         // not open its own neighbours.
         for (int i = -1; i < 2; i++) {
             for (int j = -1; j < 2; j++) {
                 if ( !(i == 0 && j == 0) && row + i >= 0 && column + j >= 0 && row + i < rows &&
                 column + j < columns && hidden[row + i][column + j] == 1 && flags[row + i][column + j] != 1)
                 {
                     hidden[row + i][column + j] = 0;
                 }
             }
         }
     }

     /**
      * Reveal adjacent areas.
      *
      * @param row The selected square.
      * @param column The selected square.
      */
     public void revealArea(int row, int column) {
         // Opens the unflagged zero neighbours of the square, spreads from
         //  every open zero through all the zeros joined to it, then opens the unflagged numbered
         //  squares next to each open zero.

         if (adjacentCounts[row][column] == 0) {
             // First step, taken only when the start square has no neighbouring mines: it opens
             // the neighbours that are also zeros and unflagged, while numbered neighbours wait
             // for the final pass. The start square itself is never opened here. When it is not
             // zero this step does nothing, and the later passes still spread from any zeros
             // already open elsewhere on the board.
             boolean checkRows = row - 1 >= 0;
             boolean checkColumns = column - 1 >= 0;
             boolean greaterThanRows = (row + 1) < rows;
             boolean greaterThanColumns = (column + 1) < columns;
             if (checkRows && adjacentCounts[row - 1][column] == 0 && flags[row - 1][column] == 0) {
                 hidden[row - 1][column] = 0;
             }
             if (checkRows && checkColumns && adjacentCounts[row - 1][column - 1] == 0 &&
                 flags[row - 1][column - 1] == 0)
             {
                 hidden[row - 1][column - 1] = 0;
             }
             if (checkColumns && adjacentCounts[row][column - 1] == 0 && flags[row][column - 1] == 0) {
                 hidden[row][column - 1] = 0;
             }
             if (checkColumns && greaterThanRows && adjacentCounts[row + 1][column - 1] == 0 &&
                 flags[row + 1][column - 1] == 0)
             {
                 hidden[row + 1][column - 1] = 0;
             }
             if (greaterThanRows && adjacentCounts[row + 1][column] == 0 && flags[row + 1][column] == 0) {
                 hidden[row + 1][column] = 0;
             }
             if (greaterThanColumns && greaterThanRows && adjacentCounts[row + 1][column + 1] == 0 &&
                 flags[row + 1][column + 1] == 0)
             {
                 hidden[row + 1][column + 1] = 0;
             }
             if (greaterThanColumns && adjacentCounts[row][column + 1] == 0 && flags[row][column + 1] == 0) {
                 hidden[row][column + 1] = 0;
             }
             if (checkRows && greaterThanColumns && adjacentCounts[row - 1][column + 1] == 0 &&
                     flags[row - 1][column + 1] == 0)
             {
                 hidden[row - 1][column + 1] = 0;
             }
         }

         // Each pass scans row-major, so within one pass spreading reaches further down and right.
         // Spreading up or left waits for the next pass; a pass that spreads opens at least one
         // square, so one pass per square is enough for any zero region.
         for (int round = 0; round < rows * columns; round++) {
             // Every one of the rows * columns passes scans the full grid, with no early exit once
             // a pass opens nothing; a 16 by 30 board makes 480 passes over 480 squares.
             for (int i = 0; i < rows; i++) {
                 for (int j = 0; j < columns; j++) {
                     // Only opened zeros spread, and only into unflagged zeros, so a flagged zero
                     // halts the spread there; mines (-1) and numbered squares are never opened in
                     // this phase.
                     if (hidden[i][j] == 0 && adjacentCounts[i][j] == 0) {
                         boolean checkRows = i - 1 >= 0;
                         boolean checkColumns = j - 1 >= 0;
                         boolean greaterThanRows = (i + 1) < rows;
                         boolean greaterThanColumns = (j + 1) < columns;
                         if (checkRows && adjacentCounts[i - 1][j] == 0 && flags[i - 1][j] == 0)
                         {
                             hidden[i - 1][j] = 0;
                         }
                         if (checkRows && checkColumns && adjacentCounts[i - 1][j - 1] == 0 &&
                             flags[i - 1][j - 1] == 0)
                         {
                             hidden[i - 1][j - 1] = 0;
                         }
                         if (checkColumns && adjacentCounts[i][j - 1] == 0 && flags[i][j - 1] == 0) {
                             hidden[i][j - 1] = 0;
                         }
                         if (checkColumns && greaterThanRows && adjacentCounts[i + 1][j - 1] == 0 &&
                             flags[i + 1][j - 1] == 0)
                         {
                             hidden[i + 1][j - 1] = 0;
                         }
                         if (greaterThanRows && adjacentCounts[i + 1][j] == 0 && flags[i + 1][j] == 0) {
                             hidden[i + 1][j] = 0;
                         }
                         if (greaterThanColumns && greaterThanRows && adjacentCounts[i + 1][j + 1] == 0 &&
                             flags[i + 1][j + 1] == 0)
                         {
                             hidden[i + 1][j + 1] = 0;
                         }
                         if (greaterThanColumns && adjacentCounts[i][j + 1] == 0 && flags[i][j + 1] == 0) {
                             hidden[i][j + 1] = 0;
                         }
                         if (checkRows && greaterThanColumns && adjacentCounts[i - 1][j + 1] == 0 &&
                                 flags[i - 1][j + 1] == 0)
                         {
                             hidden[i - 1][j + 1] = 0;
                         }
                     }
                 }
             }
         }

         // Final single pass once the zero region is complete: it opens the unflagged numbered
         // squares (count above 0) next to each open zero, giving the region its numbered rim.
         // Mines stay covered because their count is -1, and one pass is enough because numbered
         // squares do not spread. Example: an open zero at (2, 2) beside a 1 at (1, 3) opens (1,
         // 3) unless it is flagged.
         for (int i = 0; i < rows; i++) {
             for (int j = 0; j < columns; j++) {
                 if (hidden[i][j] == 0 && adjacentCounts[i][j] == 0) {
                     boolean checkRows = i - 1 >= 0;
                     boolean checkColumns = j - 1 >= 0;
                     boolean greaterThanRows = (i + 1) < rows;
                     boolean greaterThanColumns = (j + 1) < columns;
                     if (checkRows && adjacentCounts[i - 1][j] > 0 && flags[i - 1][j] == 0) {
                         hidden[i - 1][j] = 0;
                     }
                     if (checkRows && checkColumns && adjacentCounts[i - 1][j - 1] > 0 &&
                         flags[i - 1][j - 1] == 0)
                     {
                         hidden[i - 1][j - 1] = 0;
                     }
                     if (checkColumns && adjacentCounts[i][j - 1] > 0 && flags[i][j - 1] == 0) {
                         hidden[i][j - 1] = 0;
                     }
                     if (checkColumns && greaterThanRows && adjacentCounts[i + 1][j - 1] > 0 &&
                         flags[i + 1][j - 1] == 0)
                     {
                         hidden[i + 1][j - 1] = 0;
                     }
                     if (greaterThanRows && adjacentCounts[i + 1][j] > 0 && flags[i + 1][j] == 0) {
                         hidden[i + 1][j] = 0;
                     }
                     if (greaterThanColumns && greaterThanRows && adjacentCounts[i + 1][j + 1] > 0 &&
                         flags[i + 1][j + 1] == 0)
                     {
                         hidden[i + 1][j + 1] = 0;
                     }
                     if (greaterThanColumns && adjacentCounts[i][j + 1] > 0 && flags[i][j + 1] == 0) {
                         hidden[i][j + 1] = 0;
                     }
                     if (checkRows && greaterThanColumns && adjacentCounts[i - 1][j + 1] > 0 &&
                         flags[i - 1][j + 1] == 0)
                     {
                         hidden[i - 1][j + 1] = 0;
                     }
                 }
             }
         }
    }
}
