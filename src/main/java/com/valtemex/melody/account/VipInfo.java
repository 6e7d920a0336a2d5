package com.valtemex.melody.account;

public class VipInfo {
    public boolean expired;
    public int level;
    public long expireTime;
}
