/*
 * A Parcelable that has no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so any parcel round trip yields a plain new instance.
 */
package com.valtemex.melody.api.restapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftSender implements Parcelable {
    public GiftSender() {
    }

    protected GiftSender(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field the platform reads to rebuild instances and arrays.
     */
    public static final Creator<GiftSender> CREATOR = new Creator<GiftSender>() {
        @Override
        public GiftSender createFromParcel(Parcel source) {
            return new GiftSender(source);
        }

        @Override
        public GiftSender[] newArray(int size) {
            return new GiftSender[size];
        }
    };
}
