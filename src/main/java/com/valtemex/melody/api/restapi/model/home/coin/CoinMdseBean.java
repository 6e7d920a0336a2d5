/*
 * Plain data holder for one coin offer: display text, price fields, product id, benefit lines and
 * flags.
 */
package com.valtemex.melody.api.restapi.model.home.coin;

import java.util.List;

public class CoinMdseBean {
    public long id;
    public String description;
    public String title;
    public int type;
    public boolean main;
    public String priceTitle;
    public String originalPrice;
    public String discount;
    public String productId;
    public List<String> benefits;
    public boolean renew;
    public int countdown;
    public double currentPrice;
    /**
     * Defaults to false on each new instance.
     */
    public boolean isChoosed = false;
}
