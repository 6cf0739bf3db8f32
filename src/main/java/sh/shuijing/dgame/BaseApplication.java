/*
 * Sets up app-wide services when the process starts. onCreate initializes JPush, then the Lilith
 * SDK, and sets the SDK to the device's default locale and sensor-driven landscape. onTerminate
 * uninitializes the SDK.
 */
package sh.shuijing.dgame;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;

import cn.jpush.android.api.JPushInterface;

import com.galnotra.sdk.LilithSDK;

import java.util.Locale;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        JPushInterface.init(this);
        LilithSDK.getInstance().init(this);
        LilithSDK.getInstance().setLocale(Locale.getDefault());
        LilithSDK.getInstance().setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        LilithSDK.getInstance().unInit();
    }
}
