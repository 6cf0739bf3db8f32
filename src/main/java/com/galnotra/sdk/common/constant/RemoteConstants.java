/*
 * Collects int result codes and two string attribute keys for remote operations. Unlike
 * ErrorConstants, the parameter, login and cancel errors here are small positive values (2 to 6,
 * 20 to 22, and 40), and server errors fall at 100, 122 and 1000 to 1003.
 */
package com.galnotra.sdk.common.constant;

/**
 * Fields without modifiers are still public, static and final because they are declared in an
 * interface.
 */
public interface RemoteConstants {

    static final int ERR_SUCCESS = 0;

    static final int ERR_NETWORK = -2;

    static final int ERR_UNKNOWN = -1;

    static final int ERR_SERVER_COMMON = 1000;

    static final int ERR_SERVER_UNDEFINED = 100;

    static final int ERR_SERVER_PARAMS = 1001;

    static final int ERR_SERVER_OVER_RETRY = 1003;

    static final int ERR_SERVER_FILES_NOT_FOUND = 1002;

    /**
     * 服务端验证失败
     */
    static final int ERR_AUTH_INVALID = 40;

    /**
     * 参数错误
     */
    static final int ERR_PARAM = 3;

    /**
     * 用户未登录
     */
    static final int ERR_USER_NOT_LOGGED_IN = 4;

    /**
     * 不一致的登录方式
     */
    static final int ERR_INCORRECT_LOGIN_TYPE = 5;

    /**
     * 用户取消
     */
    static final int ERR_USER_CANCELED = 6;

    static final int ERR_NO_ASSOCIATED_ID = 122;

    static final int ERR_FRENQENCY = 2;

    static final int ERR_IO = 20;

    static final int ERR_FILE_MD5_MISMATCH = 21;

    static final int ERR_NETWORK_IS_MOBILE = 22;

    public static final String ATTR_ERR_MSG = "errMsg";
    public static final String ATTR_ERR_CODE = "errCode";

}
