package io.dcloud.feature.payment.weixin;

import android.app.Activity;

/**
 * Stand-in for the uni-app runtime's WeChat pay callback entry: a plain Activity here.
 */
public class AbsWXPayCallbackActivity extends Activity {
}
