// Stand-in for the sign-in and billing SDK, which is not rebuilt here: what the SDK tells the game.
package com.galnotra.sdk;

import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.constant.PayType;

public abstract class SDKObserver {
    protected void onLoginFinish(long appUid, String appToken, LoginType loginType) {
    }

    protected void onLoginFailed(LoginType loginType, int errCode) {
    }

    protected void onBindFinish(boolean bSuccess, long appUid, String appToken, LoginType loginType) {
    }

    protected void onPayFinish(boolean bSuccess, int price, String itemID, PayType payType) {
    }
}
