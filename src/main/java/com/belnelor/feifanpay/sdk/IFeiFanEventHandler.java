/*
 * Receives the parsed pay result that handleIntent hands over.
 */
package com.belnelor.feifanpay.sdk;

import com.belnelor.feifanpay.entity.FeiFanPayResult;

public interface IFeiFanEventHandler {

	void onResponse(FeiFanPayResult result);
}
