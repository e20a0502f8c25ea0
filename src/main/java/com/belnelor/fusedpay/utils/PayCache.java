/*
 * A process-wide singleton holding the platform, callback id and app id of the current payment.
 * reset clears all three so the next payment starts empty.
 */
package com.belnelor.fusedpay.utils;

/**
 * 保存当前这笔支付的信息
 */
public class PayCache {

    /**
     * Created when the class loads, so getInstance returns the same object on every call without
     * locking.
     */
    private static final PayCache INSTANCE = new PayCache();

    private String platform;
    private String callbackSchemeId;
    private String wechatAppId;

    public static PayCache getInstance() {
        return INSTANCE;
    }

    public void reset() {
        platform = null;
        callbackSchemeId = null;
        wechatAppId = null;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallbackSchemeId(String callbackSchemeId) {
        this.callbackSchemeId = callbackSchemeId;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }
}
