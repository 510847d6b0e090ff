// Stand-in for Play services' status-to-exception mapper (shrunk name c.b.a.b.d.o.n).
package c.b.a.b.d.o;

import com.google.android.gms.common.api.Status;

public final class n {
    public static final n a = new n();

    public Exception a(Status status) {
        return c.b.a.b.c.a_2.y(status);
    }
}
