// Stand-in for Play Core's review request (shrunk name c.b.a.d.a.f.f_2): finishes the task source
// with a ReviewInfo whose intent opens the store's review flow for this app.
package c.b.a.d.a.f;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.play.core.review.ReviewInfo;

public final class f_2 implements Runnable {
    public final h_2 a;
    public final c.b.a.d.a.h.n<ReviewInfo> c;

    public f_2(h_2 service, c.b.a.d.a.h.n<?> request, c.b.a.d.a.h.n<ReviewInfo> source) {
        a = service;
        c = source;
    }

    @Override
    public void run() {
        Intent review = new Intent("com.google.android.finsky.REVIEW").setPackage(h_2.STORE)
                .putExtra("packageName", a.c_4);
        c.a.a(new ReviewInfo(PendingIntent.getActivity(a.context, 0, review, PendingIntent.FLAG_IMMUTABLE)));
    }
}
