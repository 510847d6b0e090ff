/*
 * When run, switches the board view's smiley button image to the facesmile_2 drawable.
 */
package app.ui;

import net.garrolix.minesweeper.R;

public final class ImageUpdater implements Runnable {
    public final BoardView view;

    public ImageUpdater(BoardView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.smileyButton.setImageResource(R.drawable.facesmile_2);
    }
}
