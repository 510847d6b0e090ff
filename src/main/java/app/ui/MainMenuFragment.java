/*
 * A menu screen whose buttons forward each tap to a MenuListener that the host context must
 * implement. T inflates the layout, points nine buttons at onClick, keeps the views that depend on
 * sign-in state and then calls refreshViews. refreshViews uses showSignIn and greetingMessage to
 * set the greeting, to turn the achievements, leaderboards and friends buttons on or off, and to
 * switch between the sign-in and sign-out bars. The friends help button is handled here: it builds
 * and shows a dialog itself rather than calling the listener.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import net.garrolix.minesweeper.R;

/**
 * A fragment that provides a simple main menu.
 */
public class MainMenuFragment extends b.m.b.m implements View.OnClickListener {

    public static final int INITIAL_STATE = 0;
    /**
     * When true, refreshViews disables the achievements, leaderboards and friends buttons and
     * shows the sign-in bar; when false, it enables them and shows the sign-out bar.
     */
    public boolean showSignIn = true;

    // Listener for the user's menu actions.
    public MenuListener menuListener = null;

    // Views (so we can show/hide them)
    public View achievementsButton;
    public View leaderboardsButton;
    public TextView greetingText;
    public View friendsButton;
    public View signInBar;
    public View signOutBar;
    /**
     * rootView is set first in T, and T fills every other view field before it calls refreshViews,
     * so a non-null rootView means those fields are ready.
     */
    public View rootView;

    // the current greeting message
    public String greetingMessage = "Hello, anonymous user (not signed in)";


    /**
     * Listener for the user's menu actions.
     */
    public static interface MenuListener {
        public void showAchievements();
        public void showLeaderboards();
        public void showRules();
        public void showFriends();
        public void signIn();
        public void signOut();
        public void share();
        public void showGame(boolean mode);
    }


    public final void refreshViews() {
        // avoid NPE
        if (rootView == null) return;

        // set the greeting appropriately
        greetingText.setText(greetingMessage);

        // depending on whether we're signed in or not, we may need to
        // enable/disable the sign in/out buttons, as well as the
        // achievements/leaderboards/friends buttons, if applicable
        if (showSignIn) {
            achievementsButton.setEnabled(false);
            leaderboardsButton.setEnabled(false);
            friendsButton.setEnabled(false);
            signInBar.setVisibility(View.VISIBLE);
            signOutBar.setVisibility(View.GONE);
        } else {
            achievementsButton.setEnabled(true);
            leaderboardsButton.setEnabled(true);
            friendsButton.setEnabled(true);
            signInBar.setVisibility(View.GONE);
            signOutBar.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void M(Context context) {
        super.M(context);
        // Throws ClassCastException naming the context if the host does not implement
        // MenuListener.
        try {
            menuListener = (MenuListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement Listener");
        }
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_mainmenu,
                container, false);
        // Every id must exist in fragment_mainmenu, or findViewById returns null and
        // setOnClickListener throws NullPointerException.
        for (int id : new int[] {
                R.id.easy_mode_button,
                R.id.buttonShare, R.id.show_achievements_button,
                R.id.show_leaderboards_button, R.id.show_friends_help_button,
                R.id.show_friends_button, R.id.sign_in_button, R.id.sign_out_button, R.id.rulesButton }) {
            rootView.findViewById(id).setOnClickListener(this);
        }

        achievementsButton = rootView.findViewById(R.id.show_achievements_button);
        leaderboardsButton = rootView.findViewById(R.id.show_leaderboards_button);
        friendsButton = rootView.findViewById(R.id.show_friends_button);

        greetingText = rootView.findViewById(R.id.text_greeting);
        signInBar = rootView.findViewById(R.id.sign_in_bar);
        signOutBar = rootView.findViewById(R.id.sign_out_bar);

        // Applies the current showSignIn and greetingMessage to the new views, so a change made
        // before the view existed still shows up.
        refreshViews();

        return rootView;

    }

    @Override
    public void W() {
        F = true;
        // M assigns the listener again, so a click between W and M would find it null.
        menuListener = null;
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.easy_mode_button:
                menuListener.showGame(false);
                break;
            case R.id.buttonShare:
                menuListener.share();
                break;
            case R.id.show_achievements_button:
                menuListener.showAchievements();
                break;
            case R.id.show_leaderboards_button:
                menuListener.showLeaderboards();
                break;
            case R.id.show_friends_button:
                menuListener.showFriends();
                break;
            case R.id.sign_in_button:
                menuListener.signIn();
                break;
            case R.id.sign_out_button:
                menuListener.signOut();
                break;
            case R.id.rulesButton:
                menuListener.showRules();
                break;
            case R.id.show_friends_help_button:
                // This is the only case that does not go through menuListener; the dialog is built
                // and shown inside this fragment.
                b.b.c.g_2.a_2 dialogBuilder = new b.b.c.g_2.a_2(m());
                // fill in the dialog's title, message and dismiss button
                AlertController.b_2 params = dialogBuilder.a;
                params.d = B().getString(R.string.find_friends_dialog_title);
                params.k = false;
                params.f = B().getString(R.string.find_friends_dialog_message);
                // The dismiss button text comes from the params' own context, with the shared
                // NoOpClickListener instance set beside it.
                NoOpClickListener dismissListener = NoOpClickListener.INSTANCE;
                params.g = params.a.getText(R.string.dismiss);
                params.h = dismissListener;
                // The dialog is shown only if isFinishing() is false on the object from j(), so a
                // tap while it is finishing shows nothing.
                if (!j().isFinishing()) {
                    dialogBuilder.b();
                }
                break;
            default:
                break;
        }
    }
}
