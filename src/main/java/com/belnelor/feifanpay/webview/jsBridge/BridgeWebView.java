/*
 * A WebView that draws a red horizontal progress bar at its top and connects page JavaScript to
 * Java. The constructor sets up the WebSettings and installs BridgeWebViewClient and
 * BridgeChromeClient. It registers two JavaScript interfaces and a "/sendMessage" URL handler that
 * forwards the "parameters" query value to JsCallJava. Most public methods hand URL scheme, host
 * and handler setup to the current BridgeWebViewClient, and setWebViewClient keeps that reference
 * up to date. The context must be an Activity.
 */
package com.belnelor.feifanpay.webview.jsBridge;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.belnelor.feifanpay.util.NetworkUtil;
import com.belnelor.feifanpay.webview.jsBridge.hybrid.JsCallJava;
import com.belnelor.fusedpay.utils.LogUtil;

/**
 * 带顶部进度条和JS桥的WebView
 */
public class BridgeWebView extends WebView {
    public static final String JAVASCRIPT_PREFIX = "javascript:";
    private Context mContext;
    private BridgeWebViewClient mBridgeWebViewClient;
    private ProgressBar mProgressbar;
    private JsCallJava mJsCallJava;
    private BridgeChromeClient mBridgeChromeClient;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // 设置进度条
        mProgressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout params give the bar an explicit x and y position, which onScrollChanged
        // later moves.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 15, 0, -6);
        mProgressbar.setLayoutParams(params);
        Drawable progressDrawable = mProgressbar.getProgressDrawable();
        progressDrawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        addView(mProgressbar);

        // 设置一些webview的参数
        WebSettings webSettings = getSettings();

        // 无网络时优先使用缓存
        if (!NetworkUtil.isNetworkAvailable(context)) {
            // The cache mode is chosen once, from network state at construction, and does not
            // change if connectivity changes later.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        // 启用js执行
        webSettings.setJavaScriptEnabled(true);
        // 启用localStorage缓存
        webSettings.setDomStorageEnabled(true);
        // 开启缩放功能
        webSettings.setSupportZoom(true);
        // 开启内置缩放控件
        webSettings.setBuiltInZoomControls(true);
        // 设置一下webview的ua
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " FFTPaySDK/2.0");

        mBridgeWebViewClient = new BridgeWebViewClient(context);
        // 设置用于处理页面加载开始和处理结束的操作
        setWebViewClient(mBridgeWebViewClient);

        mBridgeChromeClient = new BridgeChromeClient(context);
        setWebChromeClient(mBridgeChromeClient);

        //添加和java之间进行交流的桥梁
        addJavascriptInterface(new BridgeJsApi(this), "android");

        // The handler reads mJsCallJava only when a matching URL is intercepted, after the
        // constructor has finished, so assigning that field further down is in time.
        addSchemeHandler(new UrlHandler() {
            @Override
            public String getUrlPath() {
                return "/sendMessage";
            }

            @Override
            public void handleUrl(Uri uri, Context context) {
                String parameters = uri.getQueryParameter("parameters");
                mJsCallJava.sendMessage(parameters);
            }
        });

        // The cast needs an Activity context; any other context throws ClassCastException here.
        mJsCallJava = new JsCallJava(this, (Activity)mContext);
        addJavascriptInterface(mJsCallJava, "_jsBridge");
        // Remote debugging follows the app's debuggable flag; this setting is static and covers
        // every WebView in the process.
        setWebContentsDebuggingEnabled(
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public void addHybridUrlHandler(UrlHandler urlHandler) {
        mBridgeWebViewClient.addHybridUrlHandler(urlHandler);
    }

    public ProgressBar getProgressBar() {
        return mProgressbar;
    }

    @Override
    public void loadUrl(String url) {
        // Only real page URLs are stored in JsCallJava; "javascript:" injections load without
        // replacing the stored URL.
        if (!TextUtils.isEmpty(url) && !url.contains(JAVASCRIPT_PREFIX)) {
            mJsCallJava.setUrl(url);
        }
        LogUtil.i("load url:" + url);
        super.loadUrl(url);
    }


    public void setWebHost(String url) {
        mBridgeWebViewClient.setWebHost(url);
    }

    /**
     * Same effect as addHybridUrlHandler: both add to the current client's handler list.
     */
    public void addSchemeHandler(UrlHandler urlHandler) {
        mBridgeWebViewClient.addHybridUrlHandler(urlHandler);
    }

    public void setWebScheme(String scheme) {
        mBridgeWebViewClient.setWebScheme(scheme);
    }

    public void addScheme(String scheme) {
        mBridgeWebViewClient.addScheme(scheme);
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        super.setWebViewClient(webViewClient);
        // The field is replaced only by another BridgeWebViewClient; a different client type
        // leaves later delegate calls going to the previous bridge client.
        if (webViewClient instanceof BridgeWebViewClient) {
            mBridgeWebViewClient = (BridgeWebViewClient) webViewClient;
        }
    }

    public void showTopProgress(boolean isShow) {
        if (isShow) {
            mProgressbar.setVisibility(VISIBLE);
        } else {
            mProgressbar.setVisibility(GONE);
            removeView(mProgressbar);
        }
    }

    /**
     * 进度条跟着滑动
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams param = (AbsoluteLayout.LayoutParams) mProgressbar.getLayoutParams();
        // Moves the bar by the scroll offset so it stays pinned at the visible top instead of
        // scrolling away with the content.
        param.x = l;
        param.y = t;
        mProgressbar.setLayoutParams(param);
        super.onScrollChanged(l, t, oldl, oldt);

    }

}
