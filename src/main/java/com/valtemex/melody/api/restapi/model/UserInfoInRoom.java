/*
 * Describes the current user's standing in one room: role, moderation flags and display walls.
 */
package com.valtemex.melody.api.restapi.model;

public class UserInfoInRoom {
    public FansClubInfo fansClubInfo;
    public int role;
    public UserWallLightBean giftWall;
    public UserWallLightBean medalWall;
    public boolean roomAssistant;
    public boolean admin;
    public boolean micBanned;
    public boolean chatBanned;//禁言

    public boolean isChatBanned() {
        return chatBanned;
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public UserInfoInRoom setChatBanned(boolean chatBanned) {
        this.chatBanned = chatBanned;
        return this;
    }
}
