/*
 * An ImageView for one board square that carries its row and column as plain fields, so whoever
 * holds the view can find which square it stands for.
 */
package net.garrolix.minesweeper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One square of the board, which knows its row and column.
 */
public class TileImageView extends ImageView {
    public int row;
    public int column;

    public TileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}
