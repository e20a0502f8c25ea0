/*
 * pay starts a payment; handleIntent turns a result intent into a handler call.
 */
package com.belnelor.feifanpay.sdk;

import android.content.Intent;

import com.belnelor.feifanpay.entity.FeiFanPayRequest;

public interface IFeiFanPayApi {

	void pay(FeiFanPayRequest request);

	boolean handleIntent(Intent intent, IFeiFanEventHandler handler);
}
