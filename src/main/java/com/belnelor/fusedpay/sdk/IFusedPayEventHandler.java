/*
 * Receives each FusedPayResult that handleIntent delivers.
 */
package com.belnelor.fusedpay.sdk;

import com.belnelor.fusedpay.entity.FusedPayResult;

public interface IFusedPayEventHandler {

    void onResponse(FusedPayResult resp);
}
