/*
 * Each call returns a new MiniProgramPayApi bound to the context.
 */
package com.belnelor.fusedpay.sdk;

import android.content.Context;

public class FusedPayApiFactory {

    public static IFusedPayApi createPayApi(Context context) {
        return new MiniProgramPayApi(context);
    }
}
