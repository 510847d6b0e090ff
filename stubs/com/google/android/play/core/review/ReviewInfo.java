// Stand-in for Play Core's ReviewInfo: a() the intent that opens the review flow.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    public final PendingIntent a;

    public ReviewInfo(PendingIntent intent) {
        a = intent;
    }

    public PendingIntent a() {
        return a;
    }
}
