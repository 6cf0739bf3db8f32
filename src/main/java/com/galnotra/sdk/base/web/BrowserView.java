/*
 * Configures a WebView with fixed settings when it is built, then keeps its own client proxies as
 * the WebView's real clients. Every constructor runs initWebView, which installs the proxies
 * through the superclass setters; after that, the overridden setters only hand a new client to the
 * matching proxy. Touch handling drops an ACTION_UP that has no preceding ACTION_DOWN, and below
 * API 14 it requests focus on press and release.
 */
package com.galnotra.sdk.base.web;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import com.galnotra.sdk.WebChromeClientProxy;
import com.galnotra.sdk.WebViewClientProxy;

public class BrowserView extends WebView {
    private WebViewClientProxy webViewClientProxy;
    private WebChromeClientProxy webChromeClientProxy;
    /**
     * Set by ACTION_DOWN and cleared by the next ACTION_UP, so onTouchEvent can tell a matched
     * release from a stray one.
     */
    private boolean touchDown = false;

    public BrowserView(Context context) {
        super(context);
        initWebView();
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    /**
     * Shared by all three constructors; the later setDatabaseEnabled(true) call overrides the
     * earlier false, so database storage ends up on, under the app's files directory.
     */
    private void initWebView() {
        WebSettings settings = getSettings();
        settings.setDatabaseEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setAppCachePath(getContext().getFilesDir() + "/webcache");
        settings.setAppCacheEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLightTouchEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(getContext().getFilesDir() + "/localstorage");
        settings.setSavePassword(false);
        // Runs only on API 14 up to but excluding API 18 (Jelly Bean MR2).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            removeJavascriptInterface("searchBoxJavaBridge_");
        }
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        this.webViewClientProxy = new WebViewClientProxy();
        // The overridden setter only forwards into the proxy, so calling super is what installs
        // the proxy itself on the WebView.
        super.setWebViewClient(this.webViewClientProxy);
        this.webChromeClientProxy = new WebChromeClientProxy();
        super.setWebChromeClient(this.webChromeClientProxy);
    }

    private void addFullWidthView(View view, int height) {
        if (view != null) {
            // The view fills the parent's width, takes the given height and sits at the top-left
            // corner (0, 0); a null view is ignored.
            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
                    height, 0, 0);
            addView(view, params);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Masking drops the pointer-index bits, so multi-touch actions such as ACTION_POINTER_DOWN
        // compare by their base code alone.
        int event = ev.getAction() & MotionEvent.ACTION_MASK;
        // Android 4.0 以下，按下或抬起时主动获取焦点
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            switch (event) {
            case MotionEvent.ACTION_DOWN:
                if (!hasFocus()) {
                    requestFocus();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!hasFocus()) {
                    requestFocus();
                }
                break;
            }
        }

        // 没有对应按下的抬起事件不处理
        if (event == MotionEvent.ACTION_DOWN) {
            touchDown = true;
        } else if (event == MotionEvent.ACTION_UP) {
            if (touchDown) {
                touchDown = false;
            } else {
                // A release with no recorded press is neither consumed nor passed on to the
                // WebView's own handling.
                return false;
            }
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // The WebView's registered client stays the proxy; the given client is only stored inside
        // it.
        this.webChromeClientProxy.setClient(client);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.webViewClientProxy.setClient(client);
    }

}
