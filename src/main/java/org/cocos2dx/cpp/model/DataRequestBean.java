package org.cocos2dx.cpp.model;

/**
 * A request to ApiClient.serverUrl: which call it is ("book" or "check"), and what that call needs.
 */
public class DataRequestBean {

    private String method;
    private Integer uid;
    private Integer eventId;
    private String orderNo;

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
