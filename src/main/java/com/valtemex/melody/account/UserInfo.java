/*
 * Holds one user's profile, social counters, wealth, VIP and room data as public mutable fields,
 * and moves it between Android components by flattening it into a Parcel. writeToParcel and the
 * UserInfo(Parcel) constructor form one hand-written format: both walk the fields in the same
 * order, and the nested ExtBean and Tag types follow the same pattern for their own fields.
 * genUserBean copies a subset into a UserBean, and the VIP helpers derive state from the vip
 * field. Nullable Booleans are stored as a tri-state byte, while vip, room and userSetting travel
 * through Java serialization.
 */
package com.valtemex.melody.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtemex.melody.api.restapi.model.HxRoomBean;
import com.valtemex.melody.api.restapi.model.SettingConfig;
import com.valtemex.melody.api.restapi.model.UserBean;

import java.util.List;

public class UserInfo implements Parcelable {
    public long userId;
    public String withId;
    public String nickname;
    public int gender;
    public String avatar;
    public String bgPic;
    public String portrait;
    // 简介
    public String resume;
    // 简介音频
    public String voiceUrl;
    public String voicePath;
    /**
     * Boxed, so it can be null; the parcel keeps null apart from false with a 0/1/2 byte, so a
     * missing value survives a round trip.
     */
    public Boolean isHosting;
    public int role;
    public ExtBean ext;
    /**
     * Boxed like isHosting but starts as false; it becomes null only by explicit assignment or
     * when a parcel carries byte 0 for it.
     */
    public Boolean follow = false;
    public String authDetail;
    public int authType;
    public int fansNum;
    public int followNum;
    public boolean blocked;
    public boolean newUser;
    public int activeDays;
    public int colorValue;
    public String colorName;
    public int colorSequence;
    public int status;
    public boolean canSpeak = true;
    public boolean publicWzoneOwner = false;
    public boolean szoneExists = false;
    public boolean isMute;
    public String regVoice;
    public int type;

    /**
     * Set only by genEmptyUser here; it is parceled, so a placeholder stays marked as empty after
     * a round trip.
     */
    public boolean isEmptyUser = false;
    public int position = 0;

    public boolean isSelected = false;
    public int relationType;

    public long szoneId;

    public String charmLevel;
    public String coinLevel;
    public long coin;
    public int balance;
    public long charmScore;
    public long partyCoin;

    public boolean hasNewAgreement;
    // 所在地区
    public String region;

    // 是否有关联项目
    public boolean hasAssociation;

    public int ownerType = 0;
    public int certType;

    public boolean singleChatActivated;

    public List<Tag> chatTags;
    // 是否播动画
    public boolean needAnim;

    public WealthInfo wealth;
    // 是否离线
    public boolean offline = false;
    // 是否是房间中听众携带的助手
    public boolean roomAssistant;
    // 佩戴的勋章icon url
    public String wearingMedal;


    // 牌子相关
    public UserFansClubInfo fansClub;
    public int intimacyLevel;


    // vip信息
    public VipInfo vip;
    // AI币
    public int aiPoint;
    // HxRoom信息
    public HxRoomBean room;
    public AccountDetail account;

    public String maskedPhone; // 脱敏手机号
    public int[] allowedRoomModes;
    // 用户设置
    public SettingConfig userSetting;

    public String bubbleFrame; // 气泡框
    public String avatarFrame; // 头像框

    /**
     * Builds a placeholder whose only changed field is isEmptyUser; everything else keeps the
     * field initialisers, e.g. canSpeak true, follow false, position 0.
     */
    public static UserInfo genEmptyUser() {
        UserInfo userInfo = new UserInfo();
        userInfo.isEmptyUser = true;
        return userInfo;
    }

    /**
     * Copies identity, role, wealth and medal fields into a new UserBean; nickname fills both
     * userName and nickname, and wealth is shared by reference, so changes to that object show
     * through both beans.
     */
    public UserBean genUserBean() {
        UserBean userBean = new UserBean();
        userBean.avatar = avatar;
        userBean.gender = gender;
        userBean.userName = nickname;
        userBean.nickname = nickname;
        userBean.role = role;
        userBean.withId = withId;
        userBean.userId = userId;
        userBean.newUser = newUser;
        userBean.partyCoin = partyCoin;
        userBean.wealth = wealth;
        // wealthLevel and gray are only set when wealth exists; otherwise they keep whatever a new
        // UserBean starts with.
        if (wealth != null) {
            userBean.wealthLevel = wealth.level;
            userBean.gray = wealth.gray;
        }
        // A null or empty medal leaves medalIcon untouched instead of writing an empty string.
        if (wearingMedal != null && !wearingMedal.isEmpty()) {
            userBean.medalIcon = wearingMedal;
        }
        return userBean;
    }

    /**
     * Holds the rtcUid, rtmUid, hxUid and hxPassword values, parceled in the same order its Parcel
     * constructor reads them.
     */
    public static class ExtBean implements Parcelable {
        public Long rtcUid;
        public String rtmUid;
        public String hxUid;
        public String hxPassword;

