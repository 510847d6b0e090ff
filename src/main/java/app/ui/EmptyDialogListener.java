/*
 * A dialog click listener whose click handler takes no action for any button that is pressed.
 */
package app.ui;

import android.content.DialogInterface;

import net.garrolix.minesweeper.MainActivity;

public class EmptyDialogListener implements DialogInterface.OnClickListener {

    public EmptyDialogListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
