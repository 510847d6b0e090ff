// Stand-in for Play services' GoogleSignInResult (shrunk name c.b.a.b.b.a.d.b_2): b its status,
// c the account, null on failure.
package c.b.a.b.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class b_2 implements Result {
    public final Status b;
    public final GoogleSignInAccount c;

    public b_2(GoogleSignInAccount account, Status status) {
        c = account;
        b = status;
    }

    @Override
    public Status getStatus() {
        return b;
    }
}
