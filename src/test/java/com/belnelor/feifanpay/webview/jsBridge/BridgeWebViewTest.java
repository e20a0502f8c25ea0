package com.belnelor.feifanpay.webview.jsBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.belnelor.feifanpay.webview.jsBridge.hybrid.JsCallJava;
import com.nortator.liuliangbao.TestPhone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {
    /**
     * Message template: %s is the method, params is empty, and every answer goes to onInfo.
     */
    private static final String MESSAGE = "{\"method\":\"%s\",\"params\":{},\"callback\":\"onInfo\"}";

    private BridgeWebView webView;
    private ShadowWebView shadow;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new BridgeWebView(activity, null);
        activity.setContentView(webView);
        shadow = shadowOf(webView);
        // Host and scheme are set the way FeiFanH5PayActivity sets them, before the first load.
        webView.setWebHost("https://pay.test/h5/quick");
        webView.setWebScheme("https");
        webView.loadUrl("https://pay.test/h5/quick");
    }

    /** The page's answer: the javascript: call loaded once the function has run. */
    private JSONObject answer(String callback) throws Exception {
        String prefix = BridgeWebView.JAVASCRIPT_PREFIX + callback + "(";
        // answer posts to the view and may run from a pool thread, so the URL is awaited instead
        // of being read at once.
        String url = TestPhone.awaitLoadedUrl(shadow, prefix);
        assertTrue(url, url.startsWith(prefix) && url.endsWith(")"));
        // Strips the prefix and the closing parenthesis to leave the JSON argument; for
        // onInfo({"status":"fail"}) that leaves {"status":"fail"}.
        return new JSONObject(url.substring(prefix.length(), url.length() - 1));
    }

    @Test
    public void jsBridgeAnswersGetDeviceInfo() throws Exception {
        ((JsCallJava) shadow.getJavascriptInterface("_jsBridge")).sendMessage(String.format(MESSAGE, "getDeviceInfo"));
        JSONObject info = answer("onInfo");
        assertEquals("success", info.getString("status"));
        assertEquals("Android", info.getString("osName"));
        assertEquals(Build.BRAND, info.getString("brand"));
        assertEquals(Build.MODEL, info.getString("phoneModel"));
        assertEquals(Build.VERSION.RELEASE, info.getString("osVersion"));
        // IMEI is expected to be empty, in line with DeviceInfo returning an empty string when the
        // value cannot be read.
        assertEquals("", info.getString("imei"));
        // Only presence is checked for the root flag, screen size and latitude, since their values
        // depend on the test environment.
        assertTrue(info.has("isRoot") && info.has("size") && info.has("latitude"));
    }

    @Test
    public void sendMessageUrlOnWebHostIsTakenByBridge() throws Exception {
        String url = "https://pay.test/sendMessage?parameters="
                + Uri.encode(String.format(MESSAGE, "getDeviceInfo"));
        // true means the WebView will not load the URL itself; the answer still arrives as a
        // javascript: call to onInfo.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, url));
        assertEquals("success", answer("onInfo").getString("status"));

        // Each of the next three URLs breaks one rule: a different host, an unregistered scheme,
        // and a path with no handler.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://other.test/sendMessage?parameters=x"));
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "ffpay://pay.test/sendMessage?parameters=x"));
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://pay.test/h5/next"));
        // After addScheme, an ffpay URL on the same host and path is intercepted.
        webView.addScheme("ffpay");
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "ffpay://pay.test/sendMessage?parameters="
                + Uri.encode(String.format(MESSAGE, "getDeviceInfo"))));
    }

    @Test
    public void unknownMethodGetsFailure() throws Exception {
        ((JsCallJava) shadow.getJavascriptInterface("_jsBridge")).sendMessage(String.format(MESSAGE, "pay"));
        JSONObject answer = answer("onInfo");
        assertEquals("fail", answer.getString("status"));
        // A fail answer carries only status; optString with a null fallback shows that osName is
        // absent.
        assertNull(answer.optString("osName", null));
    }

    @Test
    public void progressBarFollowsLoadAndHidesWhenLoaded() {
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, webView.getProgressBar().getProgress());
        assertEquals(View.VISIBLE, webView.getProgressBar().getVisibility());

        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, webView.getProgressBar().getVisibility());
        // At 100 the bar is not just gone but detached from its parent.
        assertNull(webView.getProgressBar().getParent());
    }
}
