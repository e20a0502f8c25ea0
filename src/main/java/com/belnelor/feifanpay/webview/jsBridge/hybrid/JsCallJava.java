/*
 * Bridges page messages to native Functions. sendMessage parses the JSON and looks up the method
 * among the registered functions. It runs the function on the calling thread, or on a shared pool
 * when isAsync is true. answer then posts a javascript: URL onto the WebView to call the page's
 * callback. An unknown method gets a fail result; malformed JSON is logged and gets no answer at
 * all.
 */
package com.belnelor.feifanpay.webview.jsBridge.hybrid;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.belnelor.feifanpay.webview.jsBridge.BridgeWebView;
import com.belnelor.feifanpay.webview.jsBridge.hybrid.api.Function;
import com.belnelor.feifanpay.webview.jsBridge.hybrid.api.GetDeviceInfoFunction;
import com.belnelor.feifanpay.webview.jsBridge.hybrid.api.entity.Parameters;
import com.belnelor.feifanpay.webview.jsBridge.hybrid.api.entity.Result;
import com.belnelor.fusedpay.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 页面消息 {"method": …, "params": {…}, "callback": …} 交给同名的 Function，结果以 javascript:callback(result) 回给页面
 */
public class JsCallJava {
    /**
     * Shared by all instances. A cached pool creates threads on demand and reuses idle ones, so
     * async calls do not queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private BridgeWebView mWebView;
    private Map<String, Function> mFunctions = new HashMap<>();
    private String mUrl;

    public JsCallJava(BridgeWebView webView, Activity activity) {
        mWebView = webView;
        // getDeviceInfo is the only method registered, so any other name is answered with status
        // fail.
        mFunctions.put("getDeviceInfo", new GetDeviceInfoFunction(activity));
    }

    public static Result obtainSuccessResult() {
        return new Result(Result.STATUS_SUCCESS);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @JavascriptInterface
    public void sendMessage(String message) {
        String method;
        String callback;
        Parameters parameters;
        try {
            JSONObject json = new JSONObject(message);
            // optString returns "" for a missing key, so a message without a method is answered as
            // an unknown method.
            method = json.optString("method");
            callback = json.optString("callback");
            // When params is absent, optJSONObject gives null and Parameters wraps null.
            parameters = new Parameters(json.optJSONObject("params"));
        } catch (JSONException e) {
            LogUtil.e("js message error: " + message, e);
            return;
        }
        Function function = mFunctions.get(method);
        if (function == null) {
            answer(callback, new Result(Result.STATUS_FAIL));
        } else if (function.isAsync()) {
            EXECUTOR.execute(() -> answer(callback, function.call(parameters)));
        } else {
            answer(callback, function.call(parameters));
        }
    }

    private void answer(String callback, Result result) {
        // The Result's toString is its JSON, pasted in as a literal argument. With callback onInfo
        // and a fail result, the URL is the JavaScript prefix followed by
        // onInfo({"status":"fail"}).
        mWebView.post(() -> mWebView.loadUrl(BridgeWebView.JAVASCRIPT_PREFIX + callback + "(" + result + ")"));
    }
}
