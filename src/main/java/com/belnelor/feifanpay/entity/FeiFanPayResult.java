/*
 * Copies the three result extras out of a Bundle. A null Bundle leaves every field null, so
 * checkArgs then reports that no result was present.
 */
package com.belnelor.feifanpay.entity;

import android.os.Bundle;

/**
 * 飞凡支付结果，读取 FeiFanPayApiImpl.sendResult 写入的 extras
 */
public class FeiFanPayResult {

	private String resultStatus;
	private String billOrderId;
	private String resultMessage;

	public void fromBundle(Bundle bundle) {
		if (bundle == null) {
			return;
		}
		resultStatus = bundle.getString("resultStatus");
		billOrderId = bundle.getString("billOrderId");
		resultMessage = bundle.getString("resultMessage");
	}

	public boolean checkArgs() {
		// Only the status is required; the order id and the message may be null.
		return resultStatus != null;
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getBillOrderId() {
		return billOrderId;
	}

	public String getResultMessage() {
		return resultMessage;
	}
}
