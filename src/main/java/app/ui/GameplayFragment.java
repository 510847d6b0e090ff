/*
 * Runs one game screen. P records the screen size in pixels, and T builds a BoardView from those
 * sizes, the default preferences and this fragment, then wires the leaderboards, settings, main
 * menu and smiley buttons and calls updateBoard. The host context must implement both NavListener
 * and ScoreListener: M casts it to each, and W clears both listeners. i0 builds a new SoundPool
 * for the board with three loaded samples. updateBoard passes the difficulty and option flags to
 * board.configure.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import b.m.b.b0;
import b.m.b.r;

import java.util.Random;

import net.garrolix.minesweeper.R;
import net.garrolix.minesweeper.SettingsActivity;

public class GameplayFragment extends b.m.b.m implements View.OnClickListener {

    // Listener for the user's navigation actions.
    public NavListener navListener = null;

    // Listener for the user's scores.
    public ScoreListener scoreListener = null;

    // the board view for this gameplay session
    public BoardView board;

    /**
     * These option values reach the board only through updateBoard; a null difficulty is replaced
     * with "Easy" there.
     */
    public String difficulty;
    public boolean soundEnabled;
    public boolean vibrationEnabled;
    public boolean showStartMessage;
    public boolean questionMarksEnabled;
    /**
     * Filled by P and passed to the BoardView constructor in T; if T runs before P, both are still
     * zero.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Taken from the inflated view in T; showMainMenuDialog and ReviewClickListener rely on it, so
     * neither works before T.
     */
    public Context context;


    public long publishedTimeMillis = 0;
    public int difficultyLevel = 0;
    public int publishedMoves = 0;
    /**
     * When true, updateBoard disables the leaderboards button.
     */
    public boolean leaderboardsDisabled = false;
    public DisplayMetrics displayMetrics;
    /**
     * Shared by ReviewClickListener, which draws from it to choose between a review request and a
     * restart.
     */
    public static final Random RANDOM = new Random();

    /**
     * Listener for the user's menu actions.
     */
    public static interface NavListener {
        void onMainMenu();

        void showLeaderboards();

        void signIn();
    }

    public static interface ScoreListener{
        void onGameFinished(int difficulty, long time, int moves);
    }
    /**
     * Get the object that is notified of the user's play. This must be implemented
     * by the containing context.
     *
     * @param context the containing context
     */
    @Override
    public void M(Context context) {
        super.M(context);
        // Both casts use the same context, so it must implement NavListener and ScoreListener; if
        // either is missing, a ClassCastException naming the context is thrown.
        try {
            navListener = (NavListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement Listener");
        }
        super.M(context);
        try {
            scoreListener = (ScoreListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement Listener");
        }
    }

    @Override
    public void P(Bundle savedInstanceState) {
        super.P(savedInstanceState);
        // enable the options menu once, refreshing it if the fragment is shown
        if (!D) {
            D = true;
            b0 manager = u;
            if (manager != null && m_2 && !A) {
                manager.k();
            }
        }
        // Fills displayMetrics from the window manager of the object that j() returns, so that
        // call must not return null here.
        displayMetrics = new DisplayMetrics();
        j().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }


    @Override
    public View T(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_gameplay,
                container, false);
        RelativeLayout relativeLayout = rootView.findViewById(R.id.relativeLayout);
        context = rootView.getContext();
        // settings are the app's default preferences and statistics is a private store named
        // prefStatistics; only settings goes to the board.
        settings = PreferenceManager.getDefaultSharedPreferences(context);
        statistics = context.getSharedPreferences("prefStatistics", Context.MODE_PRIVATE);
        // The board gets the pixel sizes recorded in P and a reference to this fragment.
        board = new BoardView(context, settings, relativeLayout, screenWidth, screenHeight, this);
        leaderboardsButton = rootView.findViewById(R.id.gameplay_leaderboards_button);
        settingsButton = rootView.findViewById(R.id.settings_button);
        leaderboardsButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        smileyImage = rootView.findViewById(R.id.smiley_image_button);
        // Index 0 places the board first among the layout's children, so it is drawn beneath the
        // buttons.
        relativeLayout.addView(board, 0);
        // The smiley opens a confirm dialog that either restarts the board or, now and then,
        // requests an in-app review.
        smileyImage.setOnClickListener(new ReviewClickListener(this));
        mainMenuButton = rootView.findViewById(R.id.main_menu_button);
        // The main menu button has its own listener, so its case in onClick is not reached through
        // this view.
        mainMenuButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                showMainMenuDialog();
            }
        });
        // start the game!
        updateBoard();
        return rootView;
    }

    /**
     * Assigned in T; leaderboardsButton must be set before updateBoard runs, since updateBoard
     * calls setEnabled on it.
     */
    public SharedPreferences settings;
    public SharedPreferences statistics;
    public ImageView smileyImage;
    public ImageButton leaderboardsButton;
    public ImageButton settingsButton;
    public ImageButton mainMenuButton;
    @Override
    public void i0() {
        F = true;
        r activity = j();
        // load the game's sound effects
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // The pool of an earlier resume is released before its replacement is built.
        if (board.soundPool != null) board.soundPool.release();
        // At most four of the game's sounds can play at the same time.
        board.soundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(4).build();
        // Keys 1, 2 and 3 hold the ids that load returned for the applause, click and explosion
        // samples.
        board.soundIds = new SparseIntArray(3);
        board.soundIds.put(1, board.soundPool.load(activity, R.raw.applause_y, 1));
        board.soundIds.put(2, board.soundPool.load(activity, R.raw.click_x, 1));
        board.soundIds.put(3, board.soundPool.load(activity, R.raw.explosion, 1));
    }

    @Override
    public void onClick(View view) {
        // In T only the leaderboards and settings buttons register this listener; unknown ids fall
        // through and nothing happens.
        switch(view.getId()) {
            case R.id.settings_button: {
                // Starts SettingsActivity from the board's context.
                Intent intent = new Intent(board.context, SettingsActivity.class);
                board.context.startActivity(intent);
                break;
            }
            case R.id.gameplay_leaderboards_button:
                navListener.showLeaderboards();
                break;
            case R.id.sign_in_button:
                navListener.signIn();
                break;
            case R.id.main_menu_button:
                showMainMenuDialog();
                break;
        }
    }

    public final void showMainMenuDialog(){
        // Uses the context saved in T, so the dialog can only be built once the view exists.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        // Because the dialog is not cancelable, back and outside taps do not close it; only the
        // positive button calls onMainMenu.
        builder1.setCancelable(false);
        builder1.setMessage(B().getString(R.string.main_menu_dialog_title));
        builder1.setNegativeButton(R.string.dont_go,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                    }
                });
        builder1.setPositiveButton(R.string.go_to_main_menu,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        navListener.onMainMenu();
                    }
                });
        builder1.setCancelable(false);
        builder1.show();
    }

    public void updateBoard() {
        if (j() == null || board == null) {
            // no view setup yet
            return;
        }
        if (difficulty == null) difficulty = "Easy";
        // leaderboardsButton is set in T together with board, so it is non-null once the board
        // check has passed.
        leaderboardsButton.setEnabled(!leaderboardsDisabled);
        // RetryClickListener calls configure as well, but with the values the board already holds
        // instead of these fields.
        board.configure(difficulty, soundEnabled, vibrationEnabled, showStartMessage, questionMarksEnabled);
    }

    @Override
    public void W() {
        F = true;
        // M sets both listeners again; any button click that arrives between W and M would find
        // them null.
        navListener = null;
        scoreListener = null;
    }

    @Override
    public void J(Bundle savedInstanceState) {
        F = true;
        // so that volume buttons affect game sounds
        j().setVolumeControlStream(AudioManager.STREAM_MUSIC);

    }

    @Override
    public void h0(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 1 the board vibrates only when the first result is a grant; an empty
        // result array and every other code are ignored.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    board.vibrate();
                }
                break;
            default:
                break;
        }
    }
}
