/*
 * Checks the LoginType and PayType lookups. The pairs (1, 0) and (1, -1) map to two different
 * login types, while an unmatched pair gives null. isPlatformLogin holds for the three named types
 * and no others. Pay codes 0 and 1 have no PayType, but 2 does.
 */
package com.galnotra.sdk.common.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ConstantsTest {
    @Test
    public void loginTypeMatchesBothValues() {
        assertEquals(LoginType.TYPE_LILITH_LOGIN, LoginType.parseValue(1, 0));
        assertEquals(LoginType.TYPE_COMMON_PLATFORM_LOGIN, LoginType.parseValue(1, -1));
        assertNull(LoginType.parseValue(1, 5));
        for (LoginType type : LoginType.values()) {
            // The constant's name is the assertion message, so a failure names the type that broke
            // the rule.
            assertEquals(type.name(), type == LoginType.TYPE_COMMON_PLATFORM_LOGIN
                    || type == LoginType.TYPE_LILITH_LOGIN || type == LoginType.TYPE_MOBILE_LOGIN,
                    type.isPlatformLogin());
        }
    }

    @Test
    public void payTypeHasNoCodeZeroOrOne() {
        assertEquals(PayType.TYPE_GOOGLE, PayType.parseValue(2));
        assertNull(PayType.parseValue(0));
        assertNull(PayType.parseValue(1));
    }
}
