/*
 * Carries an order id plus prepay id, nonce, appid, timestamp and sign strings.
 */
package com.valtemex.melody.api.restapi.model;

public class PrepayIdBean {

    public long orderId;
    public String prepayId;
    public String nonce;
    public String appid;
    public String timestamp;
    public String sign;
}
