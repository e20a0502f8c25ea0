/*
 * Carries one pay order from the calling app. Setters fill in the order number, callback id and H5
 * address, and init records the caller's package name. checkArgs requires the first two fields.
 * toBundle turns the fields into extras for a pay app, and toQuickPayBundle folds the same extras
 * into the H5 page URL.
 */
package com.belnelor.feifanpay.entity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 飞凡支付请求
 */
public class FeiFanPayRequest {

	private String billOrderNo;
	private String callbackSchemeId;
	private String quickPayUrl;
	private String packageName;

	public String getBillOrderNo() {
		return billOrderNo;
	}

	public void setBillOrderNo(String billOrderNo) {
		this.billOrderNo = billOrderNo;
	}

	public String getCallbackSchemeId() {
		return callbackSchemeId;
	}

	public void setCallbackSchemeId(String callbackSchemeId) {
		this.callbackSchemeId = callbackSchemeId;
	}

	/**
	 * H5快捷支付页的地址，由调用方给出
	 */
	public void setQuickPayUrl(String quickPayUrl) {
		this.quickPayUrl = quickPayUrl;
	}

	/**
	 * 记录支付App回调本应用所需的信息
	 */
	public void init(Context context) {
		packageName = context.getPackageName();
	}

	public boolean checkArgs() {
		// TextUtils.isEmpty treats null and "" alike, so a field set to an empty string fails just
		// as an unset one does.
		return !TextUtils.isEmpty(billOrderNo) && !TextUtils.isEmpty(callbackSchemeId);
	}

	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("billOrderNo", billOrderNo);
		bundle.putString("callbackSchemeId", callbackSchemeId);
		// packageName stays null until init has run.
		bundle.putString("packageName", packageName);
		return bundle;
	}

	/**
	 * H5快捷支付页的地址，请求的字段作为查询参数
	 */
	public Bundle toQuickPayBundle(FeiFanPayRequest request) {
		Uri.Builder builder = Uri.parse(request.quickPayUrl).buildUpon();
		Bundle fields = request.toBundle();
		for (String key : fields.keySet()) {
			builder.appendQueryParameter(key, fields.getString(key));
		}
		Bundle bundle = new Bundle();
		bundle.putString("url", builder.build().toString());
		return bundle;
	}
}
