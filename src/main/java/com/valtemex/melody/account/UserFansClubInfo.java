/*
 * A Parcelable with no fields: writing adds nothing to the Parcel and reading consumes nothing, so
 * an unparcelled instance equals a fresh one.
 */
package com.valtemex.melody.account;

import android.os.Parcel;
import android.os.Parcelable;

public class UserFansClubInfo implements Parcelable {
    public UserFansClubInfo() {
    }

    protected UserFansClubInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds CREATOR by name when it rebuilds an instance from a Parcel.
     */
    public static final Creator<UserFansClubInfo> CREATOR = new Creator<UserFansClubInfo>() {
        @Override
        public UserFansClubInfo createFromParcel(Parcel source) {
            return new UserFansClubInfo(source);
        }

        @Override
        public UserFansClubInfo[] newArray(int size) {
            return new UserFansClubInfo[size];
        }
    };
}
