/*
 * Shows the H5 quick-pay page in a bridge WebView. doQuickPay starts this activity with a Bundle
 * carrying a url extra, and onCreate reads that extra and loads it.
 */
package com.belnelor.feifanpay.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belnelor.feifanpay.webview.jsBridge.BridgeWebView;

/**
 * H5快捷支付页
 */
public class FeiFanH5PayActivity extends Activity {

	public static void doQuickPay(Context context, Bundle bundle) {
		Intent intent = new Intent(context, FeiFanH5PayActivity.class);
		intent.putExtras(bundle);
		// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
		// startActivity throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra("url");
		BridgeWebView webView = new BridgeWebView(this, null);
		setContentView(webView);
		// 页面所在的 host 和 scheme 上的 /sendMessage 交给JS桥
		webView.setWebHost(url);
		webView.setWebScheme(Uri.parse(url).getScheme());
		// Host and scheme are set before loading, so the first navigation the page makes is
		// already matched against them.
		webView.loadUrl(url);
	}
}
