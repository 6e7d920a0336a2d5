/*
 * Plain data holder for a voice room recording with no behaviour of its own;
 * PodcastBean.toRoomRecordBean fills it from a podcast episode.
 */
package com.valtemex.melody.api.restapi.model;

/**
 * 语音房间的录播
 */
public class RoomRecordBean {

    public String avatar;

    public String url;

    public long id;

    public int maleAllowed;

    public int mainColor;

    public int status;

    public long timeLen;

    public String title;

    public long columnId;

    /**
     * When built from a PodcastBean, roomId holds the same value as id.
     */
    public long roomId;

    public long playNum;

    public long ownerId;

    public long interactionNum;

    public String ownerNickname;

    public boolean accessible;

    public long createTime;

    //当前播放的进行时，毫秒为单位
    public long currentPlayingTime;

    public boolean isTracked;

    //是否正在播放，默认值是false
    public boolean isPlaying = false;
}
