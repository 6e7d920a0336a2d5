/*
 * Carries a web page URL and its title through intent extras as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order: url, then title.
 */
package com.valtemex.melody.ui.web

import android.os.Parcel
import android.os.Parcelable

class CommonWebParams(
    val url: String,
    val title: String
) : Parcelable {

    /**
     * A null string read back becomes "", so CommonWebActivity's isNotEmpty check treats it as no
     * title.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonWebParams> {
        override fun createFromParcel(parcel: Parcel): CommonWebParams {
            return CommonWebParams(parcel)
        }

        override fun newArray(size: Int): Array<CommonWebParams?> {
            return arrayOfNulls(size)
        }
    }
}
