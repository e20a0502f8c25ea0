/*
 * Mirrors WebView load progress on the BridgeWebView's top bar.
 */
package com.belnelor.feifanpay.webview.jsBridge;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 顶部进度条跟随页面加载进度，加载完成后隐藏
 */
public class BridgeChromeClient extends WebChromeClient {

    public BridgeChromeClient(Context context) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The cast requires that this client is set only on a BridgeWebView; any other WebView
        // throws ClassCastException.
        BridgeWebView webView = (BridgeWebView) view;
        // At 100 the bar is hidden and its value is left as it was. Below 100 the value is set
        // before the bar is shown.
        if (newProgress >= 100) {
            webView.showTopProgress(false);
        } else {
            webView.getProgressBar().setProgress(newProgress);
            webView.showTopProgress(true);
        }
    }
}
