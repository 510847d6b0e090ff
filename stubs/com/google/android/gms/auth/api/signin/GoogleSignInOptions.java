// Stand-in for Play services' GoogleSignInOptions: the scopes (j), account (k), token flags (l to
// n), client id and domain (o, p), extensions (q) and session id (r) that a sign-in asks for.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Play services' options compare equal by scopes, account, flags and client id. Here equals and
 * hashCode are not overridden, so two options are equal only when they are the same object.
 */
public final class GoogleSignInOptions implements Parcelable {
    public static final Scope c_4 = new Scope("openid");
    public static final Scope d = new Scope("https://www.googleapis.com/auth/games");
    public static final Scope e = new Scope("https://www.googleapis.com/auth/games_lite");
    /** The default options for a games sign-in. */
    public static final GoogleSignInOptions g = new GoogleSignInOptions(3,
            new ArrayList<>(Collections.singletonList(e)), null, false, false, false, null, null,
            new HashMap<>(), null);

    public final int i;
    public final ArrayList<Scope> j;
    public final Account k;
    public final boolean l;
    public final boolean m;
    public final boolean n;
    public final String o;
    public final String p;
    public final ArrayList<c.b.a.b.b.a.d.c.a_2> q;
    public final String r;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account,
                               boolean idTokenRequested, boolean forceCodeForRefreshToken,
                               boolean serverAuthCodeRequested, String serverClientId,
                               String hostedDomain, Map<Integer, c.b.a.b.b.a.d.c.a_2> extensions,
                               String logSessionId) {
        i = version;
        j = scopes;
        k = account;
        l = idTokenRequested;
        m = forceCodeForRefreshToken;
        n = serverAuthCodeRequested;
        o = serverClientId;
        p = hostedDomain;
        q = new ArrayList<>(extensions.values());
        r = logSessionId;
    }

    /** The extensions by their type. */
    public static Map<Integer, c.b.a.b.b.a.d.c.a_2> t1(List<c.b.a.b.b.a.d.c.a_2> extensions) {
        Map<Integer, c.b.a.b.b.a.d.c.a_2> byType = new HashMap<>();
        for (c.b.a.b.b.a.d.c.a_2 extension : extensions) {
            byType.put(extension.a, extension);
        }
        return byType;
    }

    /** The scopes asked for. */
    public ArrayList<Scope> r1() {
        return new ArrayList<>(j);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(i);
        List<String> scopes = new ArrayList<>();
        for (Scope scope : j) {
            scopes.add(scope.a);
        }
        out.writeStringList(scopes);
        out.writeParcelable(k, flags);
        out.writeBooleanArray(new boolean[] {l, m, n});
        out.writeString(o);
        out.writeString(p);
        // Only each extension's type is parcelled, and createFromParcel rebuilds each extension
        // from its type alone. Play services' options parcel the whole extension objects.
        int[] types = new int[q.size()];
        for (int index = 0; index < types.length; index++) {
            types[index] = q.get(index).a;
        }
        out.writeIntArray(types);
        out.writeString(r);
    }

    public static final Creator<GoogleSignInOptions> CREATOR = new Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel in) {
            int version = in.readInt();
            ArrayList<Scope> scopes = new ArrayList<>();
            for (String uri : in.createStringArrayList()) {
                scopes.add(new Scope(uri));
            }
            Account account = in.readParcelable(Account.class.getClassLoader());
            boolean[] flags = in.createBooleanArray();
            String serverClientId = in.readString();
            String hostedDomain = in.readString();
            Map<Integer, c.b.a.b.b.a.d.c.a_2> extensions = new HashMap<>();
            for (int type : in.createIntArray()) {
                extensions.put(type, new c.b.a.b.b.a.d.c.a_2(type));
            }
            return new GoogleSignInOptions(version, scopes, account, flags[0], flags[1], flags[2],
                    serverClientId, hostedDomain, extensions, in.readString());
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };
}
