/*
 * A bridge function that answers a JavaScript call with a success result. The result holds device
 * IDs, network details, OS, root state, screen, brand, model, Wi-Fi name and last location, all
 * read through DeviceInfo. It reports itself as asynchronous and does not read its parameters.
 */
package com.belnelor.feifanpay.webview.jsBridge.hybrid.api;

import android.app.Activity;
import android.location.Location;

import com.belnelor.feifanpay.util.DeviceInfo;
import com.belnelor.feifanpay.webview.jsBridge.hybrid.JsCallJava;
import com.belnelor.feifanpay.webview.jsBridge.hybrid.api.entity.Parameters;
import com.belnelor.feifanpay.webview.jsBridge.hybrid.api.entity.Result;

/**
* 获取设备相关的信息
 */
public class GetDeviceInfoFunction implements Function {
    private static final String TAG = "GetDeviceInfoFunction";
    private Activity mActivity;


    public GetDeviceInfoFunction(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public Result call(Parameters parameters) {
        // Starts from the shared success result, so callers get the bridge's normal success fields
        // plus the device keys added below.
        Result result = JsCallJava.obtainSuccessResult();
        DeviceInfo deviceInfo = new DeviceInfo(mActivity);
        result.put("deviceId", deviceInfo.getDeviceId());
        result.put("mac", deviceInfo.getMacAddress());
        result.put("imei", deviceInfo.getImei());
        result.put("imsi", deviceInfo.getImsi());
        result.put("ip", deviceInfo.getIpAddress(true));
        result.put("osName", "Android");
        result.put("osVersion", deviceInfo.getOsVersion());
        result.put("isRoot", deviceInfo.isRooted());
        result.put("gmtTime",deviceInfo.getGmtTime());
        result.put("size", deviceInfo.getScreenSize());
        result.put("brand", deviceInfo.getBrand());
        result.put("phoneModel", deviceInfo.getPhoneModel());
        result.put("wifiName", deviceInfo.getWifiName());
        // With no location, latitude and longitude are sent as 0 and locationType as an empty
        // string, so callers cannot tell a missing fix from the point 0,0.
        double latitude = 0;
        double longtitude = 0;
        String locationType = "";
        Location location = deviceInfo.getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longtitude = location.getLongitude();
            locationType = location.getProvider();
        }
        result.put("latitude", latitude);
        // The key is spelled "longtitude"; JavaScript callers must read that exact key.
        result.put("longtitude", longtitude);
        result.put("locationType", locationType);
        return result;
    }
}
