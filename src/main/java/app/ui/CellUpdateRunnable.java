/*
 * Holds a board view and one cell position, and when run asks that view to refresh tiles at that
 * cell, passing false.
 */
package app.ui;

public final class CellUpdateRunnable implements Runnable {
     public final BoardView view;
     public final int row;
     public final int column;

     public CellUpdateRunnable(BoardView view, int row, int column) {
          this.view = view;
          this.row = row;
          this.column = column;
     }

     @Override
     public final void run() {
        view.refreshTiles(this.row, this.column, false);
     }
}
