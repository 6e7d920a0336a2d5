/*
 * Carries a room owner's profile across Android components as a Parcelable, and can turn it into a
 * SpeakersBean or a UserInfo. writeToParcel writes the fields in one fixed order. The Parcel
 * constructor and readFromParcel both read them back in that same order, so adding, removing or
 * moving a field means changing all three, or every later field is read from the wrong bytes.
 * offline is not in that order, so it comes back false after a round trip.
 */
package com.valtemex.melody.api.restapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtemex.melody.account.UserInfo;
import com.valtemex.melody.account.WealthInfo;

public class Owner implements Parcelable {

    public long userId;

    public String nickname;
    public String avatar;
    public int role;
    public String rtmUid;
    public long rtcUid;
    public String resume;

    public int gender;
    public String withId;

    public String colorName;

    public int colorValue;

    public boolean offline;

    public int authType;

    //是否是公开的女神房间主播
    public boolean publicWzoneOwner;

    /**
     * 用户与主播的关系。0 普通用户；1 “只听”；2 “听录播”；3 未关注的“随便听”；4 私信了主播的“随便听”（弹出回访提示）
     */
    public int relationType;

    public WealthInfo wealth;

    public boolean newUser;

    /**
     * 勋章名片
     */
    public String wearingMedal;

    /**
     * Rebuilds an owner from a Parcel for CREATOR; each read matches the write at the same
     * position in writeToParcel.
     */
    public Owner(Parcel in) {
        userId = in.readLong();
        nickname = in.readString();
        avatar = in.readString();
        role = in.readInt();
        rtmUid = in.readString();
        rtcUid = in.readLong();
        resume = in.readString();
        gender = in.readInt();
        withId = in.readString();
        colorName = in.readString();
        colorValue = in.readInt();
        authType = in.readInt();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        newUser = in.readByte() != 0;
        publicWzoneOwner = in.readByte() != 0;
        relationType = in.readInt();
        // The WealthInfo class loader lets the Parcel find that type's CREATOR; a null wealth
        // written by writeParcelable reads back as null.
        wealth = in.readParcelable(WealthInfo.class.getClassLoader());
        wearingMedal = in.readString();
    }

    /**
     * Required by the Parcelable contract: createFromParcel hands the Parcel to the constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Owner> CREATOR = new Creator<Owner>() {
        @Override
        public Owner createFromParcel(Parcel in) {
            return new Owner(in);
        }

        @Override
        public Owner[] newArray(int size) {
            return new Owner[size];
        }
    };

    /**
     * Refills this existing instance with the same reads as the constructor, overwriting every
     * parceled field.
     */
    public void readFromParcel(Parcel in) {
        userId = in.readLong();
        nickname = in.readString();
        avatar = in.readString();
        role = in.readInt();
        rtmUid = in.readString();
        rtcUid = in.readLong();
        resume = in.readString();
        gender = in.readInt();
        withId = in.readString();
        colorName = in.readString();
        colorValue = in.readInt();
        authType = in.readInt();
        newUser = in.readByte() != 0;
        publicWzoneOwner = in.readByte() != 0;
        relationType = in.readInt();
        wealth = in.readParcelable(WealthInfo.class.getClassLoader());
        wearingMedal = in.readString();
    }

    public Owner() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SpeakersBean toSpeaker() {
        SpeakersBean speakersBean = new SpeakersBean();
        speakersBean.userId = userId;
        speakersBean.avatar = avatar;
        speakersBean.nickname = nickname;
        speakersBean.gender = gender;
        // The role is always set to 40 here, not copied from this owner's role field.
        speakersBean.role = 40;
        speakersBean.rtcUid = rtcUid;
        speakersBean.colorValue = colorValue;
        speakersBean.colorName = colorName;
        return speakersBean;
    }

    /**
     * Copies identity, appearance and offline state into a new UserInfo; rtmUid, resume, withId,
     * wealth and the remaining fields are not carried over.
     */
    public UserInfo toUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.userId = userId;
        userInfo.nickname = nickname;
        userInfo.avatar = avatar;
        userInfo.role = role;
        userInfo.gender = gender;
        // rtcUid lives inside ext, so a new ExtBean is attached before rtcUid is set.
        userInfo.ext = new UserInfo.ExtBean();
        userInfo.ext.rtcUid = rtcUid;
        userInfo.colorValue = colorValue;
        userInfo.colorName = colorName;
        userInfo.offline = offline;
        return userInfo;
    }


    /**
     * Defines the byte order both readers depend on, from userId first to wearingMedal last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeInt(role);
        dest.writeString(rtmUid);
        dest.writeLong(rtcUid);
        dest.writeString(resume);
        dest.writeInt(gender);
        dest.writeString(withId);
        dest.writeString(colorName);
        dest.writeInt(colorValue);
        dest.writeInt(authType);
        dest.writeByte((byte) (newUser ? 1 : 0));
        dest.writeByte((byte) (publicWzoneOwner ? 1 : 0));
        dest.writeInt(relationType);
        dest.writeParcelable(wealth, flags);
        dest.writeString(wearingMedal);
    }
}
