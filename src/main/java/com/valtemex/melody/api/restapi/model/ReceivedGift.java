/*
 * Describes one received gift with its icons, counts, cost type, lock state and top senders, and
 * can cross Android component boundaries as a Parcelable. writeToParcel writes the fields in its
 * own order, starting with coin rather than following the declaration order. The Parcel
 * constructor and readFromParcel read in exactly that order, so all three must change together.
 */
package com.valtemex.melody.api.restapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReceivedGift implements Parcelable {

    /**
     * 礼物描述
     */
    public String description;
    public String icon;
    public String unlitIcon;
    public boolean lit;
    public boolean blindBox;
    public long id;
    public String name;
    public int bizType;
    //0 虚拟币礼物；1 星钻礼物
    public int costType;
    public long coin;
    public long totalNum;
    //我赠送的，就不显示
    public long numFromMe;
    /**
     * clickMessage : 这里有神秘礼物，快去开启吧
     * available : true
     * locked : false
     */

    public boolean available;
    public String clickMessage;
    public boolean locked;

    public List<GiftSender> topSenders;

    /**
     * Rebuilds a gift from a Parcel for CREATOR; each read matches the write at the same position
     * in writeToParcel.
     */
    public ReceivedGift(Parcel in) {
        coin = in.readLong();
        description = in.readString();
        icon = in.readString();
        id = in.readLong();
        lit = in.readByte() != 0;
        name = in.readString();
        numFromMe = in.readLong();
        // GiftSender.CREATOR builds each list item, and a list written as null reads back as null
        // rather than as an empty list.
        topSenders = in.createTypedArrayList(GiftSender.CREATOR);
        totalNum = in.readLong();
        costType = in.readInt();
        unlitIcon = in.readString();
        blindBox = in.readByte() != 0;
        bizType = in.readInt();
        available = in.readByte() != 0;
        clickMessage = in.readString();
        locked = in.readByte() != 0;
    }

    public static final Creator<ReceivedGift> CREATOR = new Creator<ReceivedGift>() {
        @Override
        public ReceivedGift createFromParcel(Parcel in) {
            return new ReceivedGift(in);
        }

        @Override
        public ReceivedGift[] newArray(int size) {
            return new ReceivedGift[size];
        }
    };

    /**
     * Refills an existing instance with the same reads as the constructor, replacing topSenders
     * with a newly built list.
     */
    public void readFromParcel(Parcel in) {
        coin = in.readLong();
        description = in.readString();
        icon = in.readString();
        id = in.readLong();
        lit = in.readByte() != 0;
        name = in.readString();
        numFromMe = in.readLong();
        topSenders = in.createTypedArrayList(GiftSender.CREATOR);
        totalNum = in.readLong();
        costType = in.readInt();
        unlitIcon = in.readString();
        blindBox = in.readByte() != 0;
        bizType = in.readInt();
        available = in.readByte() != 0;
        clickMessage = in.readString();
        locked = in.readByte() != 0;
    }

    /**
     * Leaves every field at its Java default: numbers 0, booleans false and references null.
     */
    public ReceivedGift() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(coin);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeLong(id);
        dest.writeByte((byte) (lit ? 1 : 0));
        dest.writeString(name);
        dest.writeLong(numFromMe);
        // Writes a count followed by each GiftSender, which createTypedArrayList in the readers
        // depends on.
        dest.writeTypedList(topSenders);
        dest.writeLong(totalNum);
        dest.writeInt(costType);
        dest.writeString(unlitIcon);
        dest.writeByte((byte) (blindBox ? 1 : 0));
        dest.writeInt(bizType);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeString(clickMessage);
        dest.writeByte((byte) (locked ? 1 : 0));
    }
}
