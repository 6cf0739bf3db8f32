// Stand-in for the sign-in and billing SDK, which is not rebuilt here: the login types bound to
// the signed-in user.
package com.galnotra.sdk.base.model;

import com.galnotra.sdk.common.constant.LoginType;

import java.util.LinkedHashSet;
import java.util.Set;

public class UserInfo {
    private final Set<LoginType> boundLoginTypes = new LinkedHashSet<>();

    public Set<LoginType> getBoundLoginTypes() {
        return boundLoginTypes;
    }

    public boolean containsLoginType(LoginType loginType) {
        return boundLoginTypes.contains(loginType);
    }
}
