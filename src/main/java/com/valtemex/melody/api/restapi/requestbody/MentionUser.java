/*
 * Describes a mentioned user; the name getter prefers nickName and falls back to nickname.
 */
package com.valtemex.melody.api.restapi.requestbody;

public class MentionUser {
    public long id;
    public String nickName;
    public String nickname;
    public String avatar;
    public String withId;

    /**
     * An empty nickName also falls back, and the result is null when both are unset.
     */
    public String getNickName() {
        return nickName != null && !nickName.isEmpty() ? nickName : nickname;
    }

    public MentionUser(long id, String nickName, String avatar, String withId) {
        this.id = id;
        this.nickName = nickName;
        this.avatar = avatar;
        this.withId = withId;
    }
}
