/*
 * Copies the status and message extras from a Bundle. A null Bundle leaves both fields null.
 */
package com.belnelor.fusedpay.entity;

import android.os.Bundle;

/**
 * 聚合支付结果，读取 MiniProgramPayApi.sendCallback 写入的 extras
 */
public class FusedPayResult {

    private String resultStatus;
    private String resultMessage;

    public void fromBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        resultStatus = bundle.getString("resultStatus");
        // getString returns null for an absent key. So an intent without resultStatus fails
        // checkArgs, while one carrying "" passes.
        resultMessage = bundle.getString("resultMessage");
    }

    /**
     * 失败时 resultStatus 为 ""，也是结果；没有 resultStatus 则不是支付结果
     */
    public boolean checkArgs() {
        return resultStatus != null;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
