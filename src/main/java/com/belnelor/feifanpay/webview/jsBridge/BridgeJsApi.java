/*
 * Keeps the BridgeWebView given at construction and declares no methods.
 */
package com.belnelor.feifanpay.webview.jsBridge;

/**
 * 以 android 之名加入页面的JS对象
 */
public class BridgeJsApi {
    private BridgeWebView mWebView;

    public BridgeJsApi(BridgeWebView webView) {
        mWebView = webView;
    }
}
