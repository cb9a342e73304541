/*
 * Immutable event carrying one message string, fixed at construction.
 */
package com.base.mountain.eventbus;

public class ThreeEvent {

    private String mMsg;
    public ThreeEvent(String msg){

        mMsg=msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
