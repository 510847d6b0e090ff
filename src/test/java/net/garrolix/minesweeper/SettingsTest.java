/*
 * Checks that settings changed in SettingsActivity reach the game held by MainActivity. Checkbox
 * changes show at once in both GameplayFragment and BoardView, a difficulty change resizes the
 * board after the looper idles, and a removed difficulty is written back as Easy. openSettings
 * asserts that the intercepted intent targets SettingsActivity and builds that activity from it.
 */
package net.garrolix.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import app.ui.BoardView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {
    SettingsActivity openSettings(Intent intent) {
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void changesReachFragmentAndBoardAtOnce() {
        start();
        BoardView board = newGame();
        click(R.id.settings_button);
        SettingsActivity settings = openSettings(shadowOf(activity).getNextStartedActivity());

        ((CheckBoxPreference) settings.findPreference("pref_soundEnabled")).setChecked(false);
        ((CheckBoxPreference) settings.findPreference("pref_vibrationEnabled")).setChecked(false);
        ((CheckBoxPreference) settings.findPreference("pref_messageEnabled")).setChecked(false);
        ((CheckBoxPreference) settings.findPreference("pref_questionmarkEnabled")).setChecked(false);
        // Each assert ORs the fragment's and the board's copy, so it fails if either is still
        // true. No idle() runs first, so these changes must arrive synchronously.
        assertFalse(activity.gameplayFragment.soundEnabled || board.soundEnabled);
        assertFalse(activity.gameplayFragment.vibrationEnabled || board.vibrationEnabled);
        assertFalse(activity.gameplayFragment.showStartMessage || board.showStartMessage);
        assertFalse(activity.gameplayFragment.questionMarksEnabled || board.questionMarksEnabled);
        assertEquals(activity.getString(R.string.restarting_game), ShadowToast.getTextOfLatestToast());

        tap(board, 8, 5);
        ((ListPreference) settings.findPreference("pref_difficultyList")).setValue("Hard");
        idle();
        // The Hard difficulty is checked only after idle(): the board becomes 19 rows by 12
        // columns with 50 mines, and board.board is null even though a cell was tapped before the
        // change.
        assertEquals("Hard", activity.gameplayFragment.difficulty);
        assertEquals(19, board.rows);
        assertEquals(12, board.columns);
        assertEquals(50, board.mineCount);
        assertNull(board.board);
        // The restarted board keeps the settings changed above.
        assertFalse(board.soundEnabled || board.vibrationEnabled || board.questionMarksEnabled);
    }

    @Test
    public void optionsItemOpensSettings() {
        start();
        // A RoboMenuItem with id 1 is enough to reach the settings screen; openSettings checks
        // where the started intent points.
        activity.onOptionsItemSelected(new RoboMenuItem(1));
        openSettings(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void removedDifficultyIsWrittenBackAsDefault() {
        start();
        BoardView board = newGame();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_difficultyList", "Medium").commit();
        // Writing Medium takes effect before any idle (18 rows), while removing the key needs
        // idle() before the fallback can be seen.
        assertEquals(18, board.rows);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("pref_difficultyList").commit();
        idle();
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.default_difficulty_message)));
        // The fallback writes Easy back into the preferences as well as into the fragment and the
        // board, which returns to 16 rows.
        assertEquals("Easy", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_difficultyList", null));
        assertEquals("Easy", activity.gameplayFragment.difficulty);
        assertEquals(16, board.rows);
    }
}
