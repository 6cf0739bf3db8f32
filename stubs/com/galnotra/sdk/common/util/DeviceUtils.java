// Stand-in for the sign-in and billing SDK, which is not rebuilt here: facts about the device.
package com.galnotra.sdk.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtils {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /** There is no ad service here, so there is no advertising id. */
    public static String getGoogleAdId(Context context) {
        return "";
    }
}
