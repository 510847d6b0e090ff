/*
 * A dialog button listener that calls configure on the board with the board's own stored options,
 * so the next game keeps the same difficulty and settings.
 */
package app.ui;

import android.content.DialogInterface;

public class RetryClickListener implements DialogInterface.OnClickListener {

        public RetryClickListener(BoardView board) {
            this.board = board;
        }

        public final BoardView board;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            board.configure(board.difficulty, board.soundEnabled, board.vibrationEnabled, board.showStartMessage, board.questionMarksEnabled);
        }

}
