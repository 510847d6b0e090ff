// Stand-in for AppCompat's AlertDialog (shrunk name b.b.c.g_2): its builder a_2 fills
// AlertController.b_2 and b() builds and shows the platform's android.app.AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g_2 {
    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        public AlertDialog b() {
            return new AlertDialog.Builder(a.a)
                    .setTitle(a.d)
                    .setMessage(a.f)
                    .setPositiveButton(a.g, a.h)
                    .setNeutralButton(a.i, a.j)
                    .setCancelable(a.k)
                    .show();
        }
    }
}
