/*
 * Empty subclass; all callback behavior is inherited from AbsWXCallbackActivity.
 */
package com.nortator.liuliangbao.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
	// 如果相应事件（登录授权、分享）不需要对intent或返回事件进行处理，则不用处理任何代码
}
