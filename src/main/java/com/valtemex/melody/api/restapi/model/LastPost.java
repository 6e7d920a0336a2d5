/*
 * A Parcelable without fields: nothing is written to or read from the Parcel, so an unparcelled
 * copy holds nothing beyond a new instance.
 */
package com.valtemex.melody.api.restapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LastPost implements Parcelable {
    public LastPost() {
    }

    protected LastPost(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform rebuilds instances through this static CREATOR, found by its name.
     */
    public static final Creator<LastPost> CREATOR = new Creator<LastPost>() {
        @Override
        public LastPost createFromParcel(Parcel source) {
            return new LastPost(source);
        }

        @Override
        public LastPost[] newArray(int size) {
            return new LastPost[size];
        }
    };
}
