/*
 * Holds an event id and a uid as public int fields, which the getters and setters also read and
 * write.
 */
package org.cocos2dx.cpp.model;

public class MessageBean {

    public int eventId;
    public int uid;
    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

}
