/*
 * Holds one live room as received from the server, carries it between Android components as a
 * Parcelable, and copies it into a DetailRoomBean. getMainColor reads the mainColor field lazily,
 * falling back to parsing the JSON in ext, and caches what it finds. The parcel constructor must
 * read values in exactly the order writeToParcel writes them. Fields that writeToParcel skips,
 * such as hotPosts, tagId, tagName, latestMembers, switcherItems and micStyle, come back from a
 * parcel at their declared defaults.
 */
package com.valtemex.melody.api.restapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtemex.melody.api.restapi.requestbody.Ext;

import app.ui.switcher.SwitcherItem;
import com.google.gson.Gson;

import java.util.List;

public class RoomsBean implements Parcelable {
    public List<HotPostBean> hotPosts;
    public long tagId;
    public String tagName;
    public long id;
    public long columnId;
    public String columnName;
    public String topic;
    public String desc;
    public int audienceNum;
    public String bgPic;
    public String bannerPic;
    public String textColor;
    public Long beginTime;
    public int status;
    public Boolean banner;//是否在banner里
    public long roomNo;
    public Long endTime;
    public int bookedNum;
    public Boolean booked;//true 表示预约直播，false表示取消预约
    public Owner owner;
    public String icon;
    public List<SpeakersBean> speakers;
    public List<String> messages;
    public Boolean unread;// true表示有未读消息
    public LastPost lastPost;
    public long updateTime = 0;
    public String ext; //包括: 全局主色:mainColor
    public int mainColor = 0;
    public long hotScore = 0; //热度值
    public List<UserBean> latestMembers; //最近进入房间的用户
    public boolean roomAssistant;
    public boolean mainColorGenerating = false;

    public boolean closest;//是否是最近的房间
    public boolean top = false;
    public boolean isTracked = false;

    public int mode;
    public int memberSize;//多少人在线
    public int maleAllowed;

    public long audioId;

    public int micStyle;

    public List<SwitcherItem> switcherItems;

    /**
     * Returns the cached mainColor when it is nonzero; otherwise it parses ext with Gson and
     * stores Ext.mainColor. Any parse exception is printed and the current value (0) is returned.
     * If ext holds a color of 0, parsing repeats on every call.
     */
    public int getMainColor(){
        try {
            if(mainColor == 0 && ext != null){
                Ext ext = new Gson().fromJson(this.ext,Ext.class);
                if(ext != null){
                    mainColor = ext.mainColor;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return mainColor;
    }

    /**
     * Returns this so calls can be chained. Storing a nonzero color also stops getMainColor from
     * parsing ext.
     */
    public RoomsBean setMainColor(int color){
        mainColor = color;
        return this;
    }

    /**
     * Copies the mainColor field as it stands, so a color present only in ext carries over only if
     * getMainColor has already run. Lists and the owner are shared by reference, not copied.
     */
    public DetailRoomBean toDetailRoomBean(){
        DetailRoomBean detailRoomBean = new DetailRoomBean();
        detailRoomBean.beginTime = beginTime;
        detailRoomBean.bgPic = bgPic;
        detailRoomBean.bookedNum = bookedNum;
        detailRoomBean.columnId = columnId;
        detailRoomBean.columnName = columnName;
        detailRoomBean.speakers = speakers;
        detailRoomBean.desc = desc;
        detailRoomBean.owner = owner;
        detailRoomBean.icon = icon;
        detailRoomBean.topic = topic;
        detailRoomBean.ext = ext;
        detailRoomBean.status = status;
        detailRoomBean.id = id;
        detailRoomBean.mainColor = mainColor;
        detailRoomBean.textColor = textColor;
        // The new detail object is always marked as needing a refresh.
        detailRoomBean.needRefresh = true;
        detailRoomBean.hotScore = hotScore;
        detailRoomBean.maleAllowed = maleAllowed;
        detailRoomBean.roomAssistant = roomAssistant;
        detailRoomBean.micStyle = micStyle;
        return detailRoomBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.columnId);
        dest.writeString(this.columnName);
        dest.writeString(this.topic);
        dest.writeString(this.desc);
        dest.writeInt(this.audienceNum);
        dest.writeString(this.bgPic);
        dest.writeString(this.bannerPic);
        dest.writeString(this.textColor);
        // Nullable Long values are written as a presence byte (0 = null, 1 = present), followed by
        // the long only when present.
        if (this.beginTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.beginTime);
        }
        dest.writeInt(this.status);
        if (this.endTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.endTime);
        }
        dest.writeInt(this.bookedNum);
        // Nullable Boolean values use a three-state byte: 0 = null, 1 = true, 2 = false.
        dest.writeByte((byte) (this.booked == null ? 0: this.booked ? 1: 2));
        dest.writeByte((byte) (this.banner == null ? 0: this.banner ? 1: 2));
        dest.writeParcelable(this.owner, flags);
        dest.writeString(this.icon);
        // Speakers are written with SpeakersBean's own parcel format and read back through
        // SpeakersBean.CREATOR.
        dest.writeTypedList(this.speakers);
        dest.writeStringList(this.messages);
        dest.writeByte((byte) (this.unread == null ? 0: this.unread ? 1: 2));
        dest.writeParcelable(this.lastPost, flags);
        dest.writeLong(this.updateTime);
        dest.writeString(this.ext);
        dest.writeInt(this.mainColor);
        dest.writeLong(this.hotScore);
        dest.writeInt(this.maleAllowed);
        dest.writeLong(this.audioId);
        dest.writeByte(this.mainColorGenerating ? (byte) 1 : (byte) 0);
        dest.writeByte(this.closest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.top ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTracked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mode);
        dest.writeInt(this.memberSize);
        dest.writeByte(this.roomAssistant ? (byte) 1 : (byte) 0);
        dest.writeLong(this.roomNo);
    }

