/*
 * Carries one string message, as posted on EventBus in the tests.
 */
package com.zentafen.ytsq.event;

public class OneEvent {
    private String msg;

    public OneEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
