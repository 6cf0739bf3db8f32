/*
 * An Android Handler that keeps the shared DTConfigure for its subclasses.
 */
package org.cocos2dx.sdk;

import android.os.Handler;

public class DTHandler extends Handler {
    protected DTConfigure config;

    public DTHandler(DTConfigure argConfig) {
        config = argConfig;
    }
}
