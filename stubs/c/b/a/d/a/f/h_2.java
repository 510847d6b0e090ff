// Stand-in for Play Core's review service (shrunk name c.b.a.d.a.f.h_2): b, the connection to the
// Play Store app, is null when that app (com.android.vending) is not installed.
package c.b.a.d.a.f;

import android.content.Context;
import android.content.pm.PackageManager;

public final class h_2 {
    public static final c.b.a.d.a.d.f_2 a = new c.b.a.d.a.d.f_2("ReviewService");
    static final String STORE = "com.android.vending";

    public final Context context;
    public final String c_4;
    public final Connection b;

    /** The store connection: a(request) runs a request. */
    public static final class Connection {
        public void a(Runnable request) {
            request.run();
        }
    }

    public h_2(Context context) {
        this.context = context;
        c_4 = context.getPackageName();
        Connection connection;
        try {
            context.getPackageManager().getPackageInfo(STORE, 0);
            connection = new Connection();
        } catch (PackageManager.NameNotFoundException e) {
            connection = null;
        }
        b = connection;
    }
}
