/*
 * A user record from the server. It serializes itself to JSON with Gson and converts to the
 * account UserInfo type. The convenience constructor builds a user from display values, creating a
 * new WealthInfo for the level and gray flag.
 */
package com.valtemex.melody.api.restapi.model;

import com.valtemex.melody.account.UserInfo;
import com.valtemex.melody.account.WealthInfo;

import com.google.gson.Gson;

public class UserBean {
    public String avatar;
    public int gender;
    public String nickname;
    public String userName;
    public int role;
    public long userId;
    public boolean newUser;
    public long roomId;
    public int authType;
    public int colorValue;
    public boolean hasEnterEffect;//是否有进房间特效
    public String colorName;
    public int intimacyLevel;//亲密值
    public String wearingMedal;//佩戴的勋章
    public boolean gray;//true 置灰
    public long partyCoin;
    public String resume;
    public String clubName;
    public int clubStyle;
    public int wealthLevel;
    public WealthInfo wealth;
    public String medalIcon;//勋章icon
    public String sourceName; // 渠道名称
    public String withId; // 微信号

    public int giftRank;
    public int fansNum;
    public int activeDays;

    public int relationType;

    public int livingMode;
    public String avatarFrame;
    public UserBean() {

    }

    /**
     * Gson writes every non-transient field, including the nested wealth object.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * nickname falls back to userName when nickname is not filled.
     */
    public UserInfo toUserInfo() {
        // userName, roomId, medalIcon, avatarFrame and several other fields are not copied, and
        // wealth is shared by reference rather than duplicated.
        UserInfo senderUser = new UserInfo();
        senderUser.userId = this.userId;
        senderUser.gender = this.gender;
        senderUser.nickname = this.nickname;
        if (this.nickname == null || this.nickname.isEmpty()) {
            senderUser.nickname = this.userName;
        }
        senderUser.newUser = this.newUser;
        senderUser.role = this.role;
        senderUser.avatar = avatar;
        senderUser.authType = authType;
        senderUser.colorValue = colorValue;
        senderUser.colorName = colorName;
        senderUser.relationType = relationType;
        senderUser.fansNum = fansNum;
        senderUser.activeDays = activeDays;
        senderUser.partyCoin = partyCoin;
        senderUser.wealth = wealth;
        senderUser.wearingMedal = wearingMedal;
        return senderUser;
    }

    /**
     * The same name fills both nickname and userName, so toUserInfo gives that name either way.
     * role is unboxed into the int field.
     */
    public UserBean(long id, String nickName, String avatar, Integer role, int gender, int wealthLevelValue, boolean wealthGray, String medalUrl) {
        this.userId = id;
        this.nickname = nickName;
        this.userName = nickName;
        this.avatar = avatar;
        this.role = role;
        this.gender = gender;

        // A new WealthInfo is always created here, so wealth is never null after this constructor.
        this.wealth = new WealthInfo();
        this.wealth.gray = wealthGray;
        this.wealth.level = wealthLevelValue;
        this.medalIcon = medalUrl;
    }
}
