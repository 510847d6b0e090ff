/*
 * Dialog click listener whose onClick does nothing; the shared INSTANCE can be reused wherever
 * such a listener is needed.
 */
package app.ui;

import android.content.DialogInterface;

/** A click listener with no visible effect. */
public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public NoOpClickListener() {

    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
    }
}
