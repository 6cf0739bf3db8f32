package org.cocos2dx.sdk;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Package and device facts for the platform, and the way back to the game's Lua side.
 */
public class DTTools {
    protected DTConfigure config;
    private String deviceID = "";

    public DTTools(DTConfigure argConfig) {
        config = argConfig;
        config.setTools(this);
    }

    public String getPackageName() {
        return config.getContext().getPackageName();
    }

    public String getVersionName() {
        return packageInfo().versionName;
    }

    public int getVersionCode() {
        return packageInfo().versionCode;
    }

    private PackageInfo packageInfo() {
        try {
            return config.getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setDeviceID(String argDeviceID) {
        deviceID = argDeviceID;
    }

    /**
     * The hardware address of the first network interface that has one, as "aa:bb:...", or "".
     */
    public static String getAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            Log.v("DTTools", "getAddress failed: " + e);
        }
        return "";
    }

    /**
     * Tells the game's Lua side of an event, e.g. "loginSuccess" with its JSON.
     */
    public static void nativeCallBack(String type, String info) {
        Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(type, info);
    }
}
