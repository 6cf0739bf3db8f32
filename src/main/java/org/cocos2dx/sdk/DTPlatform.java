/*
 * Base class for one game platform binding: subclasses implement the abstract login, payment, exit
 * and floating-button calls. The lifecycle hooks do nothing, and getParam and doExtra have empty
 * defaults that a subclass overrides for the names it supports. gameInit fills the three ID
 * fields, which subclasses read directly, before handing control to onGameCreate. gameInit
 * dereferences config's context, so calling it before setConfigure throws NullPointerException.
 */
package org.cocos2dx.sdk;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * What the game calls on its platform. gameInit must be called once the config is set.
 */
public abstract class DTPlatform {
    protected DTConfigure config;
    protected String channelID;
    protected String channelName;
    protected String kosAppID;

    public void setConfigure(DTConfigure argConfig) {
        config = argConfig;
    }

    /**
     * Reads channelID, channelName and kosAppID from the application's meta-data, then runs
     * onGameCreate.
     */
    public void gameInit() {
        try {
            // The manifest meta-data is loaded only when GET_META_DATA is passed; without that
            // flag, metaData would be null.
            ApplicationInfo info = config.getContext().getPackageManager().getApplicationInfo(
                    config.getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                // String.valueOf turns a missing key into the text "null" rather than a null
                // reference, and turns a numeric value into its text; with no meta-data at all,
                // the three fields stay null.
                channelID = String.valueOf(meta.get("channelID"));
                channelName = String.valueOf(meta.get("channelName"));
                kosAppID = String.valueOf(meta.get("kosAppID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.v("DTPlatform", "NameNotFoundException");
        }
        // Runs even when the package lookup failed, so onGameCreate must cope with unset IDs.
        onGameCreate();
    }

    public abstract void setID();

    public abstract void Init();

    public abstract void onGameCreate();

    public abstract void OpenLoginCenter();

    public abstract void FastLogin(String addr);

    public abstract void Login(String username, String password);

    public abstract void Register(String username, String password);

    public abstract void exit();

    public abstract void Logoff();

    public abstract void OpenWebCenter();

    public abstract void Purchase(String pInfo);

    public abstract void openFloatButton();

    public abstract void closeFloatButton();

    public abstract void pause();

    /**
     * Names no platform answers give "".
     */
    public String getParam(String attrName) {
        return "";
    }

    public void doExtra(String msgType, String msgInfo) {
        // An unhandled message is only logged at verbose level, with its type but not its info.
        Log.v("DTPlatform", "doExtra not handled: " + msgType);
    }

    public void onGameResume() {
    }

    public void onGameStart() {
    }

    public void onGameStop() {
    }

    public void destroy() {
    }

    public void onBackPressed() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
