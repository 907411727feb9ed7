/*
 * Envelope of a server answer; callers test data for null before using it.
 */
package org.cocos2dx.cpp.model;

public class ResponseBean<T> {

    private int status;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }

}
