/*
 * Starts a payment through a WeChat or Alipay mini program, chosen by the request's platform code,
 * and sends each failure back to the host app by starting a callback activity. pay checks the
 * request, clears the shared PayCache and stores the platform, then hands off to the launcher for
 * that platform. Both launchers parse mpayInfo JSON whose appletInfo field is Base64-encoded JSON,
 * and both copy orderRequestEnv into orderRequestInfo. Before leaving the app they store the
 * callback scheme id in PayCache, and WeChat also stores its app id there. Every failure path in
 * pay and the launchers calls sendCallback with an empty status and message, and handleIntent
 * later turns result extras into a FusedPayResult for a handler.
 */
package com.belnelor.fusedpay.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.belnelor.fusedpay.entity.FusedPayRequest;
import com.belnelor.fusedpay.entity.FusedPayResult;
import com.belnelor.fusedpay.utils.LogUtil;
import com.belnelor.fusedpay.utils.PayCache;
import com.belnelor.fusedpay.utils.UrlParams;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class MiniProgramPayApi implements IFusedPayApi {

    private Context context;

    /**
     * The context is used to start activities, to get the package name for callbacks and to query
     * the package manager.
     */
    public MiniProgramPayApi(Context context) {
        this.context = context;
    }

    @Override
    public boolean handleIntent(Intent intent, IFusedPayEventHandler handler) {
        // With no handler the intent is not read at all and the call reports it was not handled.
        if (handler == null) {
            return false;
        }

        // The result is built from the intent extras and reaches the handler only if checkArgs
        // accepts it, so malformed results return false.
        FusedPayResult fusedPayResult = new FusedPayResult();
        fusedPayResult.fromBundle(intent.getExtras());
        if (fusedPayResult.checkArgs()) {
            handler.onResponse(fusedPayResult);
            return true;
        }

        return false;
    }

    @Override
    public void pay(FusedPayRequest request) {

        if(request == null){
            return;
        }

        // Reset comes first so state cached by an earlier payment cannot mix with this one, and
        // the launchers add the callback id later.
        if(request.checkArgs()) {
            PayCache.getInstance().reset();
            PayCache.getInstance().setPlatform(request.getPlatform());

            // Only codes "4" and "7" launch anything, and any other platform code gets an empty
            // callback at once.
            if ("4".equals(request.getPlatform())) {//微信
                LogUtil.i("start launch wechat mini program pay");
                launchWechatMiniProgram(request);
            } else if ("7".equals(request.getPlatform())) {//支付宝
                LogUtil.i("start launch alipay mini program pay");
                launchAlipayMiniProgram(request);
            } else {
                LogUtil.e("pay platform does not exist: "+request.getPlatform());
                sendCallback(request.getCallbackSchemeId(), "", "");
            }
        }else{
            LogUtil.e("request parameter is not correct");
            sendCallback(request.getCallbackSchemeId(), "", "");
        }
    }

    private void launchAlipayMiniProgram(FusedPayRequest request){
        String mpayInfo = request.getMpayInfo();
        LogUtil.i("now launchAlipayMiniProgramPay");
        try{

            // Checked before any parsing, so with no Alipay client the caller gets the empty
            // callback even if mpayInfo is malformed.
            if(!isAlipayInstalled(context)){
                LogUtil.e("alipay client is not installed");
                sendCallback(request.getCallbackSchemeId(), "", "");
                return ;
            }

            LogUtil.i("mpayInfo is:" + mpayInfo);
            // Missing appletInfo or orderRequestInfo keys become empty strings and are then caught
            // by the emptiness check below.
            JSONObject mpayReqJson = new JSONObject(mpayInfo);
            //小程序信息
            String appletInfo = mpayReqJson.has("appletInfo") ? mpayReqJson.optString("appletInfo") : "";
            //相关业务请求报文
            String orderRequestInfo = mpayReqJson.has("orderRequestInfo") ? mpayReqJson.optString("orderRequestInfo") : "";

            if (TextUtils.isEmpty(appletInfo) || TextUtils.isEmpty(orderRequestInfo)) {
                LogUtil.i("call alipay applet params exception appletInfo="+appletInfo +"="+orderRequestInfo);
                sendCallback(request.getCallbackSchemeId(), "", "");
                return ;
            }

            //Base64解码
            String appletInfoStr = new String(Base64.decode(appletInfo, Base64.DEFAULT));
            // The Base64 bytes are turned into a string with the platform default charset before
            // being parsed as JSON.
            JSONObject appletInfoJson = new JSONObject(appletInfoStr);
            //小程序ID
            String alipayAppletID = appletInfoJson.optString("alipayAppletID");
            //环境标识
            String orderRequestEnv = appletInfoJson.optString("orderRequestEnv");
            //小程序页面路径
            String alipayAppletPath = appletInfoJson.optString("alipayAppletPath");
            //Android端APPSchema
            String appScheme = appletInfoJson.optString("appScheme");

            // optString gives an empty string for a missing key, so any of these four fields that
            // is absent ends in the empty callback.
            if (TextUtils.isEmpty(alipayAppletID) || TextUtils.isEmpty(alipayAppletPath) || TextUtils.isEmpty(appScheme) || TextUtils.isEmpty(orderRequestEnv)) {
                LogUtil.i("call alipay applet params exception");
                sendCallback(request.getCallbackSchemeId(), "", "");
                return ;
            }

            //拼接URL
            JSONObject orderRequestInfoJson = new JSONObject(orderRequestInfo);
            // The environment flag from appletInfo travels inside the order request, so the mini
            // program receives it with the order data.
            orderRequestInfoJson.put("orderRequestEnv", orderRequestEnv);

            String url = "alipays://platformapi/startapp?appId=" + alipayAppletID + "&page=" + alipayAppletPath +
                    "?appPayRequest=" + encodeParam(orderRequestInfoJson.toString()) +
                    "&query=ap_framework_sceneId=1300" +
                    "&thirdPartSchema=" + appScheme +
                    "://&ap_framework_sceneId=1300";

            // Stored before the activity starts so the return path can find which callback
            // activity to use.
            PayCache.getInstance().setCallbackSchemeId(request.getCallbackSchemeId());
            // A URI that does not use the intent: scheme is parsed into an ACTION_VIEW intent with
            // the URI as its data.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            context.startActivity(intent);

        }catch (JSONException e){
            LogUtil.e("launch alipay parse parameter error", e);
            sendCallback(request.getCallbackSchemeId(), "", "");
        }catch (Exception e){
            LogUtil.e("launch alipay error", e);
            sendCallback(request.getCallbackSchemeId(), "", "");
        }
    }

    private void launchWechatMiniProgram(FusedPayRequest request){
        String mpayInfo = request.getMpayInfo();

        try {
            // Checks by reflection that the WeChat SDK is present, so a host app without it gets a
            // callback instead of a later class-loading error.
            Class.forName("com.tencent.mm.opensdk.modelpay.PayReq");
        } catch (ClassNotFoundException e) {
            LogUtil.e("wechat sdk is lack", e);
            sendCallback(request.getCallbackSchemeId(), "", "");
            return;
        }

        try{
            JSONObject mpayReqJson = new JSONObject(mpayInfo);
            String appletInfo = mpayReqJson.has("appletInfo") ? mpayReqJson.getString("appletInfo") : "";
            String orderRequestInfo = mpayReqJson.has("orderRequestInfo") ? mpayReqJson.getString("orderRequestInfo") : "";
            if (TextUtils.isEmpty(appletInfo) || TextUtils.isEmpty(orderRequestInfo)) {
                LogUtil.i("call wechat applet params exception appletInfo="+appletInfo +"="+orderRequestInfo);
                sendCallback(request.getCallbackSchemeId(), "", "");
                return;
            }

            //Base64解码
            String appletInfoStr = new String(Base64.decode(appletInfo, Base64.DEFAULT));
            // Unlike the Alipay path, getString throws JSONException for any missing field here,
            // so a missing key ends in the catch block's callback.
            JSONObject appletInfoJson = new JSONObject(appletInfoStr);
            //商户appid
            String merchantAppId = appletInfoJson.getString("merchantAppId");
            //环境标识
            String orderRequestEnv = appletInfoJson.getString("orderRequestEnv");
            //小程序页面路径
            String wechatAppletPath = appletInfoJson.getString("wechatAppletPath");
            //小程序原始ID
            String wechatAppletUserName = appletInfoJson.getString("wechatAppletUserName");
            //小程序类型
            String wechatAppletType = appletInfoJson.getString("wechatAppletType");

            // wechatAppletType and orderRequestEnv are not checked here, and a bad type later
            // falls back to 0 in parseMiniProgramType.
            if (TextUtils.isEmpty(merchantAppId) || TextUtils.isEmpty(wechatAppletUserName) || TextUtils.isEmpty( wechatAppletPath)) {
                LogUtil.i("call wechat applet params exception");
                sendCallback(request.getCallbackSchemeId(), "", "");
                return;
            }

            //拼接URL
            JSONObject orderRequestInfoJson = new JSONObject(orderRequestInfo);
            orderRequestInfoJson.put("orderRequestEnv", orderRequestEnv);

            LogUtil.i("orderRequestKey=" + orderRequestInfoJson.optString("orderRequestKey"));

            // For example, path "pages/pay" becomes "pages/pay?" followed by the query string that
            // UrlParams builds from the order JSON.
            String reqPath = wechatAppletPath + "?" + UrlParams.toQueryString(orderRequestInfoJson);
            LogUtil.i("reqPath is:"+reqPath);


            // PayCache keeps both the app id and the callback id before the install check, so they
            // are set even when WeChat turns out to be missing.
            IWXAPI api = WXAPIFactory.createWXAPI(context, merchantAppId);
            PayCache.getInstance().setWechatAppId(merchantAppId);
            LogUtil.i("pay callback id:"+request.getCallbackSchemeId());
            PayCache.getInstance().setCallbackSchemeId(request.getCallbackSchemeId());

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = wechatAppletUserName;
            req.path = reqPath;
            req.miniprogramType = parseMiniProgramType(wechatAppletType);
            // The request is only sent when WeChat is installed; otherwise the empty callback is
            // sent instead.
            if(api.isWXAppInstalled()) {
                api.sendReq(req);
            }else{
                LogUtil.e("wechat client is not installed or not support payment");
                sendCallback(request.getCallbackSchemeId(), "", "");
            }

        } catch (JSONException e) {
            LogUtil.e("launch wechatpay parse parameter error", e);
            sendCallback(request.getCallbackSchemeId(), "", "");
        }catch(Exception e){
            LogUtil.e("launch wechatpay error", e);
            sendCallback(request.getCallbackSchemeId(), "", "");
        }
    }


    /**
     * The target activity is the class named by schemeId inside the host app's own package, and it
     * receives the status and message as extras.
     */
    private void sendCallback(String schemeId,String resultStatus,String resultMessage){
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(context.getPackageName(),schemeId);
        intent.setComponent(componentName);
        intent.putExtra("resultStatus",resultStatus);
        intent.putExtra("resultMessage", resultMessage);
        context.startActivity(intent);
    }

    /**
     * 0-正式版 1-开发版 2-体验版.
     */
    private int parseMiniProgramType(String miniProgramType)
    {
        try {
            int type = Integer.parseInt(miniProgramType);
            // Only 1 and 2 are kept, and any other number maps to 0; for example, "2" gives 2 and
            // "5" gives 0, while text that is not a number or is null is caught and also gives 0.
            return (type == 1 || type == 2) ? type : 0;
        }catch(Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    private String encodeParam(String param) {
        // Null or empty input gives an empty string without encoding.
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        try {
            // The string is converted through the platform default charset and then URL-encoded as
            // UTF-8, so {"a":1} becomes %7B%22a%22%3A1%7D, and any encoding error returns an empty
            // string.
            param = new String(param.getBytes(), "UTF-8");
            return URLEncoder.encode(param, "UTF-8");
        } catch (Exception e) {
            LogUtil.e("encode param error", e);
        }
        return "";
    }

    private boolean isAlipayInstalled(Context context)
    {
        // Alipay counts as installed when some activity resolves a VIEW intent for the alipays
        // scheme URI.
        Uri alipayUrl=Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl );
        ComponentName componentName = intent.resolveActivity(context.getPackageManager() );
        return componentName != null;

    }
}