    public RoomsBean() {
    }

    /**
     * Must mirror writeToParcel field for field; any added, removed or reordered field in one
     * method must be matched in the other, or every later read is shifted.
     */
    public RoomsBean(Parcel in) {
        this.id = in.readLong();
        this.columnId = in.readLong();
        this.columnName = in.readString();
        this.topic = in.readString();
        this.desc = in.readString();
        this.audienceNum = in.readInt();
        this.bgPic = in.readString();
        this.bannerPic = in.readString();
        this.textColor = in.readString();
        if (in.readByte() == 0) {
            this.beginTime = null;
        } else {
            this.beginTime = in.readLong();
        }
        this.status = in.readInt();
        if (in.readByte() == 0) {
            this.endTime = null;
        } else {
            this.endTime = in.readLong();
        }
        this.bookedNum = in.readInt();
        byte tmpBooked = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value (2) gives
        // false.
        this.booked = tmpBooked == 0 ? null : tmpBooked == 1;
        byte tmpBanner = in.readByte();
        this.banner = tmpBanner == 0 ? null : tmpBanner == 1;
        this.owner = in.readParcelable(Owner.class.getClassLoader());
        this.icon = in.readString();
        this.speakers = in.createTypedArrayList(SpeakersBean.CREATOR);
        this.messages = in.createStringArrayList();
        byte tmpUnread = in.readByte();
        this.unread = tmpUnread == 0 ? null : tmpUnread == 1;
        this.lastPost = in.readParcelable(LastPost.class.getClassLoader());
        this.updateTime = in.readLong();
        this.ext = in.readString();
        this.mainColor = in.readInt();
        this.hotScore = in.readLong();
        this.maleAllowed = in.readInt();
        this.audioId = in.readLong();
        this.mainColorGenerating = in.readByte() != 0;
        this.closest = in.readByte() != 0;
        this.top = in.readByte() != 0;
        this.isTracked = in.readByte() != 0;
        this.mode = in.readInt();
        this.memberSize = in.readInt();
        this.roomAssistant = in.readByte() != 0;
        this.roomNo = in.readLong();
    }

    /**
     * Used by Android to rebuild RoomsBean instances, including arrays, from a Parcel.
     */
    public static final Creator<RoomsBean> CREATOR = new Creator<RoomsBean>() {
        @Override
        public RoomsBean createFromParcel(Parcel source) {
            return new RoomsBean(source);
        }

        @Override
        public RoomsBean[] newArray(int size) {
            return new RoomsBean[size];
        }
    };

}
