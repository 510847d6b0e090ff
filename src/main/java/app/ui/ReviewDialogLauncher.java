/*
 * Callback for a finished review-info task. When the task succeeds, it builds an Intent for Play
 * Core's PlayCoreDialogWrapperActivity and starts it. The Intent carries three things: the
 * review's PendingIntent, the activity's current system UI visibility flags, and a b_2 receiver
 * built from the manager's b field and a fresh n holder. It then registers a ReviewTaskListener on
 * the holder's task through e_2.a, and that listener sends the fragment back to the main menu.
 */
package app.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import c.b.a.d.a.f.b_2;
import c.b.a.d.a.f.c_2;
import c.b.a.d.a.h.e_2;
import c.b.a.d.a.h.g_2;
import c.b.a.d.a.h.n;
import c.b.a.d.a.h.r;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ReviewDialogLauncher implements c.b.a.d.a.h.a_2 {
    public final ReviewClickListener.DialogHandler dialogListener;
    public final c_2 reviewManager;

    public ReviewDialogLauncher(ReviewClickListener.DialogHandler listener, c_2 manager) {
        this.dialogListener = listener;
        this.reviewManager = manager;
    }

    @Override
    public final void a(r task) {
        // Shows the review flow through Play Core's dialog wrapper activity
        // and waits for its result.
        // When e() is false, nothing is shown and no completion listener is attached.
        if (task.e()) {
            ReviewInfo info = (ReviewInfo) task.d();
            Activity activity = dialogListener.outer.fragment.getActivity();
            PendingIntent pendingIntent = info.a();
            // Throws NullPointerException before any Intent is built if no manager was supplied,
            // since its b field is read below.
            Objects.requireNonNull(reviewManager);
            final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", pendingIntent);
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            final n resultHolder = new n<>();
            intent.putExtra("result_receiver", new b_2(reviewManager.b, resultHolder));
            activity.startActivity(intent);
            r resultTask = resultHolder.a;
            ReviewTaskListener completionListener = new ReviewTaskListener(dialogListener);
            Executor executor = e_2.a;
            resultTask.b.a(new g_2<>(executor, completionListener));
            resultTask.c();
        }
    }
}
