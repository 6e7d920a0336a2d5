/*
 * Holds a VIP level, an expiry time and an expired flag; Java-serializable.
 */
package com.valtemex.melody.account;

import java.io.Serializable;

public class VipInfo implements Serializable {
    public boolean expired;
    public int level;
    public long expireTime;
}
