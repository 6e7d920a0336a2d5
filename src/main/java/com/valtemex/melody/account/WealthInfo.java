/*
 * Carries a level and a gray flag across Parcels, writing the level as an int and the flag as one
 * byte, 1 for true.
 */
package com.valtemex.melody.account;

import android.os.Parcel;
import android.os.Parcelable;

public class WealthInfo implements Parcelable {
    public int level;
    public boolean gray;

    public WealthInfo() {
    }

    /**
     * Reads in the exact order writeToParcel writes, int then byte; if either side changed its
     * order, every field after that point would be misread.
     */
    protected WealthInfo(Parcel in) {
        level = in.readInt();
        gray = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeByte((byte) (gray ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WealthInfo> CREATOR = new Creator<WealthInfo>() {
        @Override
        public WealthInfo createFromParcel(Parcel source) {
            return new WealthInfo(source);
        }

        @Override
        public WealthInfo[] newArray(int size) {
            return new WealthInfo[size];
        }
    };
}
