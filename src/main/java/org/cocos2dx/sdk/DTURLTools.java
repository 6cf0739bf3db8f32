/*
 * Opens a URL in whichever app handles it by firing a VIEW intent from the configured context;
 * construction registers itself on that configuration.
 */
package org.cocos2dx.sdk;

import android.content.Intent;
import android.net.Uri;

/**
 * 处理URL，跳转网页
 */
public class DTURLTools {
    protected DTConfigure config;

    public DTURLTools(DTConfigure argConfig) {
        config = argConfig;
        config.setURLTools(this);
    }

    public void open(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri u = Uri.parse(url);
        i.setData(u);
        config.getContext().startActivity(i);
    }
}
