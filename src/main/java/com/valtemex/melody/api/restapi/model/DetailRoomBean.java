/*
 * Holds the detailed state of one room: owner, speakers and guests, tokens, counters, fan-club
 * data, attached audio and display settings. It can cross Android Parcels, be printed as JSON by
 * toString, and be reduced to a RoomsBean. The nested token, audio and fan-club types are
 * Parcelable themselves and are written inside the outer parcel. Every Parcelable here depends on
 * its Parcel constructor reading values in exactly the order writeToParcel wrote them. The main
 * color is resolved lazily from the JSON in ext, both on the room and on its AudioInfo.
 */
package com.valtemex.melody.api.restapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.valtemex.melody.account.AccountManager;
import com.valtemex.melody.api.restapi.requestbody.Ext;

import com.base.ui.widget.room.highlight.Highlight;
import app.ui.switcher.SwitcherItem;

import java.util.List;

public class DetailRoomBean implements Parcelable {
    public boolean needRefresh = false;
    public boolean chatBanned = false;
    public boolean roomAssistant = false;
    public boolean currentUserMicBanned = false;
    public boolean chatBoardClosed = false;
    public int roomNo = 0;
    public int micStyle = 0;
    public int headlineCoin = 0;
    public long tagId;
    public String tagName;

    public long id;
    /**
     * Carried only through the parcel; getOwnerId reads owner.userId instead, so this value is not
     * what callers of that getter receive.
     */
    private long ownerId;

    public String hostName;
    public int currentUserRole;
    public long columnId;
    public String topic;
    public boolean subscribable;
    public String columnName;
    public boolean columnSubscribed;
    public String desc;
    public long hotScore;
    public String icon;
    public String bgPic;
    public int status;
    public long beginTime;
    public long endTime;
    public String textColor;
    public String rtcChannelName;
    public RtcTokenBean rtcToken;
    public RtmTokenBean rtmToken;
    public String chatRoomId;
    public List<String> message;
    public boolean booked;
    public int bookedNum;
    public List<SpeakersBean> speakers;
    public Owner owner;
    public int ideaNum;
    public int participantNum;
    public int maleAllowed;
    /**
     * 0 means not yet resolved; getMainColor consults ext only while this is 0.
     */
    public int mainColor;
    public String ext;
    public String bannerPic;
    public boolean admin;
    public int adminSize;
    public String notice;
    public boolean defaultMute;
    public List<SpeakersBean> guests;
    public boolean ownerFans;
    public String welcomeWords;
    public int mode;
    public AudioInfo audio;
    public long lastedFor;
    public int exposureType;
    public boolean giftActivated;
    public FansClubMemberInfo ownerFansClub;
    public WearingFansClubBoard wearingFansClubBoard;
    public List<UserBean> members;
    public List<SwitcherItem> switcherItems;
    public List<Highlight> highlights;

    public String ownerWelcomeWords; // 店长欢迎词
    public boolean freeMic; // 免上麦状态

    // Lazily reads the main color from the JSON in ext when it has not been set yet
    public int getMainColor() {

        // Parses ext with Gson on each call while mainColor is still 0 and caches any nonzero
        // result. If ext is null or its parsed mainColor is 0, the field stays 0 and the next call
        // parses again. Malformed JSON in ext makes Gson throw out of this getter.
        if (mainColor == 0) {
            if (ext != null) {
                Ext ext = new Gson().fromJson(this.ext, Ext.class);
                if (ext != null) {
                    mainColor = ext.mainColor;
                }
            }
        }

        return mainColor;
    }

    /**
     * Requires owner to be set; with a null owner this throws NullPointerException.
     */
    public long getOwnerId() {
        return owner.userId;
    }

    /**
     * Compares the owner's userId with the signed-in user's userId from AccountManager; both owner
     * and the current user info must be non-null.
     */
    public boolean isOwner() {
        return owner.userId == AccountManager.INSTANCE.getCurrentUserInfo().userId;
    }

    /**
     * Setting a nonzero color stops getMainColor from reading ext; setting 0 makes it parse ext
     * again on the next call.
     */
    public void setMainColor(int mainColor) {
        this.mainColor = mainColor;
    }

    /**
     * Token with an optional expiry. Its parcel form is the token string, then a presence byte,
     * then the int only when that byte is 1.
     */
    public static class RtcTokenBean implements Parcelable {

