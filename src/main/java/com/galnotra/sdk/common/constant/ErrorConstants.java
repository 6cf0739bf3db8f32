/*
 * Defines the integer result codes the SDK reports, grouped by range rather than declared in
 * order. Zero means success. Negative values cover network, unknown, login-state, permission and
 * parameter problems, plus third-party login (-20 to -24) and third-party payment (-40 to -45)
 * outcomes. Positive values are errors the comments attribute to the server (1, and 100 to 150).
 */
package com.galnotra.sdk.common.constant;

/**
 * Fields of an interface are implicitly public, static and final, so the codes are reachable
 * through the interface name or any class that implements it.
 */
public interface ErrorConstants {
    /**
     * ERR_NETWORK, ERR_UNKNOWN and ERR_SUCCESS share their values (-2, -1, 0) with the same-named
     * constants in RemoteConstants, as do ERR_SERVER_UNDEFINED (100) and the no-associated-ID code
     * (122).
     */
    public static final int ERR_NETWORK = -2;

    public static final int ERR_UNKNOWN = -1;

    /**
     * The only code here that does not mark a failure.
     */
    public static final int ERR_SUCCESS = 0;

    /**
     * 登录状态校验失败。
     */
    public static final int ERR_LOGIN_STATE_INVALID = -3;

    /**
     * 参数异常，如：必填字段错误。
     */
    public static final int ERR_PARAM_NOT_VALID = -5;

    /**
     * 需要用户的登录或操作授权，但尚未授权。
     */
    public static final int ERR_PERMISSION = -4;

    /**
     * 未知服务端错误。
     */
    public static final int ERR_SERVER_UNKNOWN = 1;

    /**
     * 服务端未定义的错误。
     */
    public static final int ERR_SERVER_UNDEFINED = 100;

    /**
     * 没有找到记录。
     */
    public static final int ERR_SERVER_RECORD_NOT_FOUND = 101;

    /**
     * 账号不存在或未绑定用户。
     */
    public static final int ERR_SERVER_USER_NOT_REGISTERED = 102;

    /**
     * 账号存在或已绑定用户。
     */
    public static final int ERR_SERVER_USER_REGISTERED = 103;

    /**
     * Token非法(过期)。
     */
    public static final int ERR_SERVER_TOKEN_ILLEGAL = 107;

    /**
     * 没有关联ID。
     */
    public static final int ERR_SERVER_NO_ASSOCIATED_ID = 122;

    /**
     * 验证码校验失败。
     */
    public static final int ERR_SERVER_CODE_VERIFICATION = 116;

    /**
     * 账号已被绑定。
     */
    public static final int ERR_SERVER_UIN_HAS_BOUND = 114;

    /**
     * 支付请求已经提交，只是支付还未进行或者还在支付过程中。
     */
    public static final int ERR_PAY_THIRD_PARTY_PROCESSING = -42;

    /**
     * 用户没有安装第三方支付服务或者第三方支付服务不支持。
     */
    public static final int ERR_PAY_THIRD_PARTY_NOT_INSTALLED_OR_SUPPORTED = -45;

    /**
     * 第三方支付失败。
     */
    public static final int ERR_PAY_THIRD_PARTY_FAILED = -41;

    /**
     * 因为第三方原因，用户购买的物品(如商品)不可用。
     */
    public static final int ERR_PAY_THIRD_PARTY_ITEM_UNAVAILABLE = -44;

    /**
     * 用户已经拥有该物品，或者重复支付。
     */
    public static final int ERR_PAY_THIRD_PARTY_ITEM_OWNED = -43;

    /**
     * 验证失败。
     */
    public static final int ERR_SERVER_VERIFICATION = 113;

    /**
     * 激活码错误。
     */
    public static final int ERR_SERVER_ACTI_CODE_INCORRECT = 150;

    /**
     * 用户放弃(取消)了第三方登录。
     */
    public static final int ERR_LOGIN_THIRD_PARTY_USER_CANCELED = -20;

    /**
     * 用户在第三方登录或授权过程中被拒绝。
     */
    public static final int ERR_LOGIN_THIRD_PARTY_USER_AUTH_DENIED = -21;

    /**
     * 用户没有安装第三方登录服务或者第三方登录服务不支持。
     */
    public static final int ERR_LOGIN_THIRD_PARTY_NOT_INSTALLED_OR_SUPPORTED = -22;

    /**
     * 第三方登录验证失败，需要重新登录或授权。
     */
    public static final int ERR_LOGIN_THIRD_PARTY_REAUTH_REQUIRED = -23;

    /**
     * 第三方登录应用配置错误。
     */
    public static final int ERR_LOGIN_THIRD_PARTY_APP_MISCONFIG = -24;

    /**
     * 支付取消。
     */
    public static final int ERR_PAY_THIRD_PARTY_USER_CANCELED = -40;
}
