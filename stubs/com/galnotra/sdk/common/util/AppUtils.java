// Stand-in for the sign-in and billing SDK, which is not rebuilt here: facts about the app and the
// SDK.
package com.galnotra.sdk.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /** The stand-in's own version. */
    public static final int SDK_VERSION_CODE = 1;

    /** The app's channelID meta-data. */
    public static String getChannelID(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("channelID"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getSDKVersionCode(Context context) {
        return SDK_VERSION_CODE;
    }
}
