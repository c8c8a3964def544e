/*
 * Holds two fixed string values, each set to "1".
 */
package com.zentafen.ytsq.constant;

public class Constant {
    public static final String PACKAGE_NUMBER = "1";
    public static final String APPID_TAO = "1";
}
