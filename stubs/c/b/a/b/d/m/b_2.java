// Stand-in for Play services' ApiException (shrunk name c.b.a.b.d.m.b_2): b is its Status.
package c.b.a.b.d.m;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status b;

    public b_2(Status status) {
        super(status.h + ": " + (status.i != null ? status.i : ""));
        b = status;
    }
}
