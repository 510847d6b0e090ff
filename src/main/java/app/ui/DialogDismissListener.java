/*
 * Dialog button listener that keeps a reference to a board view but takes no action when a button
 * is clicked.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final BoardView owner;

    public DialogDismissListener(BoardView v) {
        owner = v;
    }


    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Do nothing
    }
}
