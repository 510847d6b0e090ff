/*
 * Runs a Minesweeper board inside a RelativeLayout. It builds a grid of tile image views, a
 * three-digit counter and an mm:ss timer in a header, and places them by fractions of the view
 * size worked out in computeLayout. Each tile's touch listener records its row and column and
 * passes the event to a gesture detector. A single tap reveals a cell, and the first tap creates
 * the MinesweeperBoard with that cell; a long press cycles flags or chords on an open number.
 * Every change repaints all tiles from the board's arrays through refreshTiles. configure must run
 * before any tap, and restart runs it again.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.view.GestureDetectorCompat;

import java.util.Iterator;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.garrolix.minesweeper.R;
import net.garrolix.minesweeper.TileImageView;

public class BoardView extends View {
    /**
     * Posts the delayed follow-up redraws: 300 ms after a tap that reveals or fails to chord, 500
     * ms after a long-press chord that fails.
     */
    public Handler delayHandler;
    public String difficulty;
    /**
     * True from configure until the first in-range single tap. While it is true the board is null,
     * and long presses are ignored.
     */
    public boolean firstTap;
    public ImageView hundredsDigit;
    public Animation shakeAnimation;
    public ImageView smileyButton;
    public ImageView tensDigit;
    /**
     * Always a TimerRunnable. It reposts itself on timerHandler every timerIntervalMillis until
     * stopTimer removes it.
     */
    public Runnable timerTask;
    public Handler timerHandler;
    /**
     * Set on the first reveal of each game. It is a boxed Long, so it must be set before timerTask
     * first runs or unboxing throws NullPointerException.
     */
    public Long startTime;
    /**
     * Last duration measured by the timer. configure resets it to 0, and getPublishedTimeMillis
     * returns it only for a solved board.
     */
    public long elapsedMillis;
    /**
     * Elapsed time as "mm:ss.mmm" with hours dropped. It is formatted into the win dialog.
     */
    public String elapsedText;
    public boolean timerRunning;
    public Context context;
    public GestureDetectorCompat gestureDetector;
    public Resources resources;
    public LayoutInflater inflater;
    /**
     * Counts each reveal attempt made while the game is not over and each accepted long press on a
     * hidden cell. configure resets it to 0.
     */
    public int moveCount;
    /**
     * The header positions and sizes from here on are set only by computeLayout, as fractions of
     * the width or height it receives.
     */
    public float onesDigitX;
    public float tensDigitX;
    public float hundredsDigitX;
    public float smileyX;
    public int scoreDigitWidth;
    public int scoreDigitHeight;
    public int scoreDigitY;
    public ImageView onesDigit;
    public float timerDigit1X;
    public float timerDigit2X;
    public float timerDigit3X;
    public float timerDigit4X;
    public int timerDigitWidth;
    public int timerDigitHeight;
    public int timerDigitY;
    public int timerColonWidth;
    public float timerColonX;
    public ImageView timerDigit1;
    public ImageView timerDigit2;
    public ImageView timerDigit3;
    public ImageView timerDigit4;
    public ImageView timerColon;
    /**
     * May be null; every play call checks it first. soundIds maps keys to loaded sample ids, and
     * the code here reads only keys 1 (win) and 3 (explosion).
     */
    public SoundPool soundPool;
    public SparseIntArray soundIds;
    /**
     * Set to null by configure and created by the first single tap. refreshTiles returns early
     * while it is null.
     */
    public MinesweeperBoard board;
    /**
     * Fixed at 19x12, the largest rows and columns configure sets (Hard). Easy and Medium use only
     * the top-left part of the array.
     */
    public TileImageView[][] tiles = new TileImageView[19][12];
    public RelativeLayout container;
    public int width;
    public int height;
    public int headerSize;
    public int tileWidth;
    public int tileHeight;
    /**
     * Written by a tile's touch listener just before it forwards the event. GestureHandler reads
     * these because its callbacks receive only the MotionEvent.
     */
    public int touchRow;
    public int touchColumn;
    public boolean gameOver;
    /**
     * Fractions of the view width and height for one tile. Both computeLayout and configure set
     * them from the difficulty name.
     */
    public double tileWidthRatio;
    public double tileHeightRatio;
    /**
     * Every tile that configure adds to the container, so a later configure can remove them all
     * when clearOnReset is set.
     */
    public final Queue<TileImageView> tileViews = new ConcurrentLinkedQueue<>();
    public boolean clearOnReset;
    public int restartCount;
    /**
     * The defaults match the Hard grid and the tiles array. An unknown difficulty in configure
     * leaves the previous values in place.
     */
    public int rows = 19;
    public int columns = 12;
    public int mineCount;
    public int timerIntervalMillis = 1000;
    public boolean vibrationEnabled;
    public boolean soundEnabled;
    public boolean showStartMessage;
    public boolean questionMarksEnabled;
    public GameplayFragment game;

    /**
     * Stores the measured size so that configure can resize tiles later, and recomputes every
     * layout value from it. Views that already exist are not moved here.
     */
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.width = width;
        this.height = height;
        computeLayout(width, height);
    }

    /**
     * Lays out from the design size passed in, because the view has not been measured yet.
     * difficulty comes from the "pref_difficultyList" preference and must be non-null, or
     * computeLayout throws. No tiles, digits or timer views exist until configure runs.
     */
    public BoardView(Context context, SharedPreferences settings, RelativeLayout container, int designViewWidth, int designViewHeight, GameplayFragment game) {
        super(context);
        this.timerTask = new TimerRunnable();
        this.context = context;
        this.game = game;
        this.gestureDetector = new GestureDetectorCompat(context, new GestureHandler());
        // The shake animation is loaded once and set to repeat 3 times.
        this.shakeAnimation = AnimationUtils.loadAnimation(this.context, R.anim.incorrect_shake);
        this.shakeAnimation.setRepeatCount(3);
        setBackgroundColor(-4342339);
        this.resources = context.getResources();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.container = container;
        this.smileyButton = container.findViewById(R.id.smiley_image_button);
        this.restartCount = 1;
        this.timerHandler = new Handler();
        this.delayHandler = new Handler();
        this.difficulty = settings.getString("pref_difficultyList", null);
        this.clearOnReset = true;
        computeLayout(designViewWidth, designViewHeight);
    }

    /* Updates the elapsed-time text and the mm:ss display, then schedules itself again. */
    class TimerRunnable implements Runnable {
        /**
         * Measures from startTime, so each tick shows real elapsed time even when a post runs
         * late.
         */
        @Override
        public void run() {
            // Splits the duration by repeated subtraction. For example, 3,725,042 ms gives 1 h;
            // 125,042 ms remain, which is 2 min; 5,042 ms remain, which is 5 s and 42 ms.
            long duration = System.currentTimeMillis() - BoardView.this.startTime;
            BoardView.this.elapsedMillis = duration;
            int elHours = (int) (duration / 3600000);
            long duration2 = duration - (3600000 * elHours);
            int elMinutes = (int) (duration2 / 60000);
            long duration3 = duration2 - (60000 * elMinutes);
            int elSeconds = (int) (duration3 / 1000);
            int elMilliseconds = (int) (duration3 - (1000 * elSeconds));
            String minutes = Integer.toString(elMinutes);
            String hours = Integer.toString(elHours);
            if (minutes.length() == 1) {
                minutes = "0".concat(minutes);
            }
            String seconds = Integer.toString(elSeconds);
            if (seconds.length() == 1) {
                seconds = "0".concat(seconds);
            }
            // Minutes are below 60, so hours are lost from the text. The example above becomes
            // "02:05.042".
            BoardView.this.elapsedText = minutes + ":" + seconds + "." + String.format(Locale.ROOT, "%03d", elMilliseconds);
            // The digit images also use time within the current hour. 3725 s gives secondsInHour
            // 125, so min 2 and sec 5, shown as 0,2 : 0,5.
            int tSeconds = (int) (duration / 1000);
            int secondsInHour = tSeconds - ((tSeconds / 3600) * 3600);
            int min = secondsInHour / 60;
            int sec = secondsInHour - (min * 60);
            int s1 = sec / 10;
            int s2 = sec - (s1 * 10);
            int m1 = min / 10;
            int m2 = min - (m1 * 10);
            // sec and min are always 0–59 here, so each digit is 0–9 and every switch finds a
            // case.
            switch (s2) {
                case 0:
                    BoardView.this.timerDigit4.setImageResource(R.drawable.time0);
                    break;
                case 1:
                    BoardView.this.timerDigit4.setImageResource(R.drawable.time1);
                    break;
                case 2:
                    BoardView.this.timerDigit4.setImageResource(R.drawable.time2);
                    break;
                case 3:
                    BoardView.this.timerDigit4.setImageResource(R.drawable.time3);
                    break;
                case 4:
                    BoardView.this.timerDigit4.setImageResource(R.drawable.time4);
                    break;
                case 5:
                    BoardView.this.timerDigit4.setImageResource(R.drawable.time5);
                    break;
                case 6:
                    BoardView.this.timerDigit4.setImageResource(R.drawable.time6);
                    break;
                case 7:
                    BoardView.this.timerDigit4.setImageResource(R.drawable.time7);
                    break;
                case 8:
                    BoardView.this.timerDigit4.setImageResource(R.drawable.time8);
                    break;
                case 9:
                    BoardView.this.timerDigit4.setImageResource(R.drawable.time9);
                    break;
            }
            switch (s1) {
                case 0:
                    BoardView.this.timerDigit3.setImageResource(R.drawable.time0);
                    break;
                case 1:
                    BoardView.this.timerDigit3.setImageResource(R.drawable.time1);
                    break;
                case 2:
                    BoardView.this.timerDigit3.setImageResource(R.drawable.time2);
                    break;
                case 3:
                    BoardView.this.timerDigit3.setImageResource(R.drawable.time3);
                    break;
                case 4:
                    BoardView.this.timerDigit3.setImageResource(R.drawable.time4);
                    break;
                case 5:
                    BoardView.this.timerDigit3.setImageResource(R.drawable.time5);
                    break;
                case 6:
                    BoardView.this.timerDigit3.setImageResource(R.drawable.time6);
                    break;
                case 7:
                    BoardView.this.timerDigit3.setImageResource(R.drawable.time7);
                    break;
                case 8:
                    BoardView.this.timerDigit3.setImageResource(R.drawable.time8);
                    break;
                case 9:
                    BoardView.this.timerDigit3.setImageResource(R.drawable.time9);
                    break;
            }
            switch (m2) {
                case 0:
                    BoardView.this.timerDigit2.setImageResource(R.drawable.time0);
                    break;
                case 1:
                    BoardView.this.timerDigit2.setImageResource(R.drawable.time1);
                    break;
                case 2:
                    BoardView.this.timerDigit2.setImageResource(R.drawable.time2);
                    break;
                case 3:
                    BoardView.this.timerDigit2.setImageResource(R.drawable.time3);
                    break;
                case 4:
                    BoardView.this.timerDigit2.setImageResource(R.drawable.time4);
                    break;
                case 5:
                    BoardView.this.timerDigit2.setImageResource(R.drawable.time5);
                    break;
                case 6:
                    BoardView.this.timerDigit2.setImageResource(R.drawable.time6);
                    break;
                case 7:
                    BoardView.this.timerDigit2.setImageResource(R.drawable.time7);
                    break;
                case 8:
                    BoardView.this.timerDigit2.setImageResource(R.drawable.time8);
                    break;
                case 9:
                    BoardView.this.timerDigit2.setImageResource(R.drawable.time9);
                    break;
            }
            switch (m1) {
                case 0:
                    BoardView.this.timerDigit1.setImageResource(R.drawable.time0);
                    break;
                case 1:
                    BoardView.this.timerDigit1.setImageResource(R.drawable.time1);
                    break;
                case 2:
                    BoardView.this.timerDigit1.setImageResource(R.drawable.time2);
                    break;
                case 3:
                    BoardView.this.timerDigit1.setImageResource(R.drawable.time3);
                    break;
                case 4:
                    BoardView.this.timerDigit1.setImageResource(R.drawable.time4);
                    break;
                case 5:
                    BoardView.this.timerDigit1.setImageResource(R.drawable.time5);
                    break;
                case 6:
                    BoardView.this.timerDigit1.setImageResource(R.drawable.time6);
                    break;
                case 7:
                    BoardView.this.timerDigit1.setImageResource(R.drawable.time7);
                    break;
                case 8:
                    BoardView.this.timerDigit1.setImageResource(R.drawable.time8);
                    break;
                case 9:
                    BoardView.this.timerDigit1.setImageResource(R.drawable.time9);
                    break;
            }
            // Reposts itself to keep the display ticking. revealTile makes the first call
            // directly, on the calling thread.
            BoardView.this.timerHandler.postDelayed(BoardView.this.timerTask, BoardView.this.timerIntervalMillis);
        }
    }

    public void computeLayout(int width, int height) {
        // The width ratios are about 1/10, 1/11 and 1/12, matching the column counts configure
        // sets for Easy, Medium and Hard. Each height ratio times its row count (16, 18, 19) comes
        // to about 0.93, which together with the 0.07 header fills the height. Unknown names get
        // the Easy ratios. difficulty must be non-null, or the switch throws NullPointerException.
        switch (this.difficulty) {
            case "Medium":
                this.tileHeightRatio = 0.05167d;
                this.tileWidthRatio = 0.09090999999999999d;
                break;
            case "Easy":
                this.tileHeightRatio = 0.058120000000000005d;
                this.tileWidthRatio = 0.1d;
                break;
            case "Hard":
                this.tileHeightRatio = 0.048949999999999994d;
                this.tileWidthRatio = 0.0833333d;
                break;
            default:
                this.tileHeightRatio = 0.058120000000000005d;
                this.tileWidthRatio = 0.1d;
                break;
        }
        // The header takes 7% of the height and the tiles start below it. At 1080x1920 on Easy:
        // headerSize 134, tileWidth 108, tileHeight (int)(0.05812*1920) = 111, and 134 + 16*111 =
        // 1910 fits in 1920.
        this.headerSize = (int) (height * 0.07d);
        this.tileWidth = (int) (this.tileWidthRatio * width);
        this.tileHeight = (int) (this.tileHeightRatio * height);
        // Counter digits are each 5% of the width wide, starting at 24%, 29% and 34%, so they sit
        // edge to edge.
        this.hundredsDigitX = (float) (0.24d * width);
        this.tensDigitX = (float) (0.29d * width);
        this.onesDigitX = (float) (0.34d * width);
        this.scoreDigitWidth = (int) (0.05d * width);
        this.scoreDigitHeight = (int) (0.055d * height);
        this.scoreDigitY = (int) (height * 0.0075d);
        // Timer digits start at 61% and 66%, the 2%-wide colon at 71%, then the last two digits at
        // 72.5% and 77.5%.
        this.timerDigit1X = (float) (0.61d * width);
        this.timerDigit2X = (float) (0.66d * width);
        this.timerDigit3X = (float) (0.725d * width);
        this.timerDigit4X = (float) (0.775d * width);
        this.timerColonX = (float) (0.71d * width);
        this.timerDigitWidth = (int) (0.05d * width);
        this.timerDigitHeight = (int) (0.055d * height);
        this.timerDigitY = (int) (0.0075d * height);
        this.timerColonWidth = (int) (0.02d * width);
        // Centres the smiley, a square of headerSize. At width 1080 with header 134 it starts at x
        // = 473.
        this.smileyX = (width - this.headerSize) / 2.0f;
    }

    /**
     * Runs configure again with the stored difficulty and option flags. With clearOnReset set, it
     * removes and rebuilds the tiles and drops the board.
     */
    public void restart() {
        this.restartCount++;
        configure(this.difficulty, this.soundEnabled, this.vibrationEnabled, this.showStartMessage, this.questionMarksEnabled);
    }

    /**
     * "Medium" gives 2, "Hard" gives 3, and any other name, "Easy" included, gives 1. A null
     * difficulty throws NullPointerException.
     */
    public int getDifficultyLevel() {
        String str = this.difficulty;
        if (!str.equals("Medium")) {
            if (!str.equals("Hard")) {
                return 1;
            }
            return 3;
        }
        return 2;
    }

    /**
     * Returns -1 unless the board is solved. board must be non-null.
     */
    public int getPublishedMoves() {
        if (this.board.isSolved()) {
            return this.moveCount;
        }
        return -1;
    }

    /**
     * Returns -1 unless the board is solved, so an unfinished game reports no time.
     */
    public long getPublishedTimeMillis() {
        if (this.board.isSolved()) {
            return this.elapsedMillis;
        }
        return -1L;
    }

    /**
     * Starts a new game. It sets the grid size, tile size and options, resets the per-game state,
     * rebuilds or resets the views, and clears the board. Because the board is then null, the next
     * single tap creates it. The timer stops only if it was running.
     */
    public void configure(String difficulty, boolean allowSound, boolean allowVibration, boolean showStartMessage, boolean allowQuestionMarks) {
        this.difficulty = difficulty;
        // For an unknown name only mineCount changes, to 24, and rows and columns keep their
        // previous values.
        switch (difficulty) {
            case "Easy":
                this.rows = 16;
                this.columns = 10;
                this.mineCount = 20;
                break;
            case "Medium":
                this.rows = 18;
                this.columns = 11;
                this.mineCount = 30;
                break;
            case "Hard":
                this.rows = 19;
                this.columns = 12;
                this.mineCount = 50;
                break;
            default:
                this.mineCount = 24;
                break;
        }
        // An unknown name takes the default Easy ratios.
        switch (this.difficulty) {
            case "Easy":
                this.tileHeightRatio = 0.058120000000000005d;
                this.tileWidthRatio = 0.1d;
                break;
            case "Medium":
                this.tileHeightRatio = 0.05167d;
                this.tileWidthRatio = 0.09090999999999999d;
                break;
            case "Hard":
                this.tileHeightRatio = 0.048949999999999994d;
                this.tileWidthRatio = 0.0833333d;
                break;
            default:
                this.tileHeightRatio = 0.058120000000000005d;
                this.tileWidthRatio = 0.1d;
                break;
        }
        // Until onSizeChanged has run, width and height are 0. The tile size from the
        // constructor's design-size layout is then kept.
        if (this.width > 0 && this.height > 0) {
            this.tileWidth = (int) (this.tileWidthRatio * this.width);
            this.tileHeight = (int) (this.tileHeightRatio * this.height);
        }
        this.soundEnabled = allowSound;
        this.vibrationEnabled = allowVibration;
        this.showStartMessage = showStartMessage;
        this.questionMarksEnabled = allowQuestionMarks;
        this.firstTap = true;
        this.moveCount = 0;
        this.elapsedMillis = 0L;
        this.gameOver = false;
        // One Point is reused for every tile's position.
        Point p = new Point(0, 0);
        // Taking every tile out of the container means the stack lookup below finds none, so the
        // grid is rebuilt at the new shape and size.
        if (this.clearOnReset) {
            Iterator<TileImageView> it = this.tileViews.iterator();
            while (it.hasNext()) {
                this.container.removeView(it.next());
            }
            this.tileViews.clear();
        }
        // Tiles are inflated only when the container holds no view with the stack id. Otherwise
        // the tiles array is reused without new sizes or positions.
        if (this.container.findViewById(R.id.stack) == null) {
            for (int r = 0; r < this.rows; r++) {
                for (int c = 0; c < this.columns; c++) {
                    this.tiles[r][c] = (TileImageView) this.inflater.inflate(R.layout.stack, null);
                    this.tileViews.add(this.tiles[r][c]);
                    this.tiles[r][c].setRow(r);
                    this.tiles[r][c].setColumn(c);
                    this.tiles[r][c].setLayoutParams(new RelativeLayout.LayoutParams(this.tileWidth, this.tileHeight));
                    // Places each tile 1 px in from its cell corner. With 108x111 tiles and a 134
                    // header, tile (2,3) lands at x 325, y 357.
                    p.x = (this.tileWidth * c) + 1;
                    p.y = this.headerSize + (this.tileHeight * r) + 1;
                    this.tiles[r][c].setX(p.x);
                    this.tiles[r][c].setY(p.y);
                    // A final copy so that each listener reads its own tile's row and column.
                    final TileImageView tile = this.tiles[r][c];
                    this.tiles[r][c].setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View source, MotionEvent motion) {
                            // The row and column are recorded first because the detector's
                            // callbacks only see the MotionEvent. Returning true consumes every
                            // event, so the detector gets the whole down/up sequence it needs to
                            // report taps and long presses.
                            BoardView.this.touchRow = tile.getRow();
                            BoardView.this.touchColumn = tile.getColumn();
                            BoardView.this.gestureDetector.onTouchEvent(motion);
                            return true;
                        }
                    });
                    this.container.addView(this.tiles[r][c]);
                }
            }
        }
        // Every tile is reset to blank whether it was just built or reused.
        for (int r = 0; r < this.rows; r++) {
            for (int c = 0; c < this.columns; c++) {
                this.tiles[r][c].setImageResource(R.drawable.blank_tile);
                this.tiles[r][c].setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
        this.smileyButton.setImageResource(R.drawable.facesmile_2);
        this.smileyButton.setLayoutParams(new RelativeLayout.LayoutParams(this.headerSize, this.headerSize));
        this.smileyButton.setX(this.smileyX);
        this.smileyButton.setY(0.0f);
        // The counter digits are inflated and placed once, when the container has no score_digit
        // view. Later calls only reset their images, so they keep their first positions.
        if (this.container.findViewById(R.id.score_digit) == null) {
            this.hundredsDigit = (ImageView) this.inflater.inflate(R.layout.score_digit, null);
            this.tensDigit = (ImageView) this.inflater.inflate(R.layout.score_digit, null);
            this.onesDigit = (ImageView) this.inflater.inflate(R.layout.score_digit, null);
            this.hundredsDigit.setLayoutParams(new RelativeLayout.LayoutParams(this.scoreDigitWidth, this.scoreDigitHeight));
            this.hundredsDigit.setX(this.hundredsDigitX);
            this.hundredsDigit.setY(this.scoreDigitY);
            this.tensDigit.setLayoutParams(new RelativeLayout.LayoutParams(this.scoreDigitWidth, this.scoreDigitHeight));
            this.tensDigit.setX(this.tensDigitX);
            this.tensDigit.setY(this.scoreDigitY);
            this.onesDigit.setLayoutParams(new RelativeLayout.LayoutParams(this.scoreDigitWidth, this.scoreDigitHeight));
            this.onesDigit.setX(this.onesDigitX);
            this.onesDigit.setY(this.scoreDigitY);
            this.container.addView(this.hundredsDigit);
            this.container.addView(this.tensDigit);
            this.container.addView(this.onesDigit);
        }
        this.hundredsDigit.setImageResource(R.drawable.time0);
        this.hundredsDigit.setScaleType(ImageView.ScaleType.FIT_XY);
        this.tensDigit.setImageResource(R.drawable.time0);
        this.tensDigit.setScaleType(ImageView.ScaleType.FIT_XY);
        this.onesDigit.setImageResource(R.drawable.time0);
        this.onesDigit.setScaleType(ImageView.ScaleType.FIT_XY);
        // The timer views are created and placed once in the same way. Later calls only reset them
        // to 00:00.
        if (this.container.findViewById(R.id.timer_digit) == null) {
            this.timerDigit1 = (ImageView) this.inflater.inflate(R.layout.timer_digit, null);
            this.timerDigit2 = (ImageView) this.inflater.inflate(R.layout.timer_digit, null);
            this.timerDigit3 = (ImageView) this.inflater.inflate(R.layout.timer_digit, null);
            this.timerDigit4 = (ImageView) this.inflater.inflate(R.layout.timer_digit, null);
            this.timerColon = (ImageView) this.inflater.inflate(R.layout.timer_digit, null);
            this.timerDigit1.setLayoutParams(new RelativeLayout.LayoutParams(this.timerDigitWidth, this.timerDigitHeight));
            this.timerDigit1.setX(this.timerDigit1X);
            this.timerDigit1.setY(this.timerDigitY);
            this.timerDigit2.setLayoutParams(new RelativeLayout.LayoutParams(this.timerDigitWidth, this.timerDigitHeight));
            this.timerDigit2.setX(this.timerDigit2X);
            this.timerDigit2.setY(this.timerDigitY);
            this.timerColon.setLayoutParams(new RelativeLayout.LayoutParams(this.timerColonWidth, this.timerDigitHeight));
            this.timerColon.setX(this.timerColonX);
            this.timerColon.setY(this.timerDigitY);
            this.timerDigit3.setLayoutParams(new RelativeLayout.LayoutParams(this.timerDigitWidth, this.timerDigitHeight));
            this.timerDigit3.setX(this.timerDigit3X);
            this.timerDigit3.setY(this.timerDigitY);
            this.timerDigit4.setLayoutParams(new RelativeLayout.LayoutParams(this.timerDigitWidth, this.timerDigitHeight));
            this.timerDigit4.setX(this.timerDigit4X);
            this.timerDigit4.setY(this.timerDigitY);
            this.container.addView(this.timerDigit1);
            this.container.addView(this.timerDigit2);
            this.container.addView(this.timerDigit3);
            this.container.addView(this.timerDigit4);
            this.container.addView(this.timerColon);
        }
        this.timerDigit1.setImageResource(R.drawable.time0);
        this.timerDigit1.setScaleType(ImageView.ScaleType.FIT_XY);
        this.timerDigit2.setImageResource(R.drawable.time0);
        this.timerDigit2.setScaleType(ImageView.ScaleType.FIT_XY);
        this.timerColon.setImageResource(R.drawable.time_colon2);
        this.timerColon.setScaleType(ImageView.ScaleType.FIT_XY);
        this.timerDigit3.setImageResource(R.drawable.time0);
        this.timerDigit3.setScaleType(ImageView.ScaleType.FIT_XY);
        this.timerDigit4.setImageResource(R.drawable.time0);
        this.timerDigit4.setScaleType(ImageView.ScaleType.FIT_XY);
        // The counter starts at the full mine count, for example 020 on Easy.
        updateCounter(this.mineCount);
        if (this.timerRunning) {
            stopTimer();
        }
        // With the board cleared, refreshTiles does nothing and the next single tap creates a
        // fresh board.
        this.board = null;
        if (this.showStartMessage) {
            Toast toast = Toast.makeText(this.context, this.resources.getString(R.string.game_start_message), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Ends the game as won. The order is gameOver, then the timer stops, then the winning face,
     * then the win sound.
     */
    public void win() {
        this.gameOver = true;
        stopTimer();
        this.smileyButton.setImageResource(R.drawable.facewin_2);
        if (this.soundPool != null && this.soundEnabled) {
            this.soundPool.play(this.soundIds.get(1), 0.35f, 0.35f, 1, 0, 1.0f);
        }
        // record the finished game's result on the gameplay screen and submit it for valid levels
        GameplayFragment game = this.game;
        game.publishedTimeMillis = game.board.getPublishedTimeMillis();
        game.publishedMoves = game.board.getPublishedMoves();
        int difficultyLevel = game.board.getDifficultyLevel();
        game.difficultyLevel = difficultyLevel;
        // Only levels 1–3 are passed to scoreListener, and getDifficultyLevel as shown returns
        // nothing else.
        if (difficultyLevel >= 1 && difficultyLevel <= 3) {
            game.scoreListener.onGameFinished(difficultyLevel, game.publishedTimeMillis, game.publishedMoves);
        }
        // The dialog cannot be cancelled, so the player must pick reset or dismiss. Its message
        // takes moveCount and elapsedText.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setMessage(String.format(getResources().getString(R.string.win_dialog_message), this.moveCount, this.elapsedText));
        builder.setPositiveButton(R.string.reset_game, new RetryClickListener(this));
        builder.setNegativeButton(R.string.dismiss, new DialogDismissListener(this));
        builder.show();
    }

    /**
     * Opens the triggering cell, then every hidden mine without a flag (value 1 in the flags
     * array), so refreshTiles can draw them. Flagged mines stay hidden.
     */
    public void explode(int row, int column) {
        this.board.hidden[row][column] = 0;
        for (int r = 0; r < this.board.rows; r++) {
            for (int c = 0; c < this.board.columns; c++) {
                if (this.board.mines[r][c] == 1 && this.board.hidden[r][c] == 1 && this.board.flags[r][c] != 1) {
                    this.board.hidden[r][c] = 0;
                }
            }
        }
        this.gameOver = true;
        this.smileyButton.setImageResource(R.drawable.facedead_3);
        stopTimer();
        // Plays the sound under key 3 at 35% volume, once.
        if (this.soundPool != null && this.soundEnabled) {
            this.soundPool.play(this.soundIds.get(3), 0.35f, 0.35f, 1, 0, 1.0f);
        }
    }

    /**
     * Handles a tap on a cell. A hidden cell is either ignored when flagged, exploded when it is a
     * mine, or opened and flooded. An open numbered cell is chorded. An open zero does nothing.
     * The tap still counts as a move and plays the sound in every case.
     */
    public void revealTile(int row, int col) {
        if (this.gameOver) {
            return;
        }
        this.moveCount++;
        // The first reveal of a game starts the clock. Running the task once at once draws 00:00
        // and schedules the next tick.
        if (!this.timerRunning) {
            this.startTime = System.currentTimeMillis();
            this.timerRunning = true;
            this.timerTask.run();
        }
        if (this.soundPool != null && this.soundEnabled) {
            // Plays sample id 2 directly rather than looking it up in soundIds.
            this.soundPool.play(2, 0.35f, 0.35f, 1, 0, 1.0f);
        }
        if (this.board.hidden[row][col] == 1 && this.board.flags[row][col] == 1) {
            return;
        }
        if (this.board.hidden[row][col] == 1) {
            // A hidden unflagged mine explodes. Passing the tapped cell to refreshTiles lets it
            // draw bombdeath there.
            if (this.board.mines[row][col] == 1) {
                if (this.board.flags[row][col] == 1) {
                    return;
                }
                explode(row, col);
                refreshTiles(row, col, false);
                return;
            }
            // Shows the surprised face while revealing. ImageUpdater runs 300 ms later.
            this.smileyButton.setImageResource(R.drawable.faceoh_2);
            this.board.hidden[row][col] = 0;
            this.board.revealArea(row, col);
            refreshTiles(row, col, false);
            if (this.board.isSolved()) {
                win();
                return;
            } else {
                this.delayHandler.postDelayed(new ImageUpdater(this), 300L);
                return;
            }
        }
        // Chord on an open number, with three outcomes. If noFlaggedSafeNearby is false, the board
        // explodes. If noUnflaggedMineNearby holds, the neighbors are revealed and flooded.
        // Otherwise the hidden neighbors flash open until CellRedrawRunnable runs after 300 ms.
        if (this.board.adjacentCounts[row][col] > 0) {
            if (!this.board.noFlaggedSafeNearby(row, col)) {
                explode(row, col);
                refreshTiles(row, col, false);
            } else if (this.board.noUnflaggedMineNearby(row, col)) {
                this.board.revealNeighbors(row, col);
                this.board.revealArea(row, col);
                refreshTiles(row, col, false);
                if (this.board.isSolved()) {
                    win();
                }
            } else {
                refreshTiles(row, col, true);
                this.delayHandler.postDelayed(new CellRedrawRunnable(this, row, col), 300L);
            }
        } else {
            return;
        }
    }

    /**
     * Repaints every tile in the current rows x columns from the board's state. It does not change
     * the board. A null board means there is nothing to paint.
     */
    public void refreshTiles(int row, int column, boolean includeNeighbors) {
        if (this.board == null) {
            return;
        }
        for (int r = 0; r < this.rows; r++) {
            for (int c = 0; c < this.columns; c++) {
                if (this.board.isHidden(r, c) == 1) {
                    // Flag state 0 draws blank, 1 a flag and 2 a question mark. With
                    // includeNeighbors, unflagged hidden neighbors of (row, column) are drawn open
                    // instead.
                    switch (this.board.isFlagged(r, c)) {
                        case 0:
                            if (includeNeighbors) {
                                // True only for the eight cells around (row, column). Around
                                // (5,5), cell (4,6) matches, while (5,5) itself and (3,5) do not.
                                if ((Math.abs(row - r) == 1 && Math.abs(column - c) == 1) || ((Math.abs(row - r) == 0 && Math.abs(column - c) == 1) || (Math.abs(row - r) == 1 && Math.abs(column - c) == 0))) {
                                    this.tiles[r][c].setImageResource(R.drawable.open0);
                                    break;
                                } else {
                                    this.tiles[r][c].setImageResource(R.drawable.blank_tile);
                                    break;
                                }
                            } else {
                                this.tiles[r][c].setImageResource(R.drawable.blank_tile);
                                break;
                            }
                        case 1:
                            this.tiles[r][c].setImageResource(R.drawable.bombflagged);
                            break;
                        case 2:
                            this.tiles[r][c].setImageResource(R.drawable.bombquestion);
                            break;
                    }
                } else {
                    // An open cell shows its adjacent-mine count from 0 to 8.
                    switch (this.board.getAdjacentCount(r, c)) {
                        case 0:
                            this.tiles[r][c].setImageResource(R.drawable.open0);
                            break;
                        case 1:
                            this.tiles[r][c].setImageResource(R.drawable.open1);
                            break;
                        case 2:
                            this.tiles[r][c].setImageResource(R.drawable.open2);
                            break;
                        case 3:
                            this.tiles[r][c].setImageResource(R.drawable.open3);
                            break;
                        case 4:
                            this.tiles[r][c].setImageResource(R.drawable.open4);
                            break;
                        case 5:
                            this.tiles[r][c].setImageResource(R.drawable.open5);
                            break;
                        case 6:
                            this.tiles[r][c].setImageResource(R.drawable.open6);
                            break;
                        case 7:
                            this.tiles[r][c].setImageResource(R.drawable.open7);
                            break;
                        case 8:
                            this.tiles[r][c].setImageResource(R.drawable.open8);
                            break;
                    }
                }
                // At game over these checks run in order and a later match wins. The tapped
                // unflagged mine gets bombdeath, flagged mines keep the flag, other unflagged
                // mines get bombrevealed, and flags on safe cells get bombmisflagged.
                if (this.gameOver) {
                    if (r == row && c == column && this.board.isMine(r, c) == 1 && this.board.isFlagged(r, c) != 1) {
                        this.tiles[r][c].setImageResource(R.drawable.bombdeath);
                    }
                    if (this.board.isMine(r, c) == 1 && this.board.isFlagged(r, c) == 1) {
                        this.tiles[r][c].setImageResource(R.drawable.bombflagged);
                    }
                    if ((r != row || c != column) && this.board.isMine(r, c) == 1 && this.board.isFlagged(r, c) != 1) {
                        this.tiles[r][c].setImageResource(R.drawable.bombrevealed);
                    }
                    if (this.board.isMine(r, c) == 0 && this.board.isFlagged(r, c) == 1) {
                        this.tiles[r][c].setImageResource(R.drawable.bombmisflagged);
                    }
                    // Runs only on an unsolved board. isMine is already 0 here, so the last clause
                    // reduces to isFlagged != 1. Every hidden safe cell without a flag, question
                    // marks included, then shows its count.
                    if (!this.board.isSolved() && this.board.isMine(r, c) == 0 && this.board.isHidden(r, c) == 1 && (this.board.isMine(r, c) != 0 || this.board.isFlagged(r, c) != 1)) {
                        switch (this.board.getAdjacentCount(r, c)) {
                            case 0:
                                this.tiles[r][c].setImageResource(R.drawable.open0);
                                break;
                            case 1:
                                this.tiles[r][c].setImageResource(R.drawable.open1);
                                break;
                            case 2:
                                this.tiles[r][c].setImageResource(R.drawable.open2);
                                break;
                            case 3:
                                this.tiles[r][c].setImageResource(R.drawable.open3);
                                break;
                            case 4:
                                this.tiles[r][c].setImageResource(R.drawable.open4);
                                break;
                            case 5:
                                this.tiles[r][c].setImageResource(R.drawable.open5);
                                break;
                            case 6:
                                this.tiles[r][c].setImageResource(R.drawable.open6);
                                break;
                            case 7:
                                this.tiles[r][c].setImageResource(R.drawable.open7);
                                break;
                            case 8:
                                this.tiles[r][c].setImageResource(R.drawable.open8);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Removing the callback cancels any pending tick. It can be called when no tick is pending.
     */
    public final void stopTimer() {
        this.timerHandler.removeCallbacks(this.timerTask);
        this.timerRunning = false;
    }

    /**
     * Splits number into digits by integer division. 47 gives hundreds 0, tens 4 and ones 7; 305
     * gives 3, 0 and 5.
     */
    public final void updateCounter(int number) {
        int hundreds = (number / 10) / 10;
        int tens = (number - (hundreds * 100)) / 10;
        // Java division truncates toward zero, so -3 gives hundreds 0, tens 0 and ones -3. No case
        // matches -3, and the ones image stays as it was.
        int onesValue = (number - (tens * 10)) - (hundreds * 100);
        switch (onesValue) {
            case 0:
                this.onesDigit.setImageResource(R.drawable.time0);
                break;
            case 1:
                this.onesDigit.setImageResource(R.drawable.time1);
                break;
            case 2:
                this.onesDigit.setImageResource(R.drawable.time2);
                break;
            case 3:
                this.onesDigit.setImageResource(R.drawable.time3);
                break;
            case 4:
                this.onesDigit.setImageResource(R.drawable.time4);
                break;
            case 5:
                this.onesDigit.setImageResource(R.drawable.time5);
                break;
            case 6:
                this.onesDigit.setImageResource(R.drawable.time6);
                break;
            case 7:
                this.onesDigit.setImageResource(R.drawable.time7);
                break;
            case 8:
                this.onesDigit.setImageResource(R.drawable.time8);
                break;
            case 9:
                this.onesDigit.setImageResource(R.drawable.time9);
                break;
        }
        switch (tens) {
            case 0:
                this.tensDigit.setImageResource(R.drawable.time0);
                break;
            case 1:
                this.tensDigit.setImageResource(R.drawable.time1);
                break;
            case 2:
                this.tensDigit.setImageResource(R.drawable.time2);
                break;
            case 3:
                this.tensDigit.setImageResource(R.drawable.time3);
                break;
            case 4:
                this.tensDigit.setImageResource(R.drawable.time4);
                break;
            case 5:
                this.tensDigit.setImageResource(R.drawable.time5);
                break;
            case 6:
                this.tensDigit.setImageResource(R.drawable.time6);
                break;
            case 7:
                this.tensDigit.setImageResource(R.drawable.time7);
                break;
            case 8:
                this.tensDigit.setImageResource(R.drawable.time8);
                break;
            case 9:
                this.tensDigit.setImageResource(R.drawable.time9);
                break;
        }
        // Numbers of 1000 or more make hundreds 10 or more, which falls to default and leaves the
        // hundreds image unchanged.
        switch (hundreds) {
            case 0:
                this.hundredsDigit.setImageResource(R.drawable.time0);
                return;
            case 1:
                this.hundredsDigit.setImageResource(R.drawable.time1);
                return;
            case 2:
                this.hundredsDigit.setImageResource(R.drawable.time2);
                return;
            case 3:
                this.hundredsDigit.setImageResource(R.drawable.time3);
                return;
            case 4:
                this.hundredsDigit.setImageResource(R.drawable.time4);
                return;
            case 5:
                this.hundredsDigit.setImageResource(R.drawable.time5);
                return;
            case 6:
                this.hundredsDigit.setImageResource(R.drawable.time6);
                return;
            case 7:
                this.hundredsDigit.setImageResource(R.drawable.time7);
                return;
            case 8:
                this.hundredsDigit.setImageResource(R.drawable.time8);
                return;
            case 9:
                this.hundredsDigit.setImageResource(R.drawable.time9);
                return;
            default:
                return;
        }
    }

    /**
     * Vibrates for 100 ms when vibration is enabled. Callers also check the flag, so this check
     * repeats theirs.
     */
    public void vibrate() {
        if (this.vibrationEnabled) {
            Vibrator v = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100L);
        }
    }

    /**
     * Turns gestures into game actions on the cell last recorded in touchRow and touchColumn.
     */
    public class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true from onDown keeps the detector tracking the gesture, so it can later
         * report a tap or a long press.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            int r = BoardView.this.touchRow;
            // Checks the recorded cell against the current grid before using it. Out-of-range
            // cells are consumed and ignored.
            if (r >= 0 && r < BoardView.this.rows) {
                int c = BoardView.this.touchColumn;
                if (c >= 0 && c < BoardView.this.columns) {
                    if (BoardView.this.firstTap) {
                        // The board is built with the tapped cell before revealTile runs, because
                        // revealTile reads the board's arrays. firstTap is cleared only
                        // afterwards.
                        BoardView.this.board = new MinesweeperBoard(r, c, BoardView.this.rows, BoardView.this.columns, BoardView.this.mineCount);
                        BoardView.this.revealTile(r, c);
                        BoardView.this.firstTap = false;
                    } else {
                        BoardView.this.revealTile(r, c);
                    }
                } else {
                    return true;
                }
            } else {
                return true;
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Long presses do nothing until the first tap has created the board.
            if (!BoardView.this.firstTap) {
                int r = BoardView.this.touchRow;
                int c = BoardView.this.touchColumn;
                TileImageView tile = BoardView.this.tiles[r][c];
                // A hidden cell cycles its flag. Each accepted press counts as a move, plays the
                // sound and can finish the game through isSolved.
                if (BoardView.this.board.hidden[r][c] == 1 && !BoardView.this.gameOver) {
                    BoardView.this.moveCount++;
                    if (BoardView.this.questionMarksEnabled) {
                        // With question marks the cycle is 0 → 1 → 2 → 0; without them it is 0 ↔
                        // 1.
                        switch (BoardView.this.board.flags[r][c]) {
                            case 0:
                                // A new flag is placed only while countFlags is below mineCount.
                                // With 20 mines and 20 flags the cell stays unflagged, but the
                                // move is still counted and the sound still plays.
                                if (BoardView.this.board.countFlags() < BoardView.this.mineCount) {
                                    BoardView.this.board.flags[r][c] = 1;
                                    tile.setImageResource(R.drawable.bombflagged);
                                    // The counter shows remainingMines from the board after each
                                    // change.
                                    BoardView.this.updateCounter(BoardView.this.board.remainingMines());
                                    if (BoardView.this.vibrationEnabled) {
                                        BoardView.this.vibrate();
                                        break;
                                    }
                                }
                                break;
                            case 1:
                                BoardView.this.board.flags[r][c] = 2;
                                tile.setImageResource(R.drawable.bombquestion);
                                BoardView.this.updateCounter(BoardView.this.board.remainingMines());
                                if (BoardView.this.vibrationEnabled) {
                                    BoardView.this.vibrate();
                                    break;
                                }
                                break;
                            case 2:
                                BoardView.this.board.flags[r][c] = 0;
                                tile.setImageResource(R.drawable.blank_tile);
                                BoardView.this.updateCounter(BoardView.this.board.remainingMines());
                                if (BoardView.this.vibrationEnabled) {
                                    BoardView.this.vibrate();
                                    break;
                                }
                                break;
                        }
                    } else {
                        switch (BoardView.this.board.flags[r][c]) {
                            case 0:
                                if (BoardView.this.board.countFlags() < BoardView.this.mineCount) {
                                    BoardView.this.board.flags[r][c] = 1;
                                    tile.setImageResource(R.drawable.bombflagged);
                                    BoardView.this.updateCounter(BoardView.this.board.remainingMines());
                                    if (BoardView.this.vibrationEnabled) {
                                        BoardView.this.vibrate();
                                        break;
                                    }
                                }
                                break;
                            case 1:
                                BoardView.this.board.flags[r][c] = 0;
                                tile.setImageResource(R.drawable.blank_tile);
                                BoardView.this.updateCounter(BoardView.this.board.remainingMines());
                                if (BoardView.this.vibrationEnabled) {
                                    BoardView.this.vibrate();
                                    break;
                                }
                                break;
                        }
                    }
                    if (BoardView.this.soundPool != null && BoardView.this.soundEnabled) {
                        BoardView.this.soundPool.play(2, 0.35f, 0.35f, 1, 0, 1.0f);
                    }
                    if (BoardView.this.board.isSolved()) {
                        BoardView.this.win();
                    }
                }
                // A long press on an open numbered cell chords as revealTile does, with vibration
                // added. A failed chord waits 500 ms, not 300 ms, before CellUpdateRunnable. This
                // path changes neither moveCount nor the timer.
                if (BoardView.this.board.hidden[r][c] == 0 && !BoardView.this.gameOver && BoardView.this.board.adjacentCounts[r][c] > 0) {
                    if (!BoardView.this.board.noFlaggedSafeNearby(r, c)) {
                        BoardView.this.explode(r, c);
                        BoardView.this.refreshTiles(r, c, false);
                        if (BoardView.this.vibrationEnabled) {
                            BoardView.this.vibrate();
                        }
                    } else if (BoardView.this.board.noUnflaggedMineNearby(r, c)) {
                        BoardView.this.board.revealNeighbors(r, c);
                        BoardView.this.board.revealArea(r, c);
                        BoardView.this.refreshTiles(r, c, false);
                        if (BoardView.this.vibrationEnabled) {
                            BoardView.this.vibrate();
                        }
                        if (BoardView.this.board.isSolved()) {
                            BoardView.this.win();
                        }
                    } else {
                        if (BoardView.this.vibrationEnabled) {
                            BoardView.this.vibrate();
                        }
                        BoardView.this.refreshTiles(r, c, true);
                        BoardView.this.delayHandler.postDelayed(new CellUpdateRunnable(BoardView.this, r, c), 500L);
                    }
                }
            }
        }
    }
}
