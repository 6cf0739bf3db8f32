/*
 * Ties each payment channel to an integer code and resolves a code back to its constant.
 */
package com.galnotra.sdk.common.constant;

import java.io.Serializable;

public enum PayType implements Serializable {
    TYPE_NONE(-1), TYPE_GOOGLE(2), TYPE_ALI(3), TYPE_WECHAT(4), TYPE_UNION(5), TYPE_PLAY_PHONE(6), TYPE_MY_CARD(7), TYPE_PAYSSION(8);

    private int payType;

    private PayType(int payType) {
        this.payType = payType;
    }

    /**
     * Returns null when no constant matches; for example, 3 yields TYPE_ALI but 1 yields null.
     */
    public static PayType parseValue(int payType) {
        PayType[] types = PayType.values();
        if (types != null) {
            for (PayType type : types) {
                if (type.getPayType() == payType) {
                    return type;
                }
            }
        }

        return null;
    }

    public final int getPayType() {
        return payType;
    }
}
