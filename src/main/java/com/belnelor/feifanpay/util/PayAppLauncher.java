/*
 * Launches the external payment apps or the SDK's H5 page, and checks whether those apps are
 * installed at a required version. Each launch builds an explicit ACTION_VIEW intent to a fixed
 * package and activity and carries the request as a bundle. A launch with a null context or
 * request does nothing. The version checks scan the installed packages and compare versionName
 * part by part against a required int array.
 */
package com.belnelor.feifanpay.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.belnelor.feifanpay.config.PayAppIds;
import com.belnelor.feifanpay.entity.FeiFanPayRequest;
import com.belnelor.feifanpay.sdk.FeiFanH5PayActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 调起各个支付App
 */
public class PayAppLauncher {

	/**
	 * Copies the remaining elements into a new list; a null iterator gives an empty list.
	 */
	public static <T> List<T> toList(Iterator<T> iterator) {
		List<T> list = new ArrayList<T>();
		if (iterator != null) {
			while (iterator.hasNext()) {
				list.add(iterator.next());
			}
		}
		return list;
	}

	public static void launchFeifanPay(Context context,
			FeiFanPayRequest request) {
		if (context != null && request != null) {
			startComponent(context, "com.wanda.app.wanhui",
					"com.feifan.pay.sub.paysdk.FfpayEntryActivity", request.toBundle());
		}
	}

	public static void launchBelnelorPay(Context context,
			FeiFanPayRequest request) {
		if (context != null && request != null) {
			startComponent(context, "com.dalvonor.belnelor",
					"com.dalvonor.belnelor.sdk.SDKEntryActivity", request.toBundle());
		}
	}
	
	/**
	 * 快钱快捷支付
	 */
	public static void launchH5QuickPay(Context context,
			FeiFanPayRequest request) {
		if (context != null && request != null) {
			// The H5 path uses toQuickPayBundle rather than the toBundle used by the app launches.
			FeiFanH5PayActivity.doQuickPay(context, request.toQuickPayBundle(request));
		}
	}
	
	public static void startComponent(Context context, String componentPackage,
			String componentClassName, Bundle props) {
		// An empty package or class name makes this a no-op. A missing target activity makes
		// startActivity throw, and the callers catch that to fall back.
		if (context != null && !TextUtils.isEmpty(componentPackage)
				&& !TextUtils.isEmpty(componentClassName)) {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(componentPackage,
					componentClassName));
			intent.setAction(Intent.ACTION_VIEW);
			if (props != null) {
				intent.putExtras(props);
			}
			context.startActivity(intent);
		}
	}

	/**
	 * 判断飞凡是否安装，并且判断是否支持当前SDK版本
	 */
	public static boolean isFeifanInstalled(Context context) {
		return isPackageVersionAtLeast(context,
				"com.wanda.app.wanhui",
				PayAppIds.FEIFAN_VERSION);
	}

	public static boolean isPackageVersionAtLeast(Context context,
			String packageName,
			int[] mustVersionAtLeast) {
		if (context != null && !TextUtils.isEmpty(packageName)) {
			// Scans every installed package; a matching package with too low a version keeps the
			// loop going and ends in false.
			for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
				if (packageName.equals(packageInfo.packageName)) {
					if (isVersionAtLeast(packageInfo.versionName,
							mustVersionAtLeast)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private static boolean isVersionAtLeast(String version,
			int[] mustVersionAtLeast) {
		if (TextUtils.isEmpty(version)) {
			return false;
		}
		// Example: "4.2.1" against {4,2} splits into 4, 2 and 1; both compared parts are equal, so
		// the result is true. Against {4,3}, 2 is less than 3, so it returns false at the second
		// part.
		String[] checks = version.split("\\.");
		// A version with fewer parts than required, such as "4" against {4,2}, is rejected
		// outright.
		if (checks.length < mustVersionAtLeast.length) {
			return false;
		}
		int num = -1;
		for (int i = 0; i < mustVersionAtLeast.length; i++) {
			try {
				num = Integer.parseInt(checks[i]);
			} catch (Exception e) {
				e.printStackTrace();
				num = -1;
			}
			if (num > mustVersionAtLeast[i]) {
				return true;
			} else if (num < mustVersionAtLeast[i]) {
				return false;
			}
		}
		// When every compared part is equal the minimum is met; any extra trailing parts are
		// ignored.
		return true;
	}
	
	/**
	 * 判断快钱是否安装，并且判断是否支持当前SDK版本
	 */
	public static boolean isBelnelorInstalled(Context context){
		return isPackageVersionAtLeast(context, "com.dalvonor.belnelor", PayAppIds.BELNELOR_VERSION);
	}
}
