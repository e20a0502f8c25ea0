package com.belnelor.feifanpay.webview.jsBridge;

import android.content.Context;
import android.net.Uri;

/**
 * 处理页面跳转到 web host 上某个路径的 URL
 */
public interface UrlHandler {

    /**
     * Compared with Uri.getPath exactly, so it includes the leading slash, e.g. /sendMessage.
     */
    String getUrlPath();

    void handleUrl(Uri uri, Context context);
}
