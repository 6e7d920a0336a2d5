/*
 * Turns a comment the current user has just sent into a CommentsBean for display. The author
 * fields are taken from the logged-in account, not from the server.
 */
package com.valtemex.melody.api.restapi.model;

import com.valtemex.melody.account.AccountManager;

public class SentCommentsBean {
    public Long commentId;
    public String content;
    public Long roomId;
    public Long postId;
    public String richContent;
    public String replyToNickname = "";
    public long replyToUserId = 0;
    public int role;


    /**
     * Each call reads getCurrentUserInfo again, so a user must be logged in. createTime uses the
     * local clock, deletable is set to 1, and roomId and postId are not copied.
     */
    public CommentsBean toComments(){
        CommentsBean comments = new CommentsBean();
        comments.commentId = commentId;
        comments.user = new UserBean();
        comments.user.nickname = AccountManager.INSTANCE.getCurrentUserInfo().nickname;
        comments.user.avatar = AccountManager.INSTANCE.getCurrentUserInfo().avatar;
        comments.user.userId = AccountManager.INSTANCE.getCurrentUserInfo().userId;
        comments.deletable = 1;
        comments.content = content;
        comments.richContent = richContent;
        comments.user.role = role;
        comments.createTime = System.currentTimeMillis();
        comments.replyToNickName = replyToNickname;
        comments.replyToUserId = replyToUserId;
        return comments;
    }
}