        public ExtBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // rtcUid is nullable, so a presence byte precedes it: 0 means null and nothing
            // follows, 1 means a long follows; e.g. rtcUid 42 writes byte 1 then long 42.
            if (this.rtcUid == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(this.rtcUid);
            }
            dest.writeString(this.rtmUid);
            dest.writeString(this.hxUid);
            dest.writeString(this.hxPassword);
        }

        public ExtBean(Parcel in) {
            // Mirrors the presence byte: any non-zero byte means a long follows, so these reads
            // must stay in step with writeToParcel.
            if (in.readByte() == 0) {
                this.rtcUid = null;
            } else {
                this.rtcUid = in.readLong();
            }
            this.rtmUid = in.readString();
            this.hxUid = in.readString();
            this.hxPassword = in.readString();
        }

        public static final Creator<ExtBean> CREATOR = new Creator<ExtBean>() {
            @Override
            public ExtBean createFromParcel(Parcel source) {
                return new ExtBean(source);
            }

            @Override
            public ExtBean[] newArray(int size) {
                return new ExtBean[size];
            }
        };
    }

    /**
     * Returns vip.level only for a present, non-expired vip, otherwise 0; any exception during the
     * check is printed and also yields 0, so callers always get a number.
     */
    public int getVipLevelInfo() {
        try {
            return vip != null && !vip.expired ? vip.level : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * True only for a level above zero, so a non-expired vip whose level is 0 counts as inactive.
     */
    public boolean isActiveVip() {
        return getVipLevelInfo() > 0;
    }

    /**
     * Matches the expiry against one fixed constant exactly, so any other expiry, however far off,
     * is not treated as lifetime; the expired flag is not consulted.
     */
    public boolean isLifeVip() {
        try {
            return vip != null && vip.expireTime == 253370736000000L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Compares type against the fixed code 2; no other value counts.
     */
    public boolean isPublisher() {
        return type == 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: UserInfo(Parcel) reads the same fields in the same
     * order, so a field added, removed or moved must change both places at the same position or
     * every later read is shifted. offline is not written, so a restored copy has false there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeString(this.withId);
        dest.writeString(this.nickname);
        dest.writeInt(this.gender);
        dest.writeString(this.avatar);
        dest.writeString(this.bgPic);
        dest.writeString(this.resume);
        dest.writeString(this.voiceUrl);
        dest.writeString(this.voicePath);
        // Tri-state byte for a boxed Boolean: null writes 0, true 1, false 2; the reader maps 0 to
        // null and anything else to (byte == 1), so false writes 2 and reads back false.
        dest.writeByte((byte) (this.isHosting == null ? 0 : this.isHosting ? 1 : 2));
        dest.writeInt(this.role);
        // Nested Parcelables may be null; readParcelable then returns null on the other side.
        dest.writeParcelable(this.ext, flags);
        dest.writeByte((byte) (this.follow == null ? 0 : this.follow ? 1 : 2));
        dest.writeString(this.authDetail);
        dest.writeInt(this.authType);
        dest.writeInt(this.fansNum);
        dest.writeInt(this.followNum);
        dest.writeByte((byte) (blocked ? 1 : 0));
        dest.writeByte((byte) (newUser ? 1 : 0));
        dest.writeInt(this.activeDays);
        dest.writeInt(this.colorValue);
        dest.writeString(this.colorName);
        dest.writeInt(this.colorSequence);
        dest.writeInt(this.status);
        dest.writeByte((byte) (canSpeak ? 1 : 0));
        dest.writeByte((byte) (publicWzoneOwner ? 1 : 0));
        dest.writeByte((byte) (szoneExists ? 1 : 0));
        dest.writeByte((byte) (isMute ? 1 : 0));
        dest.writeString(this.regVoice);
        dest.writeInt(this.type);
        dest.writeInt(this.relationType);
        dest.writeByte((byte) (isEmptyUser ? 1 : 0));
        dest.writeInt(this.position);
        dest.writeLong(this.szoneId);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(this.ownerType);
        dest.writeLong(this.coin);
        dest.writeInt(this.balance);
        dest.writeInt(this.certType);
        dest.writeLong(this.charmScore);
        dest.writeString(this.charmLevel);
        dest.writeString(this.coinLevel);
        dest.writeByte((byte) (this.hasNewAgreement ? 1 : 0));
        dest.writeString(this.region);
        dest.writeByte((byte) (this.hasAssociation ? 1 : 0));
        dest.writeLong(this.partyCoin);
        dest.writeByte((byte) (this.singleChatActivated ? 1 : 0));
        dest.writeByte((byte) (this.needAnim ? 1 : 0));
        dest.writeParcelable(this.wealth, flags);
        dest.writeByte((byte) (this.roomAssistant ? 1 : 0));
        dest.writeParcelable(this.fansClub, flags);
        dest.writeInt(this.intimacyLevel);
        dest.writeParcelable(this.account, flags);
        // A null array or list is written as length -1, which createIntArray and
        // createTypedArrayList turn back into null.
        dest.writeIntArray(this.allowedRoomModes);
        dest.writeTypedList(this.chatTags);
        dest.writeString(this.maskedPhone);
        dest.writeString(this.portrait);
        dest.writeString(this.wearingMedal);
        // vip, room and userSetting go through Java serialization, so their classes must stay
        // Serializable and match between writer and reader.
        dest.writeSerializable(this.vip);
        dest.writeInt(this.aiPoint);
        dest.writeSerializable(this.room);
        dest.writeSerializable(this.userSetting);
        dest.writeString(this.bubbleFrame);
        dest.writeString(this.avatarFrame);
    }

    public UserInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; see the write side for the
     * tri-state and null encodings.
     */
    public UserInfo(Parcel in) {
        this.userId = in.readLong();
        this.withId = in.readString();
        this.nickname = in.readString();
        this.gender = in.readInt();
        this.avatar = in.readString();
        this.bgPic = in.readString();
        this.resume = in.readString();
        this.voiceUrl = in.readString();
        this.voicePath = in.readString();
        byte tmpIsHosting = in.readByte();
        this.isHosting = tmpIsHosting == 0 ? null : tmpIsHosting == 1;
        this.role = in.readInt();
        // Each nested type is read with its own class loader so readParcelable can locate its
        // CREATOR.
        this.ext = in.readParcelable(ExtBean.class.getClassLoader());
        byte tmpFollow = in.readByte();
        this.follow = tmpFollow == 0 ? null : tmpFollow == 1;
        this.authDetail = in.readString();
        this.authType = in.readInt();
        this.fansNum = in.readInt();
        this.followNum = in.readInt();
        this.blocked = in.readByte() != 0;
        this.newUser = in.readByte() != 0;
        this.activeDays = in.readInt();
        this.colorValue = in.readInt();
        this.colorName = in.readString();
        this.colorSequence = in.readInt();
        this.status = in.readInt();
        this.canSpeak = in.readByte() != 0;
        this.publicWzoneOwner = in.readByte() != 0;
        this.szoneExists = in.readByte() != 0;
        this.isMute = in.readByte() != 0;
        this.regVoice = in.readString();
        this.type = in.readInt();
        this.relationType = in.readInt();
        this.isEmptyUser = in.readByte() != 0;
        this.position = in.readInt();
        this.szoneId = in.readLong();
        this.isSelected = in.readByte() != 0;
        this.ownerType = in.readInt();
        this.coin = in.readLong();
        this.balance = in.readInt();
        this.certType = in.readInt();
        this.charmScore = in.readLong();
        this.charmLevel = in.readString();
        this.coinLevel = in.readString();
        this.hasNewAgreement = in.readByte() != 0;
        this.region = in.readString();
        this.hasAssociation = in.readByte() != 0;
        this.partyCoin = in.readLong();
        this.singleChatActivated = in.readByte() != 0;
        this.needAnim = in.readByte() != 0;
        this.wealth = in.readParcelable(WealthInfo.class.getClassLoader());
        this.roomAssistant = in.readByte() != 0;
        this.fansClub = in.readParcelable(UserFansClubInfo.class.getClassLoader());
        this.intimacyLevel = in.readInt();
        this.account = in.readParcelable(AccountDetail.class.getClassLoader());
        this.allowedRoomModes = in.createIntArray();
        // Tag.CREATOR rebuilds each element; a list written as null comes back as null.
        this.chatTags = in.createTypedArrayList(UserInfo.Tag.CREATOR);
        this.maskedPhone = in.readString();
        this.portrait = in.readString();
        this.wearingMedal = in.readString();
        // These casts throw ClassCastException if the serialized object is of another type.
        this.vip = (VipInfo) in.readSerializable();
        this.aiPoint = in.readInt();
        this.room = (HxRoomBean) in.readSerializable();
        this.userSetting = (SettingConfig) in.readSerializable();
        this.bubbleFrame = in.readString();
        this.avatarFrame = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * A named chat tag with a visibleScope; its only declared constructor reads from a Parcel, so
     * visibleScope then name must be read in the order writeToParcel writes them.
     */
    public static class Tag implements Parcelable {
        // 标签可见范围
        public static final int ALl = 1;
        public static final int SELF = 2;
        public static final int HOST = 4;


        public int visibleScope;
        public String name;

        public Tag(Parcel in) {
            visibleScope = in.readInt();
            name = in.readString();
        }

        public static final Creator<Tag> CREATOR = new Creator<Tag>() {
            @Override
            public Tag createFromParcel(Parcel in) {
                return new Tag(in);
            }

            @Override
            public Tag[] newArray(int size) {
                return new Tag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(visibleScope);
            dest.writeString(name);
        }
    }
}
