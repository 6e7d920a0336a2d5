/*
 * Holds one recorded audio item with its owner, counters, playback flags and an optional hot post,
 * and turns it into a RoomRecordBean. The main color is either set directly or pulled lazily by
 * getMainColor from the JSON in ext. toRoomRecordBean calls that getter, so the record gets the
 * resolved color.
 */
package com.valtemex.melody.api.restapi.model;

import com.google.gson.Gson;
import com.valtemex.melody.api.restapi.requestbody.Ext;
import com.valtemex.melody.api.restapi.requestbody.SendPostMessageBody;

public class AudiosBean {

    public Boolean accessible;
    public String avatar;
    public long columnId;
    public long createTime;
    public long id;
    public String ownerNickname;

    public long interactionNum;  // 互动数
    public Integer maleAllowed;

    public long ownerId;
    public long playNum;
    public String ext;
    /**
     * A value of 0 means the color is not resolved yet; getMainColor only consults ext while the
     * field is 0.
     */
    public int mainColor;

    // Lazily reads the main color from the JSON in ext when it has not been set yet
    public int getMainColor() {

        // The parse repeats on every call while the result stays 0, for example when ext is null
        // or its parsed mainColor is 0; malformed JSON in ext makes Gson throw out of this getter.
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

    public long roomId;
    public Integer status;

    public long timeLen;
    public String title;

    public String url;

    public long messageNum;

    public long subscriberNum;

    public HotPostBean hotPost;

    public boolean isTracked;
    public boolean isPlaying;

    public static class HotPostBean{
        public SendPostMessageBody richContent;
        public String content;
        public String nickName;
        public String userAvatar;
        public long likeNum;
    }

    //转换为RoomRecordBean
    public RoomRecordBean toRoomRecordBean(){
        RoomRecordBean recordBean = new RoomRecordBean();
        recordBean.title = this.title;
        recordBean.avatar = this.avatar;
        recordBean.timeLen = this.timeLen;
        recordBean.url = this.url;
        recordBean.id = this.id;
        recordBean.accessible = this.accessible;
        recordBean.columnId = this.columnId;
        recordBean.createTime = this.createTime;
        recordBean.interactionNum = this.interactionNum;
        // maleAllowed is boxed here, so it is copied only when non-null; otherwise the record
        // keeps its own default.
        if(this.maleAllowed != null){
            recordBean.maleAllowed = this.maleAllowed;
        }
        recordBean.ownerId = this.ownerId;
        recordBean.playNum = this.playNum;
        recordBean.roomId = this.roomId;
        recordBean.status = this.status;
        recordBean.ownerNickname = this.ownerNickname;
        // Uses the getter rather than the field, so a color held only in ext still reaches the
        // record.
        recordBean.mainColor = this.getMainColor();
        // isPlaying is carried over; isTracked, messageNum, subscriberNum, hotPost and ext are not
        // copied.
        recordBean.isPlaying = this.isPlaying;
        return recordBean;
    }

}
