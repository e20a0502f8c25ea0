/*
 * pay starts a fused payment; handleIntent passes a result intent to the handler.
 */
package com.belnelor.fusedpay.sdk;

import android.content.Intent;

import com.belnelor.fusedpay.entity.FusedPayRequest;

public interface IFusedPayApi {

    void pay(FusedPayRequest request);

    boolean handleIntent(Intent intent, IFusedPayEventHandler handler);
}
