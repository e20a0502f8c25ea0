/*
 * Exposes three uni-app JS methods that each read the mpayInfo string from their options, keep the
 * caller's callback in a static field, and start an SDK pay request with a fixed platform code.
 * The result never comes back through this class. The SDK is told to route it to
 * PayDemoResultActivity, which fetches the stored callback through getUniJSCallback and invokes
 * it.
 */
package com.dalvonor.uniplugin;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.belnelor.fusedpay.entity.FusedPayRequest;
import com.belnelor.fusedpay.sdk.FusedPayApiFactory;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class KqUniFusedPayApi extends UniModule {
    /**
     * Shared by every module instance. Each accepted call overwrites it, so if a second payment
     * starts before the first result arrives, that result goes to the later caller.
     */
    private static UniJSCallback mUniJSCallback;
    String TAG = "KqUniFusedPayApi";

    public static int REQUEST_CODE = 1000;

    public static UniJSCallback getUniJSCallback() {
        return mUniJSCallback;
    }

    @UniJSMethod(uiThread = true)
    public void alipaySmallProgram(JSONObject options, UniJSCallback uniJSCallback) {
        Log.e(TAG, "alipaySmallProgram--" + options);
        String mpayInfo = options.getString("mpayInfo");
        if (uniJSCallback != null) {
            // Stored before the SDK call so the callback is already in place when
            // PayDemoResultActivity reports back.
            mUniJSCallback = uniJSCallback;
            invokeFusedPaySDK("7", mpayInfo);
        }
        //uniJSCallback为空时，视为外部传入无效回调，拒绝执行
    }

    @UniJSMethod(uiThread = true)
    public void wechatSmallProgram(JSONObject options, UniJSCallback uniJSCallback) {
        Log.e(TAG, "wechatSmallProgram--" + options);
        String mpayInfo = options.getString("mpayInfo");
        if (uniJSCallback != null) {
            mUniJSCallback = uniJSCallback;
            invokeFusedPaySDK("4", mpayInfo);
        }
        //uniJSCallback为空时，视为外部传入无效回调，拒绝执行
    }

    @UniJSMethod(uiThread = true)
    public void unionPay(JSONObject options, UniJSCallback uniJSCallback) {
        Log.e(TAG, "unionPay--" + options);
        String mpayInfo = options.getString("mpayInfo");
        if (uniJSCallback != null) {
            mUniJSCallback = uniJSCallback;
            invokeFusedPaySDK("5", mpayInfo);
        }
        //uniJSCallback为空时，视为外部传入无效回调，拒绝执行
    }

    /**
     * The platform is the code string picked by the calling JS method ("7", "4" or "5"). mpayInfo
     * is passed on unchanged, null if the options lacked that key.
     */
    private void invokeFusedPaySDK(String platform, String mpayInfo) {
        FusedPayRequest fusedPayRequest = new FusedPayRequest();
        fusedPayRequest.setPlatform(platform);
        fusedPayRequest.setMpayInfo(mpayInfo);
        //设置本地回调的路由schemeId
        fusedPayRequest.setCallbackSchemeId("com.dalvonor.uniplugin.PayDemoResultActivity");

        FusedPayApiFactory.createPayApi(mUniSDKInstance.getContext()).pay(fusedPayRequest);
    }
}
