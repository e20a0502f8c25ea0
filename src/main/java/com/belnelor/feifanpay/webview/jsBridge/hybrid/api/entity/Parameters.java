/*
 * Wraps the message's params object, which is null when the message has none.
 */
package com.belnelor.feifanpay.webview.jsBridge.hybrid.api.entity;

import org.json.JSONObject;

/**
 * 页面消息中的 params
 */
public class Parameters {
    private JSONObject mParams;

    public Parameters(JSONObject params) {
        mParams = params;
    }
}
