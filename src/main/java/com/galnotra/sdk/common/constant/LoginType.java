/*
 * Maps each login method to a pair of integers, a login type and an auth type, and can look the
 * enum constant up again from that pair.
 */
package com.galnotra.sdk.common.constant;

import java.io.Serializable;

public enum LoginType implements Serializable {
    TYPE_NONE(-1, -1), TYPE_QUICK_LOGIN(0, -1), TYPE_COMMON_PLATFORM_LOGIN(1, -1), TYPE_LILITH_LOGIN(1, 0), TYPE_MOBILE_LOGIN(1, 1), TYPE_FACEBOOK_LOGIN(2, -1), TYPE_GOOGLE_PLUS_OR_GAMES_LOGIN(4, -1), TYPE_WECHAT_LOGIN(5, -1), TYPE_QQ_LOGIN(6, -1), TYPE_AUTO_LOGIN(7, -1), TYPE_VK_LOGIN(8, -1), TYPE_GOOGLE_LOGIN(9, -1);

    private int loginType;

    private int authType;

    private LoginType(int loginType, int authType) {
        this.loginType = loginType;
        this.authType = authType;
    }

    /**
     * Searches all constants in order and returns null for an unknown pair; for example, (1, 1)
     * gives TYPE_MOBILE_LOGIN but (1, 2) gives null.
     */
    public static LoginType parseValue(int loginType, int authType) {
        LoginType[] types = LoginType.values();
        if (types != null) {
            for (LoginType type : types) {
                if (type.getLoginType() == loginType && type.getAuthType() == authType) {
                    return type;
                }
            }
        }

        return null;
    }

    public final int getAuthType() {
        return authType;
    }

    public final int getLoginType() {
        return loginType;
    }

    /**
     * True for the four constants with login type 1, whatever their auth type.
     */
    public final boolean isPlatformLogin() {
        return loginType == 1;
    }
}
