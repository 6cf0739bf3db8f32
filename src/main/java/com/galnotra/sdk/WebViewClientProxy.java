/*
 * Forwards four WebView page callbacks (URL override, page start, page finish, load error) to the
 * WebViewClient given to setClient. While that field is null, each callback falls back to
 * WebViewClient's own behavior. Each callback reads the field again, so setting, swapping or
 * clearing the client applies from the next callback. Callbacks not overridden here keep the base
 * behavior. For shouldOverrideUrlLoading, the set client's answer alone decides whether the
 * WebView loads the URL.
 */
package com.galnotra.sdk;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * BrowserView's WebViewClient: passes each callback to the client a caller set, else to the
 * default.
 */
public class WebViewClientProxy extends WebViewClient {
    private WebViewClient client;

    public void setClient(WebViewClient argClient) {
        client = argClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return client != null ? client.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (client != null) client.onPageStarted(view, url, favicon);
        else super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (client != null) client.onPageFinished(view, url);
        else super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (client != null) client.onReceivedError(view, errorCode, description, failingUrl);
        else super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
