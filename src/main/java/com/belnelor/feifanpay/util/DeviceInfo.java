/*
 * Gathers device facts from the wrapped Activity's system services, the network interfaces, Build
 * constants and the file system. Each getter stands alone and holds no state except the Activity.
 * Several getters turn a missing value or a denied permission into an empty string instead of
 * throwing. getLocation returns null when nothing is known.
 */
package com.belnelor.feifanpay.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.TimeZone;

/**
 * 读取设备信息；因缺少权限读不到的值为空串
 */
public class DeviceInfo {

	/**
	 * Paths whose existence alone makes isRooted return true; the first one found ends the scan.
	 */
	private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
			"/system/sd/xbin/su", "/system/app/Superuser.apk"};
	private Activity mActivity;

	public DeviceInfo(Activity activity) {
		mActivity = activity;
	}

	public String getDeviceId() {
		return emptyIfNull(Settings.Secure.getString(mActivity.getContentResolver(),
				Settings.Secure.ANDROID_ID));
	}

	public String getMacAddress() {
		try {
			NetworkInterface wlan = NetworkInterface.getByName("wlan0");
			// getByName returns null when no interface has that name, and getHardwareAddress may
			// also give null; both cases end as an empty string.
			byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
			if (mac == null) {
				return "";
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : mac) {
				// Each byte prints as two lowercase hex digits, with colons after the first. %02x
				// prints a negative byte as unsigned, so the bytes 0x02, 0x00, 0xAB give 02:00:ab.
				sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public String getImei() {
		try {
			// When the permission is denied, the read surfaces as a SecurityException and becomes
			// an empty string.
			return emptyIfNull(telephony().getImei());
		} catch (SecurityException e) {
			return "";
		}
	}

	public String getImsi() {
		try {
			return emptyIfNull(telephony().getSubscriberId());
		} catch (SecurityException e) {
			return "";
		}
	}

	/**
	 * 第一个非回环地址，useIPv4 为 true 时只取 IPv4
	 */
	public String getIpAddress(boolean useIPv4) {
		try {
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(nif.getInetAddresses())) {
					// Picks IPv4 when useIPv4 is true and any non-IPv4 address when it is false.
					// The first match in enumeration order wins.
					if (!address.isLoopbackAddress()
							&& (address instanceof Inet4Address) == useIPv4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			return "";
		}
		return "";
	}

	public String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public boolean isRooted() {
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 当前时区相对GMT的偏移，如 GMT+08:00
	 */
	public String getGmtTime() {
		// getOffset includes daylight saving at the current instant, and minutes keeps its sign.
		// So -210 gives GMT-03:30 and 480 gives GMT+08:00.
		int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
		return String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+",
				Math.abs(minutes) / 60, Math.abs(minutes) % 60);
	}

	public String getScreenSize() {
		DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
		// Width then height in pixels, for example 1080*1920, as reported for the current
		// orientation.
		return metrics.widthPixels + "*" + metrics.heightPixels;
	}

	public String getBrand() {
		return Build.BRAND;
	}

	public String getPhoneModel() {
		return Build.MODEL;
	}

	public String getWifiName() {
		WifiManager manager = (WifiManager) mActivity.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		// The SSID comes back wrapped in double quotes when it is valid UTF-8, so the quotes are
		// stripped. A null SSID becomes empty first, so replace cannot fail.
		return emptyIfNull(manager.getConnectionInfo().getSSID()).replace("\"", "");
	}

	public Location getLocation() {
		LocationManager manager = (LocationManager) mActivity
				.getSystemService(Context.LOCATION_SERVICE);
		try {
			// Only enabled providers are asked, and the first one with a cached fix wins; no fresh
			// fix is requested.
			for (String provider : manager.getProviders(true)) {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null) {
					return location;
				}
			}
		} catch (SecurityException e) {
			return null;
		}
		return null;
	}

	private TelephonyManager telephony() {
		return (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static String emptyIfNull(String value) {
		return value == null ? "" : value;
	}
}
