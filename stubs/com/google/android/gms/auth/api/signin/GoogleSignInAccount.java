// Stand-in for Play services' GoogleSignInAccount: id, e-mail, display name and expiry (i, in
// seconds).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInAccount implements Parcelable {
    public final String a;
    public final String b;
    public final String c;
    public final long i;

    public GoogleSignInAccount(String id, String email, String displayName, long expirySeconds) {
        a = id;
        b = email;
        c = displayName;
        i = expirySeconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only these four fields are parcelled. Play services' account also parcels its tokens,
        // photo URL and granted scopes.
        out.writeString(a);
        out.writeString(b);
        out.writeString(c);
        out.writeLong(i);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
