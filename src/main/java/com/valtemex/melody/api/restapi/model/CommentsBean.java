/*
 * Holds one comment: its id, author, text, rich text, creation time, reply target and deletable
 * marker.
 */
package com.valtemex.melody.api.restapi.model;

public class CommentsBean {
    public Long commentId;
    public UserBean user;
    public int deletable;
    public String content;
    public String richContent;
    public long createTime;
    public String replyToNickName;
    public long replyToUserId;
}
