// Stand-in for the sign-in, billing, analytics, social and customer service SDK, which is not
// rebuilt here. Sign-in makes a local guest user; billing always answers unpaid; the social
// network and the item store are not here; analytics, FAQs and sharing are written to the log.
package com.galnotra.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.base.model.UserInfo;
import com.galnotra.sdk.common.constant.ErrorConstants;
import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.constant.PayType;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class LilithSDK {
    private static final String TAG = "LilithSDK";
    private static final LilithSDK instance = new LilithSDK();

    /** Billing answers unpaid; only test code sets this. */
    static boolean paid = false;

    private final List<SDKObserver> observers = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private Context context;
    private Locale locale = Locale.getDefault();
    private int orientation;
    private int loginBackground;
    private User user;
    private UserInfo userInfo;

    public static LilithSDK getInstance() {
        return instance;
    }

    private static void log(String call, Object... args) {
        Log.i(TAG, call + " " + Arrays.deepToString(args));
    }

    public void init(Context argContext) {
        context = argContext;
        log("init", argContext.getPackageName());
    }

    public void setLocale(Locale argLocale) {
        locale = argLocale;
        log("setLocale", argLocale);
    }

    public void setOrientation(int argOrientation) {
        orientation = argOrientation;
        log("setOrientation", argOrientation);
    }

    public void setDefaultLoginBackground(int resId) {
        loginBackground = resId;
    }

    public void addSDKObserver(SDKObserver observer) {
        observers.add(observer);
    }

    public void unInit() {
        observers.clear();
        user = null;
        userInfo = null;
        log("unInit");
    }

    public boolean isForeign() {
        return !Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }

    /** Signs in as a guest: the current user when there is one, else a new one. */
    public void startLogin(Activity activity) {
        if (user == null) {
            user = new User(random.nextLong() & Long.MAX_VALUE, UUID.randomUUID().toString());
            userInfo = new UserInfo();
            userInfo.getBoundLoginTypes().add(LoginType.TYPE_QUICK_LOGIN);
        }
        for (SDKObserver observer : new ArrayList<>(observers)) {
            observer.onLoginFinish(user.getAppUid(), user.getAppToken(), LoginType.TYPE_QUICK_LOGIN);
        }
    }

    public void clearAutoLogin() {
        user = null;
        userInfo = null;
    }

    public void bindLogin(Activity activity, LoginType loginType) {
        if (user != null) {
            userInfo.getBoundLoginTypes().add(loginType);
        }
        for (SDKObserver observer : new ArrayList<>(observers)) {
            if (user != null) {
                observer.onBindFinish(true, user.getAppUid(), user.getAppToken(), loginType);
            } else {
                observer.onBindFinish(false, 0, null, loginType);
            }
        }
    }

    public User queryCurrentUser() {
        return user;
    }

    public UserInfo queryCurrentUserInfo() {
        return userInfo;
    }

    public void startPay(Activity activity, String pid, String ext) {
        log("startPay", pid, ext);
        for (SDKObserver observer : new ArrayList<>(observers)) {
            observer.onPayFinish(paid, 0, pid, paid ? PayType.TYPE_GOOGLE : PayType.TYPE_NONE);
        }
    }

    public void querySkuItemDetails(String[] skus, SDKRemoteCallback callback) {
        log("querySkuItemDetails", (Object) skus);
        callback.onCallback(false, ErrorConstants.ERR_PAY_THIRD_PARTY_ITEM_UNAVAILABLE, null);
    }

    public void report(String event, String token, String[] params) {
        log("report", event, token, params);
    }

    public void reportWithRevenue(String event, String token, String currency, double revenue, String[] params) {
        log("reportWithRevenue", event, token, currency, revenue, params);
    }

    public void reportPause(Activity activity) {
        log("reportPause");
    }

    public void reportResume(Activity activity) {
        log("reportResume");
    }

    public void showFAQs(Activity activity, Bundle bundle) {
        log("showFAQs", bundle);
    }

    public void startBrowserActivity(Activity activity, String url, String title) {
        log("startBrowserActivity", url, title);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void facebookShareLink(Activity activity, String linkUrl, String imageUrl, String title, String desc) {
        log("facebookShareLink", linkUrl, imageUrl, title, desc);
    }

    public void facebookSharePhoto(Activity activity, String path) {
        log("facebookSharePhoto", path);
    }

    public void facebookSharePhoto(Activity activity) {
        log("facebookSharePhoto");
    }

    public void facebookLikeWithBrowser(Activity activity, String url) {
        log("facebookLikeWithBrowser", url);
    }

    public void facebookLike(Activity activity, String url, SDKRemoteCallback callback) {
        log("facebookLike", url);
        notSupported(callback);
    }

    public void facebookAppInvite(Activity activity, String url, SDKRemoteCallback callback) {
        log("facebookAppInvite", url);
        notSupported(callback);
    }

    public void facebookGameRequest(Activity activity, String typeId, String title, String message, String ext,
            int flag, SDKRemoteCallback callback) {
        log("facebookGameRequest", typeId, title, message, ext, flag);
        notSupported(callback);
    }

    public void facebookPullGameRequests(String typeId, int pageIndex, SDKRemoteCallback callback) {
        log("facebookPullGameRequests", typeId, pageIndex);
        notSupported(callback);
    }

    /** There is no social network here. */
    private static void notSupported(SDKRemoteCallback callback) {
        callback.onCallback(false, ErrorConstants.ERR_LOGIN_THIRD_PARTY_NOT_INSTALLED_OR_SUPPORTED, null);
    }
}
