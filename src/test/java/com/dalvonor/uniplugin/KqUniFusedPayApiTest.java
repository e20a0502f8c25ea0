/*
 * Tests the uni-app plugin's fused pay calls from a Robolectric activity wrapped in a
 * UniSDKInstance. alipaySmallProgram and wechatSmallProgram build a mini program launch from a
 * base64 appletInfo and a JSON orderRequestInfo held in mpayInfo. Missing apps, incomplete info
 * and unionPay instead answer an empty status through PayDemoResultActivity. Other tests check
 * that the result page delivers a result both on create and on a new intent, and that
 * NativePageActivity returns its respond extra.
 */
package com.dalvonor.uniplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.nortator.liuliangbao.TestPhone;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import io.dcloud.feature.uniapp.common.UniSDKInstance;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import wechat.WeChatAppProvider;

@RunWith(RobolectricTestRunner.class)
public class KqUniFusedPayApiTest {
    /**
     * Applet info for the alipay path: applet id, page path, environment and the app scheme that
     * appears as thirdPartSchema.
     */
    private static final String ALIPAY_APPLET = "{\"alipayAppletID\":\"2021001\",\"orderRequestEnv\":\"prod\","
            + "\"alipayAppletPath\":\"pages/pay/index\",\"appScheme\":\"liuliangbao\"}";
    /**
     * The last field is filled in per test to cover the trial types and the release type.
     */
    private static final String WECHAT_APPLET = "{\"merchantAppId\":\"wx123\",\"orderRequestEnv\":\"prod\","
            + "\"wechatAppletPath\":\"pages/pay\",\"wechatAppletUserName\":\"gh_abc\",\"wechatAppletType\":\"%s\"}";
    /**
     * An order key containing a space and an ampersand, so each test sees how its path encodes
     * them.
     */
    private static final String ORDER = "{\"orderRequestKey\":\"k 1&x\"}";

    private Activity page;
    private KqUniFusedPayApi api;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() {
        page = Robolectric.buildActivity(Activity.class).setup().get();
        api = new KqUniFusedPayApi();
        api.mUniSDKInstance = new UniSDKInstance(page);
    }

    /**
     * appletInfo is carried base64-encoded while orderRequestInfo stays plain JSON, and the whole
     * mpayInfo is itself a JSON string inside options.
     */
    private static JSONObject options(String appletInfo, String orderRequestInfo) {
        JSONObject mpayInfo = new JSONObject();
        mpayInfo.put("appletInfo", Base64.getEncoder().encodeToString(appletInfo.getBytes(StandardCharsets.UTF_8)));
        mpayInfo.put("orderRequestInfo", orderRequestInfo);
        JSONObject options = new JSONObject();
        options.put("mpayInfo", mpayInfo.toJSONString());
        return options;
    }

    /** Opens the result page with what the SDK started, as Android does, and gives the callback's answer. */
    private Object resultAnswer() {
        // An empty answer is not delivered at once: the SDK starts PayDemoResultActivity, and the
        // answer arrives only when that page is created.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(PayDemoResultActivity.class.getName(), started.getComponent().getClassName());
        answers.clear();
        // The result page is expected to hand exactly one answer to the callback and then finish
        // itself.
        assertTrue(Robolectric.buildActivity(PayDemoResultActivity.class, started).setup().get().isFinishing());
        assertEquals(1, answers.size());
        return answers.get(0);
    }

    /**
     * The shape every failure answer is expected to have: both keys present, each an empty string.
     */
    private static JSONObject emptyResult() {
        JSONObject result = new JSONObject();
        result.put("resultStatus", "");
        result.put("resultMessage", "");
        return result;
    }

    @Test
    public void alipayLaunchesMiniProgramBuiltFromMpayInfo() throws Exception {
        TestPhone.installAlipay();
        api.alipaySmallProgram(options(ALIPAY_APPLET, ORDER), answers::add);

        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // orderRequestEnv from appletInfo is merged into the order JSON after the order's own key,
        // and the result is URL-encoded as one value.
        String order = URLEncoder.encode("{\"orderRequestKey\":\"k 1&x\",\"orderRequestEnv\":\"prod\"}", "UTF-8");
        // The page path and its query are appended without further encoding, and
        // ap_framework_sceneId=1300 appears both inside query and as a parameter of its own.
        assertEquals("alipays://platformapi/startapp?appId=2021001&page=pages/pay/index?appPayRequest=" + order
                + "&query=ap_framework_sceneId=1300&thirdPartSchema=liuliangbao://&ap_framework_sceneId=1300",
                started.getDataString());
        // A successful launch gives no answer at launch time.
        assertTrue(answers.isEmpty());
    }

