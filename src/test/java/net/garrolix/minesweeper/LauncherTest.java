/*
 * Checks the signed-out main menu after a full Robolectric launch: it first dumps the visible text
 * under the fragment container through print, then compares the greeting with the signed-out
 * string and checks that only the sign-in bar shows and that the Play Games buttons are disabled
 * while easy mode is not.
 */
package net.garrolix.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity in Robolectric through create, start and resume, and prints what the main
 * menu shows. Run alone by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void showsMainMenu() {
        // setup() carries the activity through create, start and resume to visible, so the menu
        // views exist before any lookup.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = activity.findViewById(R.id.fragment_container);
        print(menu, "");
        TextView greeting = activity.findViewById(R.id.text_greeting);
        assertEquals(activity.getString(R.string.signed_out_greeting), greeting.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_in_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sign_out_bar).getVisibility());
        assertFalse(activity.findViewById(R.id.show_achievements_button).isEnabled());
        assertFalse(activity.findViewById(R.id.show_leaderboards_button).isEnabled());
        assertFalse(activity.findViewById(R.id.show_friends_button).isEnabled());
        assertTrue(activity.findViewById(R.id.easy_mode_button).isEnabled());
    }

    /**
     * Walks depth first. A view that is not VISIBLE is skipped with all its children, so the GONE
     * sign-out bar prints nothing. Children get the same indent as their parent.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + "[" + ((TextView) view).getText() + "]"
                    + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
