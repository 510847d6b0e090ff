// Stand-in for Play services' Status: a status code (h) with an optional message.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable, Result {
    public static final Status b = new Status(0, null);
    public static final Status d = new Status(8, null);

    public final int h;
    public final String i;

    public Status(int code, String message) {
        h = code;
        i = message;
    }

    /** Whether the status tells of success. */
    public boolean r1() {
        return h <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + h + ", statusMessage=" + i + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This stub writes only the code and message, as a plain int and string, unlike Play
        // services, whose Status also carries a resolution intent and uses its own parcel layout.
        out.writeInt(h);
        out.writeString(i);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
