/*
 * Receives the payment results that the SDK routes to this activity and passes each incoming
 * Intent to the SDK's handleIntent. The SDK then calls onResponse. That method forwards the status
 * and message to the JS callback that KqUniFusedPayApi stored, and finishes.
 */
package com.dalvonor.uniplugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.belnelor.fusedpay.entity.FusedPayResult;
import com.belnelor.fusedpay.sdk.FusedPayApiFactory;
import com.belnelor.fusedpay.sdk.IFusedPayEventHandler;
import com.belnelor.fusedpay.utils.LogUtil;

public class PayDemoResultActivity extends Activity implements IFusedPayEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payresult);
        FusedPayApiFactory.createPayApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the new one. Without this,
        // handleIntent would re-read the launching intent when an existing instance is reused.
        setIntent(intent);
        FusedPayApiFactory.createPayApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onResponse(FusedPayResult resp) {
        LogUtil.i("native支付结果：" + resp);

        Log.e("TAG", "native支付结果:" + resp);
        String resultStatus = resp.getResultStatus();
        String resultmsg = resp.getResultMessage();
        // The JS side receives an object with exactly two keys, resultStatus and resultMessage.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("resultStatus", resultStatus);
        jsonObject.put("resultMessage", resultmsg);

        //回调
        if (KqUniFusedPayApi.getUniJSCallback() != null) {
            KqUniFusedPayApi.getUniJSCallback().invoke(jsonObject);
        }
        // Runs whether or not a callback was stored, so with no waiting caller the result is only
        // logged.
        finish();
    }
}
