/*
 * Describes one podcast episode with its album, audio, counters and Owner, and can cross Android
 * component boundaries as a Parcelable or be turned into a RoomRecordBean. writeToParcel sets a
 * byte order that the Parcel constructor reads back step for step, so the two must change
 * together. The four Integer fields may be null and carry a presence byte, and owner is a nested
 * Parcelable. listeningAvatars, listeningNum, categoryTitle, isBottom and isTracked are outside
 * that order and come back at their defaults after unparceling.
 */
package com.valtemex.melody.api.restapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//播客
public class PodcastBean implements Parcelable {

    public long albumId;

    public String albumName;

    public String audioUrl;

    public String cover;

    public long createTime;

    public long id;

    /**
     * Integer rather than int, so null can stand for an absent value; the same holds for
     * messageNum, playNum and status.
     */
    public Integer mainColor;

    public Integer messageNum;

    public Integer playNum;

    public Integer status;

    public long timeLen;

    public String title;

    //作者信息
    public Owner owner;

    //是否处于播放状态
    public boolean isPlaying;
    //作者是否允许别人给他付费
    public boolean subscribable;
    //用户是否已付费
    public boolean subscribed;

    //作者正在听的头像列表
    public List<String> listeningAvatars;
    //作者正在听的人数
    public int listeningNum;

    //播客二级分类名称
    public String categoryTitle;

    //是否最后一条数据
    public boolean isBottom = false;

    //是否已关注该栏目
    public boolean isTracked;

    public PodcastBean(Parcel in) {
        albumId = in.readLong();
        albumName = in.readString();
        audioUrl = in.readString();
        cover = in.readString();
        createTime = in.readLong();
        id = in.readLong();
        // A zero presence byte means null and no int follows; any other byte means the next int is
        // the value.
        if (in.readByte() == 0) {
            mainColor = null;
        } else {
            mainColor = in.readInt();
        }
        if (in.readByte() == 0) {
            messageNum = null;
        } else {
            messageNum = in.readInt();
        }
        if (in.readByte() == 0) {
            playNum = null;
        } else {
            playNum = in.readInt();
        }
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        timeLen = in.readLong();
        title = in.readString();
        isPlaying = in.readByte() != 0;
        subscribable = in.readByte() != 0;
        subscribed = in.readByte() != 0;
        // Reads the nested Owner with this bean's own class loader; an owner written as null comes
        // back as null.
        owner = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<PodcastBean> CREATOR = new Creator<PodcastBean>() {
        @Override
        public PodcastBean createFromParcel(Parcel in) {
            return new PodcastBean(in);
        }

        @Override
        public PodcastBean[] newArray(int size) {
            return new PodcastBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Maps fields onto a new RoomRecordBean, with cover becoming avatar and audioUrl becoming url;
     * target fields not set here keep their defaults.
     */
    public RoomRecordBean toRoomRecordBean() {
        RoomRecordBean bean = new RoomRecordBean();

        bean.avatar = cover;
        bean.url = audioUrl;
        // playNum, status and mainColor are unboxed into primitive fields here, so a null in any
        // of them throws NullPointerException.
        bean.playNum = playNum;
        bean.timeLen = timeLen;
        bean.status = status;
        bean.title = title;
        bean.mainColor = mainColor;
        bean.createTime = createTime;

        bean.id = id;
        // The episode id fills both id and roomId.
        bean.roomId = id;

        return bean;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(albumId);
        dest.writeString(albumName);
        dest.writeString(audioUrl);
        dest.writeString(cover);
        dest.writeLong(createTime);
        dest.writeLong(id);
        // Example: a null mainColor writes only the byte 0, while a mainColor of 7 writes the byte
        // 1 and then the int 7, which is what the constructor expects.
        if (mainColor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mainColor);
        }
        if (messageNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(messageNum);
        }
        if (playNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(playNum);
        }
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeLong(timeLen);
        dest.writeString(title);
        dest.writeByte((byte) (isPlaying ? 1 : 0));
        dest.writeByte((byte) (subscribable ? 1 : 0));
        dest.writeByte((byte) (subscribed ? 1 : 0));
        dest.writeParcelable(owner, flags);
    }
}
