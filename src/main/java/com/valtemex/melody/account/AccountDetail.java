package com.valtemex.melody.account;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountDetail implements Parcelable {
    public AccountDetail() {
    }

    protected AccountDetail(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
