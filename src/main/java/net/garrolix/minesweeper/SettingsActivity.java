package net.garrolix.minesweeper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Shows the game's settings; each change goes to the default shared preferences, where
 * MainActivity's listener picks it up.
 */
public class SettingsActivity extends PreferenceActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
