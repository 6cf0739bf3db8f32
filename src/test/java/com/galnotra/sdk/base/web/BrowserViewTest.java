/*
 * Robolectric tests of BrowserView. The first test checks that its constructor enables JavaScript
 * and DOM storage and installs the two proxy clients, and that clients set by a caller are reached
 * through those proxies. The second test checks that a touch-up with no touch-down before it never
 * reaches the WebView's own touch handling. To see what gets through, it swaps the WebView's
 * hidden provider for dynamic proxies that record each event in calls.
 */
package com.galnotra.sdk.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnotra.sdk.WebChromeClientProxy;
import com.galnotra.sdk.WebViewClientProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserViewTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own view and an empty
     * call list.
     */
    private final BrowserView view = new BrowserView(Robolectric.buildActivity(Activity.class).setup().get());
    private final List<String> calls = new ArrayList<>();

    @Test
    public void settingsAndProxiesAreInstalledAndRouteToTheCallersClients() {
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getDomStorageEnabled());

        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView v, String url) {
                calls.add("finished " + url);
            }
        });
        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView v, String title) {
                calls.add("title " + title);
            }
        });
        // The shadow reports the clients the WebView itself holds. These are the proxies, which
        // shows that setWebViewClient and setWebChromeClient pass the caller's clients to them
        // rather than installing them directly.
        ShadowWebView shadow = shadowOf(view);
        assertTrue(shadow.getWebViewClient() instanceof WebViewClientProxy);
        assertTrue(shadow.getWebChromeClient() instanceof WebChromeClientProxy);
        // Firing the callbacks on the installed proxies must land in the caller's overrides, in
        // this order.
        shadow.getWebViewClient().onPageFinished(view, "https://example.com/");
        shadow.getWebChromeClient().onReceivedTitle(view, "Example");
        assertEquals(List.of("finished https://example.com/", "title Example"), calls);
    }

    @Test
    public void anUpWithNoDownIsDropped() throws Exception {
        // the WebView's own touch handling records what reaches it
        Object provider = ReflectionHelpers.getField(view, "mProvider");
        // WebView hands onTouchEvent to its provider's view delegate, so wrapping that delegate
        // sees each event BrowserView lets through.
        Object delegate = provider.getClass().getMethod("getViewDelegate").invoke(provider);
        Class<?> delegateType = Class.forName("android.webkit.WebViewProvider$ViewDelegate");
        Object recording = Proxy.newProxyInstance(delegateType.getClassLoader(), new Class<?>[] {delegateType},
                (proxy, method, args) -> {
                    // Every delegate method except onTouchEvent goes to the real delegate with its
                    // arguments unchanged.
                    if (!method.getName().equals("onTouchEvent")) return method.invoke(delegate, args);
                    calls.add(MotionEvent.actionToString(((MotionEvent) args[0]).getAction()));
                    // Each recorded event is reported as handled, so the true results asserted
                    // below come from this path.
                    return true;
                });
        Class<?> providerType = Class.forName("android.webkit.WebViewProvider");
        // The provider proxy returns the recording delegate from getViewDelegate and forwards
        // every other call to the real provider.
        ReflectionHelpers.setField(view, "mProvider", Proxy.newProxyInstance(providerType.getClassLoader(),
                new Class<?>[] {providerType}, (proxy, method, args) ->
                        method.getName().equals("getViewDelegate") ? recording : method.invoke(provider, args)));

        // An up that arrives first is refused with false and not recorded; after a down, the next
        // up passes, so calls holds just the down and the up.
        assertFalse(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
        assertEquals(List.of("ACTION_DOWN", "ACTION_UP"), calls);
    }
}
