// Stand-in for AndroidX's GestureDetectorCompat: hands on to android.view.GestureDetector.
package androidx.core.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Passes each touch event to a platform GestureDetector.
 */
public class GestureDetectorCompat {
    public final GestureDetector a;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        a = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return a.onTouchEvent(event);
    }
}
