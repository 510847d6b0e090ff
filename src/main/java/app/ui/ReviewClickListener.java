/*
 * Handles taps on the smiley by asking for confirmation in an AlertDialog. When the user taps OK,
 * one time in ten it enables the review dialog activity, builds a review manager and requests an
 * in-app review, and hands the outcome to a ReviewDialogLauncher. The other nine times it restarts
 * the board. Cancel does nothing.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import c.b.a.d.a.h.r;

import java.util.concurrent.Executor;

import net.garrolix.minesweeper.R;

public class ReviewClickListener implements View.OnClickListener {
        public ReviewClickListener(GameplayFragment gameplayFragment) {
                fragment = gameplayFragment;
        }

        /**
         * Gives access to the board, for the dialog context and restart, and to the fragment's
         * context, for the package manager and review manager.
         */
        public final GameplayFragment fragment;

        /**
         * The confirm listener, which hands itself to ReviewDialogLauncher; outer is this click
         * listener.
         */
        public abstract class DialogHandler implements DialogInterface.OnClickListener {
            public final ReviewClickListener outer = ReviewClickListener.this;
        }

        @Override
        public void onClick(View view) {
            // Reads fragment.board, so the smiley only works after the fragment's T has built the
            // board.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(fragment.board.getContext());
            builder1.setTitle(R.string.are_you_sure);
            builder1.setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

            builder1.setPositiveButton(R.string.ok,
                    new DialogHandler() {
                        public void onClick(DialogInterface dialog, int id) {
                            // nextInt(10) returns a value from 0 to 9, so the review branch runs
                            // for exactly one value out of ten; the other nine values restart the
                            // board.
                            if (GameplayFragment.RANDOM.nextInt(10) == 7) {
                                Context context = fragment.context;
                                // make sure Play Core's dialog activity is enabled
                                c.b.a.c.a_2.L(context.getPackageManager(),
                                        new ComponentName(context.getPackageName(),
                                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
                                Context applicationContext = context.getApplicationContext();
                                // The application context is used when it is available; the
                                // fragment's context is the fallback if getApplicationContext
                                // returns null.
                                Context reviewContext = applicationContext != null ? applicationContext : context;
                                final c.b.a.d.a.f.c_2 reviewManager = new c.b.a.d.a.f.c_2(new c.b.a.d.a.f.h_2(reviewContext));
                                // request the in-app review flow
                                c.b.a.d.a.f.h_2 reviewService = reviewManager.a;
                                c.b.a.d.a.d.f_2 logger = c.b.a.d.a.f.h_2.a;
                                logger.b(4, "requestInAppReview (%s)", new Object[]{reviewService.c_4});
                                r request;
                                // A null reviewService.b is logged as the Play Store being missing
                                // or not the official version, and request becomes a new r given
                                // the e_2 error; otherwise request is taken from taskSource after
                                // the f_2 call is posted to b.
                                if (reviewService.b == null) {
                                    logger.b(6, "Play Store app is either not installed or not the official version", new Object[0]);
                                    c.b.a.d.a.f.e_2 error = new c.b.a.d.a.f.e_2();
                                    request = new r<>();
                                    request.b(error);
                                } else {
                                    c.b.a.d.a.h.n taskSource = new c.b.a.d.a.h.n<>();
                                    reviewService.b.a(new c.b.a.d.a.f.f_2(reviewService, taskSource, taskSource));
                                    request = taskSource.a;
                                }
                                // launch the review dialog once the request completes
                                ReviewDialogLauncher launcher = new ReviewDialogLauncher(this, reviewManager);
                                Executor executor = c.b.a.d.a.h.e_2.a;
                                // The launcher is registered on request in both branches, the
                                // error case included, before request.c() is called.
                                request.b.a(new c.b.a.d.a.h.g_2<>(executor, launcher));
                                request.c();
                            } else {
                                fragment.board.restart();
                            }
                        }
                    });
            builder1.show();
        }

}
