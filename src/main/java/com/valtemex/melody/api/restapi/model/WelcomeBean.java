/*
 * Welcome data: the welcome text, its review status, and a list of story audios. Each StoryAudio
 * reads its color from ext and converts to a RoomRecordBean.
 */
package com.valtemex.melody.api.restapi.model;

import com.valtemex.melody.api.restapi.requestbody.Ext;

import com.google.gson.Gson;

import java.util.List;

public class WelcomeBean {
    public WelcomeWord welcomeWords;
    public int status; //0-待审核 1-审核通过
    public String refuseReason;
    public List<StoryAudio> storyAudios;

    public static class WelcomeWord{
        public String avatar;
        public long authorId;
        public String nickname;
        public String text;
    }

    public static class StoryAudio {
        public String title;
        public String url;
        public long timeLen;
        public String avatar;
        public long createTime;
        public long roomId;
        public long id;
        public long columnId;
        public long playNum;
        public long messageNum;
        public String columnName;
        public long interactionNum;
        public Integer maleAllowed;
        public long ownerId;
        public Integer status;
        public String ext;
        public String ownerNickname;

        public int mainColor;


        /**
         * Caches the Ext.mainColor parsed from ext when the field is still 0. There is no
         * try/catch here, so a Gson parse exception propagates to the caller.
         */
        public int getMainColor(){
            if(mainColor == 0 && ext != null){
                Ext ext = new Gson().fromJson(this.ext,Ext.class);
                if(ext != null){
                    mainColor = ext.mainColor;
                }
            }

            return mainColor;
        }

        /**
         * mainColor comes through getMainColor, so converting can trigger the ext parse.
         * messageNum, columnName and ext are not copied.
         */
        public RoomRecordBean toRoomRecordBean(){
            RoomRecordBean recordBean = new RoomRecordBean();
            recordBean.title = title;
            recordBean.avatar = avatar;
            recordBean.timeLen = timeLen;
            recordBean.url = url;
            recordBean.id = id;
            recordBean.columnId = columnId;
            recordBean.createTime = createTime;
            recordBean.interactionNum = interactionNum;
            // A null maleAllowed leaves RoomRecordBean's own default in place instead of being
            // unboxed.
            if(this.maleAllowed != null){
                recordBean.maleAllowed = maleAllowed;
            }
            recordBean.ownerId = ownerId;
            recordBean.playNum = playNum;
            recordBean.roomId = roomId;
            recordBean.status = status;
            recordBean.ownerNickname = ownerNickname;
            recordBean.mainColor = getMainColor();
            return recordBean;
        }
    }

}
