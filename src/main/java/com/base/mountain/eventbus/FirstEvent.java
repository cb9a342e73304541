package com.base.mountain.eventbus;

/**
 * Event carrying one message string, kept exactly as passed in, null included.
 */
public class FirstEvent {

    private String mMsg;
    public FirstEvent(String msg){

        mMsg=msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
