package com.nortator.liuliangbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

import wechat.WeChatAppProvider;

/**
 * Makes other apps "installed" on the Robolectric phone, for the tests and the examples.
 */
public final class TestPhone {

    private TestPhone() {
    }

    /** Runs an example's test on the phone; the example reads its command line with {@link #exampleArgs()}. */
    public static void runExample(Class<?> example, String[] args) {
        // Joined with newlines, so an argument that holds a newline comes back as two arguments.
        System.setProperty("example.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(example);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Ends the JVM: status 0 only when every test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static String[] exampleArgs() {
        // Only set after runExample, so outside it getProperty gives null. split drops trailing
        // empty arguments.
        return System.getProperty("example.args").split("\n");
    }

    /** The view that an Activity set as its content. */
    public static View contentView(Activity activity) {
        // The first child of android.R.id.content is the view given to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs the main looper until the WebView loads a URL starting with prefix (the bridge answers off the UI thread). */
    public static String awaitLoadedUrl(ShadowWebView webView, String prefix) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. After that, the last URL is returned even if it
        // lacks the prefix.
        for (int i = 0; i < 500 && !webView.getLastLoadedUrl().startsWith(prefix); i++) {
            Thread.sleep(10);
            // Runs the tasks posted to the main looper, where the answer gets loaded.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return webView.getLastLoadedUrl();
    }

    private static ShadowPackageManager packageManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** Alipay: an activity that takes VIEW intents of the alipays scheme. */
    public static void installAlipay() {
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.Launcher");
        packageManager().addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit activity intents only match filters that declare CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("alipays");
        packageManager().addIntentFilterForActivity(alipay, filter);
    }

    /** WeChat: its package with the signature the OpenSDK checks, and its provider stand-in. */
    public static WeChatAppProvider installWeChat() throws Exception {
        // Taken from the OpenSDK itself, so the fake package always carries the signature it
        // compares against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[] {new Signature((String) signature.get(null))};
        packageManager().installPackage(info);
        // The authority must be the one the OpenSDK queries, or lastUri stays null.
        return Robolectric.setupContentProvider(WeChatAppProvider.class, "com.tencent.mm.sdk.comm.provider");
    }

    public static void installApp(String packageName, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        packageManager().installPackage(info);
    }
}
