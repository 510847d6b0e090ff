/*
 * Task callback that ignores the task it receives and sends the owning handler's fragment back to
 * the main menu through its navigation listener.
 */
package app.ui;

import c.b.a.d.a.h.r;

public final class ReviewTaskListener implements c.b.a.d.a.h.a_2 {
    public final ReviewClickListener.DialogHandler owner;

    public ReviewTaskListener(ReviewClickListener.DialogHandler handler) {
        owner = handler;
    }

    @Override
    public final void a(r task) {
        owner.outer.fragment.navListener.onMainMenu();
    }
}
