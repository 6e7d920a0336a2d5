/*
 * Holds one ranking row: user id, nickname, avatar, gift count as text and auth type.
 */
package com.valtemex.melody.api.restapi.model;

public class RankUser {
    public String avatar;
    public long userId;
    public String nickname;
    public String giftNum;
    public int authType;

}
