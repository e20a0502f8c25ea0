/*
 * Drives the FeiFan pay API from a bare Robolectric activity and checks which activity pay starts,
 * and with which extras. A FEIFAN app at 1.0.0 wins over BELNELOR, too-old apps fall back to the
 * H5 page, and an incomplete request goes straight to the callback with status 300. The tests also
 * check that handleIntent reports only intents that carry a status, and how version strings
 * compare with a minimum.
 */
package com.belnelor.feifanpay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.belnelor.feifanpay.entity.FeiFanPayRequest;
import com.belnelor.feifanpay.entity.FeiFanPayResult;
import com.belnelor.feifanpay.util.PayAppLauncher;
import com.belnelor.feifanpay.webview.jsBridge.BridgeWebView;
import com.nortator.liuliangbao.TestPhone;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeiFanPayApiTest {
    private static final String FEIFAN = "com.wanda.app.wanhui";
    private static final String BELNELOR = "com.dalvonor.belnelor";

    private Activity caller;
    private IFeiFanPayApi api;

    @Before
    public void setUp() {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        api = FeiFanPayApiFactory.createPayApi(caller);
    }

    /**
     * Every request shares the same callback id and H5 address; only the order number varies, so
     * passing null exercises checkArgs.
     */
    private static FeiFanPayRequest request(String billOrderNo) {
        FeiFanPayRequest request = new FeiFanPayRequest();
        request.setBillOrderNo(billOrderNo);
        request.setCallbackSchemeId("com.example.PayResultActivity");
        request.setQuickPayUrl("https://pay.test/h5/quick");
        return request;
    }

    /**
     * getNextStartedActivity removes the recorded intent, so each call sees only the start made by
     * its own pay.
     */
    private Intent pay() {
        api.pay(request("B100"));
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void payGoesToFeifanFirstThenBelnelor() {
        // With both apps at 1.0.0, FEIFAN is expected whatever the install order.
        TestPhone.installApp(BELNELOR, "1.0.0");
        TestPhone.installApp(FEIFAN, "1.0.0");
        Intent started = pay();
        assertEquals("com.feifan.pay.sub.paysdk.FfpayEntryActivity", started.getComponent().getClassName());
        assertEquals("B100", started.getStringExtra("billOrderNo"));
        assertEquals("com.example.PayResultActivity", started.getStringExtra("callbackSchemeId"));
        // The caller's package is expected here even though the helper never calls init on the
        // request.
        assertEquals(caller.getPackageName(), started.getStringExtra("packageName"));

        // Reinstalling FEIFAN at 0.9.9, below 1.0.0, moves the next pay to BELNELOR, which is
        // still installed.
        TestPhone.installApp(FEIFAN, "0.9.9");
        assertEquals("com.dalvonor.belnelor.sdk.SDKEntryActivity", pay().getComponent().getClassName());
    }

    @Test
    public void payFallsBackToH5PageThatLoadsTheOrder() {
        // Only FEIFAN at 0.9 and no BELNELOR, so no app qualifies and the H5 activity is expected.
        TestPhone.installApp(FEIFAN, "0.9");
        Intent started = pay();
        assertEquals(FeiFanH5PayActivity.class.getName(), started.getComponent().getClassName());

        FeiFanH5PayActivity page = Robolectric.buildActivity(FeiFanH5PayActivity.class, started).setup().get();
        BridgeWebView webView = (BridgeWebView) TestPhone.contentView(page);
        // The page loads the quick-pay URL with its host and path unchanged and the request fields
        // added as query parameters.
        Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("pay.test", loaded.getHost());
        assertEquals("/h5/quick", loaded.getPath());
        assertEquals("B100", loaded.getQueryParameter("billOrderNo"));
        assertEquals(caller.getPackageName(), loaded.getQueryParameter("packageName"));
    }

    @Test
    public void incompleteRequestSendsStatus300ToCallback() {
        TestPhone.installApp(FEIFAN, "1.0.0");
        // A null order number fails checkArgs even with a qualifying app installed. The callback
        // id is then started as an activity class name.
        api.pay(request(null));
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals("com.example.PayResultActivity", started.getComponent().getClassName());
        assertEquals("300", started.getStringExtra("resultStatus"));
    }

    @Test
    public void handleIntentHandsResultToHandler() {
        List<FeiFanPayResult> results = new ArrayList<>();
        // An intent without resultStatus is not a result: the call returns false and the handler
        // is never called.
        assertFalse(api.handleIntent(new Intent(), results::add));
        assertTrue(results.isEmpty());

        Intent intent = new Intent().putExtra("resultStatus", "100").putExtra("billOrderId", "B100")
                .putExtra("resultMessage", "ok");
        assertTrue(api.handleIntent(intent, results::add));
        assertEquals("100", results.get(0).getResultStatus());
        assertEquals("B100", results.get(0).getBillOrderId());
        assertEquals("ok", results.get(0).getResultMessage());
    }

    @Test
    public void versionMustReachEveryPartOfTheMinimum() {
        int[] minimum = {2, 3, 0};
        String[][] cases = {{"2.3", "false"}, {"2.3.0", "true"}, {"2.3.0.1", "true"}, {"2.2.9", "false"},
                {"2.10.0", "true"}, {"2.x.0", "false"}};
        for (String[] versionAndExpected : cases) {
            TestPhone.installApp(FEIFAN, versionAndExpected[0]);
            assertEquals(versionAndExpected[0], Boolean.parseBoolean(versionAndExpected[1]),
                    PayAppLauncher.isPackageVersionAtLeast(caller, FEIFAN, minimum));
        }
    }
}