        public String token;
        public Integer expireTime;


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.token);
            // A null Integer can't go through writeInt, so a flag byte marks presence. For
            // example, null writes 0 and nothing more, while 3600 writes 1 and then 3600.
            if (expireTime == null) {
                dest.writeByte((byte) 0);
            }else{
                dest.writeByte((byte) 1);
                dest.writeInt(expireTime);
            }
        }

        public RtcTokenBean() {
        }

        /**
         * Must mirror writeToParcel: read the string first, then the flag, and read the int only
         * when the flag is nonzero; otherwise the next reader in the parcel is shifted.
         */
        public RtcTokenBean(Parcel in) {
            this.token = in.readString();
            if (in.readByte() == 0) {
                expireTime = null;
            }else{
                expireTime = in.readInt();
            }
        }

        @Override
        public int describeContents() {
            // 0 declares that the parcel carries no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static field by name to rebuild instances from a parcel and to
         * create typed arrays of them.
         */
        public static final Creator<RtcTokenBean> CREATOR = new Creator<RtcTokenBean>() {
            @Override
            public RtcTokenBean createFromParcel(Parcel source) {
                return new RtcTokenBean(source);
            }

            @Override
            public RtcTokenBean[] newArray(int size) {
                return new RtcTokenBean[size];
            }
        };
    }

    /**
     * Same parcel layout as RtcTokenBean: token string, presence byte, then the expiry int only
     * when present.
     */
    public static class RtmTokenBean implements Parcelable {

        public String token;
        public Integer expireTime;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.token);
            if (expireTime == null) {
                dest.writeByte((byte) 0);
            }else{
                dest.writeByte((byte) 1);
                dest.writeInt(expireTime);
            }
        }

        public RtmTokenBean() {
        }

        public RtmTokenBean(Parcel in) {
            this.token = in.readString();
            // A zero flag means no int follows, so nothing more is read for this field.
            if (in.readByte() == 0) {
                expireTime = null;
            }else {
                expireTime = in.readInt();
            }
        }

        public static final Creator<RtmTokenBean> CREATOR = new Creator<RtmTokenBean>() {
            @Override
            public RtmTokenBean createFromParcel(Parcel source) {
                return new RtmTokenBean(source);
            }

            @Override
            public RtmTokenBean[] newArray(int size) {
                return new RtmTokenBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Audio attached to the room. Its parcel layout is its 18 fields in declaration order, and the
     * Parcel constructor, readFromParcel and writeToParcel must all keep that same order.
     */
    public static class AudioInfo implements Parcelable {

        public String avatar;
        public long columnId;
        public String columnName;
        public String createTime;
        public long id;
        public int interactionNum;
        public int mainColor;
        public int maleAllowed;
        public int messageNum;
        public long ownerId;
        public String ownerNickname;
        public int playNum;
        public long roomId;
        public int status;
        public int timeLen;
        public String title;
        public String url;
        public String ext;
        public int getMainColor() {

            // Same lazy lookup as the room's getMainColor: ext is parsed only while mainColor is
            // 0, and a parsed 0 leaves it unresolved.
            if (mainColor == 0) {
                if (ext != null) {
                    Ext ext = new Gson().fromJson(this.ext, Ext.class);
                    if (ext != null) {
                        mainColor = ext.mainColor;
                    }
                }
            }

            return mainColor;
        }

        public AudioInfo() {
        }

        public AudioInfo(Parcel in) {
            this.avatar = in.readString();
            this.columnId = in.readLong();
            this.columnName = in.readString();
            this.createTime = in.readString();
            this.id = in.readLong();
            this.interactionNum = in.readInt();
            this.mainColor = in.readInt();
            this.maleAllowed = in.readInt();
            this.messageNum = in.readInt();
            this.ownerId = in.readLong();
            this.ownerNickname = in.readString();
            this.playNum = in.readInt();
            this.roomId = in.readLong();
            this.status = in.readInt();
            this.timeLen = in.readInt();
            this.title = in.readString();
            this.url = in.readString();
            this.ext = in.readString();
        }

        /**
         * Refills an existing instance in place, in the same order as the Parcel constructor. A
         * field added to any one of the three parcel methods has to be added to all three at the
         * same position.
         */
        public void readFromParcel(Parcel source) {
            this.avatar = source.readString();
            this.columnId = source.readLong();
            this.columnName = source.readString();
            this.createTime = source.readString();
            this.id = source.readLong();
            this.interactionNum = source.readInt();
            this.mainColor = source.readInt();
            this.maleAllowed = source.readInt();
            this.messageNum = source.readInt();
            this.ownerId = source.readLong();
            this.ownerNickname = source.readString();
            this.playNum = source.readInt();
            this.roomId = source.readLong();
            this.status = source.readInt();
            this.timeLen = source.readInt();
            this.title = source.readString();
            this.url = source.readString();
            this.ext = source.readString();
        }

        //转换为RoomRecordBean
        public RoomRecordBean toRoomRecordBean(){
            // Copies only part of the fields: columnName, createTime, messageNum, ownerNickname
            // and ext are not carried over.
            RoomRecordBean recordBean = new RoomRecordBean();
            recordBean.ownerId = this.ownerId;
            recordBean.timeLen = this.timeLen;
            recordBean.id = this.id;
            recordBean.status = this.status;
            recordBean.columnId = this.columnId;
            recordBean.title = this.title;
            recordBean.playNum = this.playNum;
            recordBean.avatar = this.avatar;
            recordBean.interactionNum = this.interactionNum;
            recordBean.url = this.url;
            recordBean.maleAllowed = this.maleAllowed;
            recordBean.roomId = this.roomId;
            // Goes through getMainColor, so a color held only in ext is resolved into the record.
            recordBean.mainColor = this.getMainColor();
            return recordBean;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.avatar);
            dest.writeLong(this.columnId);
            dest.writeString(this.columnName);
            dest.writeString(this.createTime);
            dest.writeLong(this.id);
            dest.writeInt(this.interactionNum);
            dest.writeInt(this.mainColor);
            dest.writeInt(this.maleAllowed);
            dest.writeInt(this.messageNum);
            dest.writeLong(this.ownerId);
            dest.writeString(this.ownerNickname);
            dest.writeInt(this.playNum);
            dest.writeLong(this.roomId);
            dest.writeInt(this.status);
            dest.writeInt(this.timeLen);
            dest.writeString(this.title);
            dest.writeString(this.url);
            dest.writeString(this.ext);
        }

        public static final Creator<AudioInfo> CREATOR = new Creator<AudioInfo>() {
            @Override
            public AudioInfo createFromParcel(Parcel source) {
                return new AudioInfo(source);
            }

            @Override
            public AudioInfo[] newArray(int size) {
                return new AudioInfo[size];
            }
        };
    }

    /**
     * Fan-club data for the room owner. Booleans travel as single bytes and are read back as
     * "nonzero means true".
     */
    public static class FansClubMemberInfo implements Parcelable {

        public boolean active;
        public int intimacyLevel;
        public boolean joined;
        public int style;

        public FansClubMemberInfo(Parcel in) {
            this.active = in.readByte() != 0;
            this.intimacyLevel = in.readInt();
            this.joined = in.readByte() != 0;
            this.style = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // true is written as 1 and false as 0; the constructor reads them at the same
            // positions, active first and joined third.
            dest.writeByte(this.active ? (byte) 1 : (byte) 0);
            dest.writeInt(this.intimacyLevel);
            dest.writeByte(this.joined ? (byte) 1 : (byte) 0);
            dest.writeInt(this.style);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FansClubMemberInfo> CREATOR = new Creator<FansClubMemberInfo>() {
            @Override
            public FansClubMemberInfo createFromParcel(Parcel source) {
                return new FansClubMemberInfo(source);
            }

            @Override
            public FansClubMemberInfo[] newArray(int size) {
                return new FansClubMemberInfo[size];
            }
        };
    }

    /**
     * Fan-club board worn by a user. It is written and read in declaration order: name, level,
     * style, owner id and the enter-effect byte.
     */
    public static class WearingFansClubBoard implements Parcelable {

        public String clubName;
        public int intimacyLevel;
        public int style;
        public long clubOwnerId;
        public boolean hasEnterEffect;

        public WearingFansClubBoard() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.clubName);
            dest.writeInt(this.intimacyLevel);
            dest.writeInt(this.style);
            dest.writeLong(this.clubOwnerId);
            dest.writeByte(this.hasEnterEffect ? (byte) 1 : (byte) 0);
        }

        public WearingFansClubBoard(Parcel in) {
            this.clubName = in.readString();
            this.intimacyLevel = in.readInt();
            this.style = in.readInt();
            this.clubOwnerId = in.readLong();
            // Read last because writeToParcel writes it last; any nonzero byte counts as true.
            this.hasEnterEffect = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WearingFansClubBoard> CREATOR = new Creator<WearingFansClubBoard>() {
            @Override
            public WearingFansClubBoard createFromParcel(Parcel source) {
                return new WearingFansClubBoard(source);
            }

            @Override
            public WearingFansClubBoard[] newArray(int size) {
                return new WearingFansClubBoard[size];
            }
        };
    }

    /**
     * Copies the fields RoomsBean shares. owner and the lists are assigned by reference, so both
     * objects share the same Owner and List instances, and a change made through either is seen by
     * both. message becomes messages and members becomes latestMembers.
     */
    public RoomsBean toRoomBean(){
        RoomsBean room = new RoomsBean();
        room.bgPic = this.bgPic;
        room.beginTime = this.beginTime;
        room.topic = this.topic;
        room.booked = this.booked;
        room.id = this.id;
        room.owner = this.owner;
        room.speakers = this.speakers;
        room.messages = this.message;
        room.hotScore = this.hotScore;
        room.desc = this.desc;
        room.endTime = this.endTime;
        room.textColor = this.textColor;
        room.status = this.status;
        room.columnId = this.columnId;
        room.columnName = this.columnName;
        room.ext = this.ext;
        room.switcherItems = this.switcherItems;
        // Passes the resolved color rather than the raw field, so a color held only in ext is
        // parsed here and set on the room explicitly, alongside the copied ext.
        room.setMainColor(this.getMainColor());
        room.maleAllowed = this.maleAllowed;
        room.latestMembers = this.members;

        room.tagName = this.tagName;
        room.tagId = this.tagId;
        return room;
    }

    @Override
    public String toString() {
        // Builds a new Gson and serializes every non-transient field, including nested lists, so
        // the output grows with speakers, guests and members.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values are written in the exact order the Parcel constructor reads them. headlineCoin,
     * tagId, tagName, admin, adminSize, notice, defaultMute, members, switcherItems, highlights,
     * ownerWelcomeWords and freeMic are never written, so a copy rebuilt through CREATOR holds
     * their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        // Writes the private ownerId field, which getOwnerId does not read.
        dest.writeLong(this.ownerId);
        dest.writeString(this.hostName);
        dest.writeInt(this.currentUserRole);
        dest.writeLong(this.columnId);
        dest.writeString(this.topic);
        dest.writeByte(this.subscribable ? (byte) 1 : (byte) 0);
        dest.writeString(this.columnName);
        dest.writeByte(this.columnSubscribed ? (byte) 1 : (byte) 0);
        dest.writeString(this.desc);
        dest.writeLong(this.hotScore);
        dest.writeString(this.icon);
        dest.writeString(this.bgPic);
        dest.writeInt(this.status);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.textColor);
        dest.writeString(this.rtcChannelName);
        // Nested Parcelables are written with their class name, which is why the reader passes a
        // class loader; a null field is written as a null marker and read back as null.
        dest.writeParcelable(this.rtcToken, flags);
        dest.writeParcelable(this.rtmToken, flags);
        dest.writeString(this.chatRoomId);
        // A null list round-trips as null; the reader uses createStringArrayList at the same
        // position.
        dest.writeStringList(this.message);
        dest.writeByte(this.booked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.bookedNum);
        // writeTypedList writes no class names, so the reader must supply SpeakersBean.CREATOR;
        // the same holds for guests.
        dest.writeTypedList(this.speakers);
        dest.writeParcelable(this.owner, flags);
        dest.writeInt(this.ideaNum);
        dest.writeInt(this.participantNum);
        dest.writeInt(this.maleAllowed);
        dest.writeInt(this.mainColor);
        dest.writeString(this.ext);
        dest.writeString(this.bannerPic);
        dest.writeByte(this.needRefresh ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.guests);
        dest.writeByte(this.ownerFans ? (byte) 1 : (byte) 0);
        dest.writeString(this.welcomeWords);
        dest.writeInt(this.mode);
        dest.writeParcelable(this.audio, flags);
        dest.writeLong(this.lastedFor);
        dest.writeInt(this.exposureType);
        dest.writeByte(this.giftActivated ? (byte) 1 : (byte) 0);
        // From here on, the order does not follow field declaration. The constructor must read
        // chatBanned, roomAssistant, both fan-club objects, currentUserMicBanned, chatBoardClosed,
        // roomNo and micStyle in exactly this sequence.
        dest.writeByte(this.chatBanned ? (byte)1 : (byte)0);
        dest.writeByte(this.roomAssistant ? (byte)1 : (byte)0);
        dest.writeParcelable(this.ownerFansClub, flags);
        dest.writeParcelable(this.wearingFansClubBoard, flags);
        dest.writeByte(this.currentUserMicBanned ? (byte)1 : (byte)0);
        dest.writeByte(this.chatBoardClosed ? (byte)1 : (byte)0);
        dest.writeInt(this.roomNo);
        dest.writeInt(this.micStyle);
    }

    public DetailRoomBean() {
    }

    /**
     * Reads in exactly the write order. A single mismatched type or position corrupts every value
     * read after it.
     */
    public DetailRoomBean(Parcel in) {
        this.id = in.readLong();
        this.ownerId = in.readLong();
        this.hostName = in.readString();
        this.currentUserRole = in.readInt();
        this.columnId = in.readLong();
        this.topic = in.readString();
        this.subscribable = in.readByte() != 0;
        this.columnName = in.readString();
        this.columnSubscribed = in.readByte() != 0;
        this.desc = in.readString();
        this.hotScore = in.readLong();
        this.icon = in.readString();
        this.bgPic = in.readString();
        this.status = in.readInt();
        this.beginTime = in.readLong();
        this.endTime = in.readLong();
        this.textColor = in.readString();
        this.rtcChannelName = in.readString();
        // The class loader lets the Parcel find the nested class named in the stream; each nested
        // type's own CREATOR then rebuilds it.
        this.rtcToken = in.readParcelable(RtcTokenBean.class.getClassLoader());
        this.rtmToken = in.readParcelable(RtmTokenBean.class.getClassLoader());
        this.chatRoomId = in.readString();
        this.message = in.createStringArrayList();
        this.booked = in.readByte() != 0;
        this.bookedNum = in.readInt();
        // Entries are rebuilt with SpeakersBean.CREATOR, matching writeTypedList; guests below
        // uses the same creator.
        this.speakers = in.createTypedArrayList(SpeakersBean.CREATOR);
        this.owner = in.readParcelable(Owner.class.getClassLoader());
        this.ideaNum = in.readInt();
        this.participantNum = in.readInt();
        this.maleAllowed = in.readInt();
        this.mainColor = in.readInt();
        this.ext = in.readString();
        this.bannerPic = in.readString();
        this.needRefresh = in.readByte() != 0;
        this.guests = in.createTypedArrayList(SpeakersBean.CREATOR);
        this.ownerFans = in.readByte() != 0;
        this.welcomeWords = in.readString();
        this.mode = in.readInt();
        this.audio = in.readParcelable(AudioInfo.class.getClassLoader());
        this.lastedFor = in.readLong();
        this.exposureType = in.readInt();
        this.giftActivated = in.readByte() != 0;
        // The boolean bytes here pair one-for-one with the writes after giftActivated, in the same
        // order.
        this.chatBanned = in.readByte() != 0;
        this.roomAssistant = in.readByte() != 0;
        this.ownerFansClub = in.readParcelable(FansClubMemberInfo.class.getClassLoader());
        this.wearingFansClubBoard = in.readParcelable(WearingFansClubBoard.class.getClassLoader());
        this.currentUserMicBanned = in.readByte() != 0;
        this.chatBoardClosed = in.readByte() != 0;
        this.roomNo = in.readInt();
        this.micStyle = in.readInt();
    }

    /**
     * Android finds this field by name when unparcelling a DetailRoomBean, for example from Intent
     * extras or a Bundle.
     */
    public static final Creator<DetailRoomBean> CREATOR = new Creator<DetailRoomBean>() {
        @Override
        public DetailRoomBean createFromParcel(Parcel source) {
            return new DetailRoomBean(source);
        }

        @Override
        public DetailRoomBean[] newArray(int size) {
            return new DetailRoomBean[size];
        }
    };
}
