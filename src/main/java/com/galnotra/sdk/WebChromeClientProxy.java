package com.galnotra.sdk;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * BrowserView's WebChromeClient: passes each callback to the client a caller set, else to the
 * default.
 */
public class WebChromeClientProxy extends WebChromeClient {
    private WebChromeClient client;

    public void setClient(WebChromeClient argClient) {
        client = argClient;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (client != null) client.onProgressChanged(view, newProgress);
        else super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (client != null) client.onReceivedTitle(view, title);
        else super.onReceivedTitle(view, title);
    }
}
