// Stand-in for the sign-in and billing SDK, which is not rebuilt here: a signed-in user.
package com.galnotra.sdk.base.model;

public class User {
    private final long appUid;
    private final String appToken;

    public User(long appUid, String appToken) {
        this.appUid = appUid;
        this.appToken = appToken;
    }

    public long getAppUid() {
        return appUid;
    }

    public String getAppToken() {
        return appToken;
    }
}
