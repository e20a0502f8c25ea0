package io.dcloud.feature.payment.weixin;

import android.app.Activity;

/**
 * Stand-in for the uni-app runtime's WeChat callback entry: a plain Activity here.
 */
public class AbsWXCallbackActivity extends Activity {
}
