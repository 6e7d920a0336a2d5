/*
 * Holds the rich content of one AI chat message: a type code, video, image and audio lists, text
 * and mentioned users. toJson turns it into JSON with Gson, and the Parcelable members move it
 * between Android components. The parcel constructor must read fields in the same order that
 * writeToParcel writes them. atUsers is written into the parcel as a JSON string rather than as
 * typed objects, so both sides have to change together.
 */
package com.valtemex.melody.api.restapi.model.home.ai

import android.os.Parcel
import android.os.Parcelable

import com.valtemex.melody.api.restapi.requestbody.MentionUser
import com.valtemex.melody.api.restapi.requestbody.SendPostMessageBody

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AiChatContentBean() : Parcelable {

    var type: Int = 0
    var videos: List<SendPostMessageBody.MediaBean>? = null
    var images: List<SendPostMessageBody.MediaBean>? = null
    var audios: List<SendPostMessageBody.Audio>? = null
    var text: String? = null
    var atUsers: List<MentionUser>? = null

    /**
     * Gson writes every field, including atUsers.
     */
    fun toJson(): String {
        val json = Gson().toJson(this)
        return json
    }

    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        videos = parcel.createTypedArrayList(SendPostMessageBody.MediaBean.CREATOR)
        images = parcel.createTypedArrayList(SendPostMessageBody.MediaBean.CREATOR)
        audios = parcel.createTypedArrayList(SendPostMessageBody.Audio.CREATOR)
        text = parcel.readString()
        // A null string, written when atUsers was null, leaves atUsers null. Otherwise Gson
        // rebuilds the list through a TypeToken, so the element type survives erasure.
        atUsers = parcel.readString()?.let {
            Gson().fromJson<List<MentionUser>>(it, object : TypeToken<List<MentionUser>>() {}.type)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // A null list is written as a marker that createTypedArrayList reads back as null.
        parcel.writeTypedList(videos)
        parcel.writeTypedList(images)
        parcel.writeTypedList(audios)
        parcel.writeString(text)
        parcel.writeString(atUsers?.let { Gson().toJson(it) })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiChatContentBean> {
        override fun createFromParcel(parcel: Parcel): AiChatContentBean {
            return AiChatContentBean(parcel)
        }

        override fun newArray(size: Int): Array<AiChatContentBean?> {
            return arrayOfNulls(size)
        }
    }


}
