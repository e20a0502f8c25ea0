/*
 * Checks that the two WeChat entry activities are exported in the app's manifest, and that each
 * can be created and set up without finishing at once.
 */
package com.nortator.liuliangbao.wxapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatEntriesAreExportedAndOpen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> entry : Arrays.asList(WXEntryActivity.class, WXPayEntryActivity.class)) {
            assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, entry), 0).exported);
            // isFinishing is false only if nothing from onCreate through onResume called finish.
            assertFalse(Robolectric.buildActivity(entry).setup().get().isFinishing());
        }
    }
}
