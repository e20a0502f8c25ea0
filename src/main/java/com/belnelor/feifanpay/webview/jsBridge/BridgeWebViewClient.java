/*
 * Decides for each navigation whether a URL is intercepted. Both shouldOverrideUrlLoading
 * overloads feed handleUrl. It returns true only when the scheme is the page scheme or an added
 * one, the host equals the page host, and a handler's path matches exactly. Host, scheme, extra
 * schemes and handlers are configured through the setters before navigation. Returning false lets
 * the WebView load the URL itself.
 */
package com.belnelor.feifanpay.webview.jsBridge;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * web host 上的 URL 按路径交给 UrlHandler，不再加载；其余 URL 照常加载
 */
public class BridgeWebViewClient extends WebViewClient {
    private Context mContext;
    private List<UrlHandler> mUrlHandlers = new ArrayList<>();
    private Set<String> mSchemes = new HashSet<>();
    private String mWebScheme;
    private String mWebHost;

    public BridgeWebViewClient(Context context) {
        mContext = context;
    }

    public void addHybridUrlHandler(UrlHandler urlHandler) {
        mUrlHandlers.add(urlHandler);
    }

    /**
     * 只记下页面地址的 host
     */
    public void setWebHost(String url) {
        mWebHost = Uri.parse(url).getHost();
    }

    public void setWebScheme(String scheme) {
        mWebScheme = scheme;
    }

    public void addScheme(String scheme) {
        mSchemes.add(scheme);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(Uri.parse(url));
    }

    private boolean handleUrl(Uri uri) {
        String scheme = uri.getScheme();
        // A null scheme, or no host set because setWebHost was never called, means no
        // interception.
        if (scheme == null || !(scheme.equals(mWebScheme) || mSchemes.contains(scheme))
                || mWebHost == null || !mWebHost.equals(uri.getHost())) {
            return false;
        }
        for (UrlHandler urlHandler : mUrlHandlers) {
            if (urlHandler.getUrlPath().equals(uri.getPath())) {
                urlHandler.handleUrl(uri, mContext);
                return true;
            }
        }
        return false;
    }
}
