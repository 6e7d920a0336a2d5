/*
 * Carries one recommendation message: sender id, name, avatar, role and text.
 */
package com.valtemex.melody.api.restapi.model;

public class RecommendMsgBean {
    public long userId;
    public String userName;
    public String txt;
    public String avatar;
    public int role;
}
