/*
 * Contract for a native method the bridge can run: call maps page parameters to a Result, and
 * isAsync chooses the thread.
 */
package com.belnelor.feifanpay.webview.jsBridge.hybrid.api;

import com.belnelor.feifanpay.webview.jsBridge.hybrid.api.entity.Parameters;
import com.belnelor.feifanpay.webview.jsBridge.hybrid.api.entity.Result;

/**
 * 页面可调用的原生方法
 */
public interface Function {

    /**
     * 为 true 时不在UI线程执行
     */
    boolean isAsync();

    Result call(Parameters parameters);
}
