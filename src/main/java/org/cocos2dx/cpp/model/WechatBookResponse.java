/*
 * Each getter feeds the PayReq field of the same name in AppActivity.weChatPay, except orderNo,
 * which goes into extData.
 */
package org.cocos2dx.cpp.model;

/**
 * A booked order: its number and what the WeChat SDK's PayReq needs.
 */
public class WechatBookResponse {

    /**
     * Returned in the PayResp so that WXPayEntryActivity can ask the server to check this order.
     */
    private String orderNo;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageValue;
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }

}
