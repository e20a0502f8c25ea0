/*
 * Each call builds a new FeiFanPayApiImpl on the given context.
 */
package com.belnelor.feifanpay.sdk;

import android.content.Context;

public class FeiFanPayApiFactory {

	public static IFeiFanPayApi createPayApi(Context context) {
		return new FeiFanPayApiImpl(context);
	}
}
