/*
 * Carries one account flag across Parcels as a single byte: true is written as 1 and false as 0,
 * and any nonzero byte reads back as true.
 */
package com.valtemex.melody.account;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountDetail implements Parcelable {
    /** Whether coin amounts show their cents. */
    public boolean showFraction;

    public AccountDetail() {
    }

    protected AccountDetail(Parcel in) {
        showFraction = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showFraction ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by name to rebuild instances; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<AccountDetail> CREATOR = new Creator<AccountDetail>() {
        @Override
        public AccountDetail createFromParcel(Parcel source) {
            return new AccountDetail(source);
        }

        @Override
        public AccountDetail[] newArray(int size) {
            return new AccountDetail[size];
        }
    };
}
