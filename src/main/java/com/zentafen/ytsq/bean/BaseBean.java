/*
 * Holds one string field, data, which has a getter but no setter.
 */
package com.zentafen.ytsq.bean;

public class BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
