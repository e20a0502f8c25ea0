/*
 * Builds the JSON answer for the page. The constructor sets status, put adds further keys, and
 * toString serialises the result.
 */
package com.belnelor.feifanpay.webview.jsBridge.hybrid.api.entity;

import com.belnelor.fusedpay.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回给页面的结果，toString 为其JSON
 */
public class Result {
    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_FAIL = "fail";
    private JSONObject mJson = new JSONObject();

    public Result(String status) {
        put("status", status);
    }

    public void put(String key, Object value) {
        try {
            // A JSONException, for example from a NaN number or a null key, is logged and the key
            // skipped; nothing is thrown to the caller.
            mJson.put(key, value);
        } catch (JSONException e) {
            LogUtil.e("result put error: " + key, e);
        }
    }

    @Override
    public String toString() {
        return mJson.toString();
    }
}
