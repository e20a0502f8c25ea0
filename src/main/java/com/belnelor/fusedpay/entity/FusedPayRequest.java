/*
 * Holds a fused pay request made of platform, mpayInfo and callback id. checkArgs passes only when
 * all three are non-empty.
 */
package com.belnelor.fusedpay.entity;

import android.text.TextUtils;

/**
 * 聚合支付请求
 */
public class FusedPayRequest {

    private String platform;
    private String mpayInfo;
    private String callbackSchemeId;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getMpayInfo() {
        return mpayInfo;
    }

    public void setMpayInfo(String mpayInfo) {
        this.mpayInfo = mpayInfo;
    }

    public String getCallbackSchemeId() {
        return callbackSchemeId;
    }

    public void setCallbackSchemeId(String callbackSchemeId) {
        this.callbackSchemeId = callbackSchemeId;
    }

    public boolean checkArgs() {
        // An empty string fails exactly like null, since TextUtils.isEmpty treats both as empty.
        return !TextUtils.isEmpty(platform) && !TextUtils.isEmpty(mpayInfo)
                && !TextUtils.isEmpty(callbackSchemeId);
    }
}
