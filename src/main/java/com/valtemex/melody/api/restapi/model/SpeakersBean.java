/*
 * Describes a speaker on a microphone position in a room. It converts to the account UserInfo type
 * and travels as a Parcelable, including nested inside the RoomsBean parcel. The parcel
 * constructor must read values in the same order that writeToParcel writes them.
 */
package com.valtemex.melody.api.restapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtemex.melody.account.UserInfo;

/**
 * 说话者
 */

public class SpeakersBean implements Parcelable {

    public long userId;
    public String nickname;
    public String avatar;
    public Integer role;
    public Long rtcUid;
    public int gender;
    public boolean newUser;
    public String colorName;
    public int colorValue;
    public int position;//麦位
    public long partyCoin;
    public boolean roomAssistant;
    public int intimacyLevelForMe;
    public String avatarFrame;

    public boolean offline;//是否离线

    /**
     * rtcUid goes into a freshly created UserInfo.ExtBean rather than a top-level field, and
     * intimacyLevelForMe is stored as UserInfo.intimacyLevel.
     */
    public UserInfo toUserInfo(){
        UserInfo userInfo = new UserInfo();
        userInfo.userId = userId;
        userInfo.nickname = nickname;
        userInfo.gender = gender;
        userInfo.avatar = avatar;
        userInfo.role = role;
        userInfo.newUser = newUser;
        userInfo.ext = new UserInfo.ExtBean();
        userInfo.ext.rtcUid = rtcUid;
        userInfo.colorValue = colorValue;
        userInfo.colorName = colorName;
        userInfo.position = position;
        userInfo.partyCoin = partyCoin;
        userInfo.roomAssistant = roomAssistant;
        userInfo.intimacyLevel = intimacyLevelForMe;
        userInfo.offline = offline;
        userInfo.avatarFrame = avatarFrame;
        return userInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        // Nullable role and rtcUid are each preceded by a presence byte (0 = null, 1 = present),
        // and the value is written only when it is present.
        if (this.role == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.role);
        }
        if (this.rtcUid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.rtcUid);
        }
        dest.writeInt(this.gender);
        dest.writeByte(this.newUser ? (byte) 1 : (byte) 0);
        dest.writeString(this.colorName);
        dest.writeInt(this.colorValue);
        dest.writeInt(this.position);
        dest.writeLong(this.partyCoin);
        dest.writeByte(this.roomAssistant ? (byte) 1 : (byte) 0);
        dest.writeInt(this.intimacyLevelForMe);
        dest.writeString(this.avatarFrame);
        dest.writeByte(this.offline ? (byte) 1 : (byte) 0);
    }

    public SpeakersBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one method without the
     * other shifts every later value.
     */
    public SpeakersBean(Parcel in) {
        this.userId = in.readLong();
        this.nickname = in.readString();
        this.avatar = in.readString();
        if (in.readByte() == 0) {
            this.role = null;
        } else {
            this.role = in.readInt();
        }
        if (in.readByte() == 0) {
            this.rtcUid = null;
        } else {
            this.rtcUid = in.readLong();
        }
        this.gender = in.readInt();
        this.newUser = in.readByte() != 0;
        this.colorName = in.readString();
        this.colorValue = in.readInt();
        this.position = in.readInt();
        this.partyCoin = in.readLong();
        this.roomAssistant = in.readByte() != 0;
        this.intimacyLevelForMe = in.readInt();
        this.avatarFrame = in.readString();
        this.offline = in.readByte() != 0;
    }

    /**
     * Lets Parcel.createTypedArrayList, as used by RoomsBean, rebuild speakers.
     */
    public static final Creator<SpeakersBean> CREATOR = new Creator<SpeakersBean>() {
        @Override
        public SpeakersBean createFromParcel(Parcel source) {
            return new SpeakersBean(source);
        }

        @Override
        public SpeakersBean[] newArray(int size) {
            return new SpeakersBean[size];
        }
    };

}
