/*
 * Groups a list of coin offers with two image references.
 */
package com.valtemex.melody.api.restapi.model.home.coin;

import java.util.List;

public class CoinMdseList {
    public List<CoinMdseBean> list;
    public String introductionImage;
    public String reviewSamplesImage;
}
