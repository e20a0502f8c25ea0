/*
 * Runs one JS call of KqUniFusedPayApi under Robolectric, doing the uni-app runtime's part, and
 * prints what comes out. main puts the command line where TestPhone can read it and runs the run
 * test. run either clicks through NativePageActivity, or installs Alipay and WeChat and gives the
 * module a page Activity. It then invokes the named method by reflection with the parsed options
 * and a printing callback. Last, it drains the intents the page started and reports what WeChat's
 * provider was queried with.
 */
package com.dalvonor.uniplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nortator.liuliangbao.TestPhone;

import java.lang.reflect.Method;
import java.util.Arrays;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniSDKInstance;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import wechat.WeChatAppProvider;

/**
 * Does the uni-app runtime's part for one JS call, on a phone where Alipay and WeChat are installed.
 * Arguments: a JS method of KqUniFusedPayApi and its options JSON, or nativePage.
 */
@RunWith(RobolectricTestRunner.class)
public class UniPayExample {

    public static void main(String[] args) {
        TestPhone.runExample(UniPayExample.class, args);
    }

    @Test
    public void run() throws Exception {
        String[] args = TestPhone.exampleArgs();
        // With nativePage as the first argument the module is never used, and the branch returns
        // before any app is installed.
        if ("nativePage".equals(args[0])) {
            NativePageActivity nativePage = Robolectric.buildActivity(NativePageActivity.class).setup().get();
            ((ViewGroup) TestPhone.contentView(nativePage)).getChildAt(0).performClick();
            // Both values are read after the click, so they show what the activity set as its
            // result in response to it.
            System.out.println("result code: " + shadowOf(nativePage).getResultCode() + ", respond: "
                    + shadowOf(nativePage).getResultIntent().getStringExtra("respond"));
            return;
        }
        TestPhone.installAlipay();
        WeChatAppProvider weChat = TestPhone.installWeChat();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        KqUniFusedPayApi module = new KqUniFusedPayApi();
        // The module reaches a Context only through this instance, so it must be set before the
        // method is invoked.
        module.mUniSDKInstance = new UniSDKInstance(page);

        // Only a public method with exactly the (JSONObject, UniJSCallback) parameters is found;
        // any other name throws NoSuchMethodException.
        Method method = KqUniFusedPayApi.class.getMethod(args[0], JSONObject.class, UniJSCallback.class);
        if (method.getAnnotation(UniJSMethod.class) == null) {
            throw new IllegalArgumentException(args[0] + " is not a JS method");
        }
        UniJSCallback callback = data -> System.out.println("callback: " + data);
        // Without a second argument the options are an empty JSON object.
        method.invoke(module, JSON.parseObject(args.length > 1 ? args[1] : "{}"), callback);

        // Like Android: this app's own activities open with the intent; others are only printed.
        for (Intent started; (started = shadowOf(page).getNextStartedActivity()) != null; ) {
            // The loop takes started intents until none are left. Only an explicit intent for a
            // component in this app's package is built and set up, so an implicit one, such as the
            // alipays VIEW intent, is printed instead.
            if (started.getComponent() != null && page.getPackageName().equals(started.getComponent().getPackageName())) {
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                        started).setup();
            } else {
                System.out.println("intent to another app: " + started.toUri(0));
            }
        }
        // lastUri stays null unless the invoked method queried WeChat's provider.
        if (weChat.lastUri != null) {
            System.out.println("WeChat received: " + weChat.lastUri + " " + Arrays.toString(weChat.lastSelectionArgs));
        }
    }
}