    @Test
    public void alipayAnswersEmptyStatusWhenNotInstalledOrIncomplete() {
        // Without the app the call answers an empty result. With the app present, an appletInfo
        // holding only the id is incomplete and answers the same.
        api.alipaySmallProgram(options(ALIPAY_APPLET, ORDER), answers::add);
        assertEquals(emptyResult(), resultAnswer());

        TestPhone.installAlipay();
        api.alipaySmallProgram(options("{\"alipayAppletID\":\"2021001\"}", ORDER), answers::add);
        assertEquals(emptyResult(), resultAnswer());
    }

    @Test
    public void wechatSendsMiniProgramRequestWithOrderQuery() throws Exception {
        WeChatAppProvider weChat = TestPhone.installWeChat();
        api.wechatSmallProgram(options(String.format(WECHAT_APPLET, "2"), ORDER), answers::add);

        assertEquals("/launchWXMiniprogram", weChat.lastUri.getPath());
        // The four recorded selection args are app id, user name, path with query, and applet
        // type.
        String[] sent = weChat.lastSelectionArgs;
        // The order fields are form-encoded the same way UrlParams.toQueryString encodes them, so
        // k 1&x becomes k+1%26x, followed by orderRequestEnv=prod from the applet info.
        assertArrayEquals(new String[] {"wx123", "gh_abc", "pages/pay?orderRequestKey=k+1%26x&orderRequestEnv=prod", "2"},
                new String[] {sent[0], sent[1], sent[2], sent[3]});

        // Only 1 and 2 name a trial type; anything else launches the release.
        api.wechatSmallProgram(options(String.format(WECHAT_APPLET, "7"), ORDER), answers::add);
        assertEquals("0", weChat.lastSelectionArgs[3]);
        assertTrue(answers.isEmpty());
    }

    @Test
    public void wechatAnswersEmptyStatusWhenNotInstalledOrIncomplete() throws Exception {
        api.wechatSmallProgram(options(String.format(WECHAT_APPLET, "0"), ORDER), answers::add);
        assertEquals(emptyResult(), resultAnswer());

        WeChatAppProvider weChat = TestPhone.installWeChat();
        // Blanking the path makes the applet info incomplete, and the provider is expected never
        // to have been queried.
        api.wechatSmallProgram(options(String.format(WECHAT_APPLET, "0").replace("pages/pay", ""), ORDER), answers::add);
        assertEquals(emptyResult(), resultAnswer());
        assertNull(weChat.lastSelectionArgs);
    }

    @Test
    public void unionPayAndMissingMpayInfoAnswerEmptyStatus() {
        // unionPay answers an empty result even with complete info. An empty options object with
        // the app present does the same.
        api.unionPay(options(ALIPAY_APPLET, ORDER), answers::add);
        assertEquals(emptyResult(), resultAnswer());

        TestPhone.installAlipay();
        api.alipaySmallProgram(new JSONObject(), answers::add);
        assertEquals(emptyResult(), resultAnswer());
    }

    @Test
    public void resultPageAnswersResultAlsoThroughNewIntent() throws Exception {
        // A result that arrives with no pay call in this process (e.g. after a restart) has nowhere to go.
        Field callback = KqUniFusedPayApi.class.getDeclaredField("mUniJSCallback");
        callback.setAccessible(true);
        callback.set(null, null);
        assertTrue(Robolectric.buildActivity(PayDemoResultActivity.class,
                new Intent().putExtra("resultStatus", "0000")).setup().get().isFinishing());

        // A unionPay call gives the plugin a callback again; the start it causes and any answers
        // are then discarded, so only the later delivery counts.
        api.unionPay(new JSONObject(), answers::add);
        shadowOf(page).getNextStartedActivity();
        answers.clear();

        ActivityController<PayDemoResultActivity> controller =
                Robolectric.buildActivity(PayDemoResultActivity.class, new Intent()).setup();
        // A result page opened without resultStatus answers nothing and stays open.
        assertTrue(answers.isEmpty());
        assertFalse(controller.get().isFinishing());

        // A later intent carrying a status, delivered as a new intent, produces the one answer and
        // finishes the page.
        controller.newIntent(new Intent().putExtra("resultStatus", "0000").putExtra("resultMessage", "ok"));
        JSONObject answer = (JSONObject) answers.get(0);
        assertEquals("0000", answer.getString("resultStatus"));
        assertEquals("ok", answer.getString("resultMessage"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void nativePageReturnsRespondOnTap() {
        // Tapping the first child of the page's content view is expected to set the result and
        // finish the page.
        NativePageActivity nativePage = Robolectric.buildActivity(NativePageActivity.class).setup().get();
        ((ViewGroup) TestPhone.contentView(nativePage)).getChildAt(0).performClick();

        // The result code is expected to equal REQUEST_CODE rather than RESULT_OK.
        assertEquals(KqUniFusedPayApi.REQUEST_CODE, shadowOf(nativePage).getResultCode());
        assertEquals("我是原生页面", shadowOf(nativePage).getResultIntent().getStringExtra("respond"));
        assertTrue(nativePage.isFinishing());
    }
}
