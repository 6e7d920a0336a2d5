/*
 * A purchasable coin package, with an isChoosed selection flag that starts false.
 */
package com.valtemex.melody.api.restapi.model;

public class WCoin {
    public long mdseId;
    public int price;
    public int coin;
    public String activityName;

    // 额外参数
    public boolean isChoosed = false;
}
