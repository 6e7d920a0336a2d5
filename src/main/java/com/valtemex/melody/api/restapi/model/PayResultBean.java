package com.valtemex.melody.api.restapi.model;

/**
 * Payment response; result uses the codes listed below.
 */
public class PayResultBean {

    /**
     * 开通vip返回参数
     */
    public String prepayId;
    public long totalCentCoin;
    public long orderCoin;
    public long orderId;

    /**
     * 充币返回的参数
     * 0 成功；-1 服务器异常；-2 用户取消；-3 发送失败；-4 认证否决；-5 未安装app；-6 参数错误
     */
    public int result;

}
