/*
 * Checks three main-menu buttons through AppTest's start, click, dialog and message helpers. Rules
 * and friends help each open a dialog whose title and message come from string resources, as does
 * the positive button text for friends help. Share starts a chooser.
 */
package net.garrolix.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class MenuTest extends AppTest {
    @Test
    public void rulesButtonShowsRules() {
        start();
        click(R.id.rulesButton);
        assertEquals(activity.getString(R.string.rules_title), String.valueOf(shadowOf(dialog()).getTitle()));
        assertEquals(activity.getString(R.string.rules_dialog_message), message(dialog()));
    }

    @Test
    public void shareOffersChooserWithLink() {
        start();
        click(R.id.buttonShare);
        // Robolectric records the started chooser instead of opening it; its EXTRA_INTENT holds
        // the ACTION_SEND intent with the share text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end is compared, so any text may come before the link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://link.example/share"));
    }

    @Test
    public void friendsHelpShowsDialog() {
        start();
        click(R.id.show_friends_help_button);
        assertEquals(activity.getString(R.string.find_friends_dialog_title), String.valueOf(shadowOf(dialog()).getTitle()));
        assertEquals(activity.getString(R.string.find_friends_dialog_message), message(dialog()));
        assertEquals(activity.getString(R.string.dismiss), dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
