/*
 * Sends a payment request to the first usable payment channel and turns callback intents back into
 * results. pay checks and initializes the request, then tries the Feifan app, then the Belnelor
 * app, then an H5 quick-pay page. A failed launch falls through to the next channel in that order.
 * Only an invalid request or a failed H5 launch makes sendResult start the caller's callback
 * activity with status "300". handleIntent is the return path: it rebuilds a FeiFanPayResult from
 * the intent extras and passes it on only when it is valid.
 */
package com.belnelor.feifanpay.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belnelor.feifanpay.util.PayAppLauncher;
import com.belnelor.feifanpay.entity.FeiFanPayRequest;
import com.belnelor.feifanpay.entity.FeiFanPayResult;

/**
 * 飞凡支付API实现
 *
 */
class FeiFanPayApiImpl implements IFeiFanPayApi {

	private static final String TAG = "FeiFanPayApiImpl";
	private Context context;

	public FeiFanPayApiImpl(Context context) {
		this.context = context;
	}


	@Override
	public boolean handleIntent(Intent intent, IFeiFanEventHandler handler) {
		// Without a handler the intent is not read at all, and the call reports it as not handled.
		if (handler == null) {
			return false;
		}
		FeiFanPayResult result = new FeiFanPayResult();
		result.fromBundle(intent.getExtras());
		// A result whose checkArgs fails is dropped and reported as not handled.
		if (result.checkArgs()) {
			handler.onResponse(result);
			return true;
		}
		return false;
	}

	/**
	 * 按 飞凡->快钱->h5 的顺序优先拉起支付
	 */
	@Override
	public void pay(FeiFanPayRequest request) {
		if (request == null) {
			return;
		}
		if (request.checkArgs()) {

			// init runs before any channel is chosen, so whichever launcher runs gets the
			// initialized request.
			request.init(context);

			// The installed checks also require a minimum version, so an older Feifan app falls
			// through to Belnelor or H5.
			if (PayAppLauncher.isFeifanInstalled(context)) {
                payWithFeifan(request);
			} else if (PayAppLauncher.isBelnelorInstalled(context)) {
                payWithBelnelor(request);
			} else {
                payWithH5(request);
			}
		} else {
			Log.e(TAG, "请求格式异常");
			// An incomplete request is not thrown as an error; it is reported back through the
			// callback with status "300" and its order number.
			sendResult(request.getCallbackSchemeId(), "300",
					request.getBillOrderNo(), "参数不全");
		}
	}

    /**
     * 飞凡不可用，使用快钱
     */
    private void payWithBelnelor(FeiFanPayRequest request) {
        try {
            PayAppLauncher.launchBelnelorPay(context, request);
        } catch (Exception e) {
            // Any exception from the Belnelor launch, such as its activity not being found, moves
            // on to H5.
            payWithH5(request);
        }
    }

    /**
     * 快钱不可用，使用H5快钱快捷支付
     */
    private void payWithH5(FeiFanPayRequest request) {
        try {
            PayAppLauncher.launchH5QuickPay(context, request);
        } catch (Exception e) {
            e.printStackTrace();
            // H5 is the last channel, so its failure can only be reported through the callback
            // with status "300".
            sendResult(request.getCallbackSchemeId(), "300",
                    request.getBillOrderNo(), "未知原因导致调用统一支付失败");
        }
    }

    /**
     * 飞凡为首选，先调用飞凡，不可用后使用快钱，快钱不可用使用H5
     */
    private void payWithFeifan(FeiFanPayRequest request) {
        try {
            PayAppLauncher.launchFeifanPay(context, request);
        } catch (Exception e) {
            // Re-checks Belnelor so that a failed Feifan launch keeps the same fallback order as
            // pay.
            if (PayAppLauncher.isBelnelorInstalled(context)) {
                payWithBelnelor(request);
            } else {
                payWithH5(request);
            }
        }
    }

	private void sendResult(String callbackSchemeId,
			String resultStatus,
			String billOrderNo,
			String resultMessage) {

		Intent intent = new Intent();
		// The class name is resolved inside the host app's own package, so callbackSchemeId must
		// name a fully qualified activity of this app.
		intent.setComponent(new ComponentName(context.getPackageName(),
				callbackSchemeId));
		intent.putExtra("resultStatus", resultStatus);
		// The key is "billOrderId" even though the value comes from getBillOrderNo.
		intent.putExtra("billOrderId", billOrderNo);
		intent.putExtra("resultMessage", resultMessage);
		context.startActivity(intent);
	}
}
