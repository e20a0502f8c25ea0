/*
 * A runnable example: main hands its arguments and this class to TestPhone.runExample, and run
 * reads them back through exampleArgs. run registers the listed pay apps, pays one order from a
 * bare activity and prints the intent the SDK started. When that intent is the H5 activity, run
 * also opens the page, prints the URL it loaded, and optionally sends one bridge message and
 * prints the answer.
 */
package com.belnelor.feifanpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belnelor.feifanpay.entity.FeiFanPayRequest;
import com.belnelor.feifanpay.sdk.FeiFanH5PayActivity;
import com.belnelor.feifanpay.sdk.FeiFanPayApiFactory;
import com.belnelor.feifanpay.webview.jsBridge.BridgeWebView;
import com.belnelor.feifanpay.webview.jsBridge.hybrid.JsCallJava;
import com.nortator.liuliangbao.TestPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Pays one request through the SDK as a caller app would.
 * Arguments: billOrderNo (- for none), the H5 quick-pay address, then any installed pay apps as
 * package=versionName, and last, optionally, a JS message that the H5 page sends to the bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class FeiFanPayExample {

    public static void main(String[] args) {
        TestPhone.runExample(FeiFanPayExample.class, args);
    }

    @Test
    public void run() throws Exception {
        String[] args = TestPhone.exampleArgs();
        String message = null;
        // From the third argument on, a value starting with { is the JS message and anything else
        // is a package=versionName pair. If several values start with {, the last one is kept.
        for (int i = 2; i < args.length; i++) {
            if (args[i].startsWith("{")) {
                message = args[i];
            } else {
                // An argument without = has no second split element, so it throws
                // ArrayIndexOutOfBoundsException.
                TestPhone.installApp(args[i].split("=")[0], args[i].split("=")[1]);
            }
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FeiFanPayRequest request = new FeiFanPayRequest();
        // A dash leaves the order number null, so checkArgs fails. FeiFanPayApiTest expects the
        // callback activity to be started in that case.
        request.setBillOrderNo("-".equals(args[0]) ? null : args[0]);
        request.setCallbackSchemeId("example.PayResultActivity");
        request.setQuickPayUrl(args[1]);
        FeiFanPayApiFactory.createPayApi(caller).pay(request);

        Intent started = shadowOf(caller).getNextStartedActivity();
        System.out.println("started: " + started.toUri(0));
        // A page exists to open only when the H5 activity was started; a pay app or callback start
        // ends the example after printing.
        if (!FeiFanH5PayActivity.class.getName().equals(started.getComponent().getClassName())) {
            return;
        }
        Activity page = Robolectric.buildActivity(FeiFanH5PayActivity.class, started).setup().get();
        ShadowWebView webView = shadowOf((BridgeWebView) TestPhone.contentView(page));
        String loaded = webView.getLastLoadedUrl();
        System.out.println("H5 page loaded: " + loaded);
        if (message != null) {
            ((JsCallJava) webView.getJavascriptInterface("_jsBridge")).sendMessage(message);
            System.out.println("answer: " + TestPhone.awaitLoadedUrl(webView, BridgeWebView.JAVASCRIPT_PREFIX));
        }
    }
}
