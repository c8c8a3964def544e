/*
 * Holds one process-wide login flag in a static field, which stays false until setLogin changes
 * it.
 */
package com.zentafen.ytsq.manage;

public class UserInfoManager {
    private static boolean login;

    public static boolean isLogin() {
        return login;
    }

    public static void setLogin(boolean login) {
        UserInfoManager.login = login;
    }
}
