/*
 * Robolectric tests check that the plug-in starts the ad SDK only after the player consents,
 * answers the named OAID call through the results it sends back, and reports its identity. Each
 * test builds a fresh activity and plug-in and reads the plug-in's static isInitSDK flag by
 * reflection as proof of start-up. Consent is the static flag in YmnSharedPreferencesUtils, so
 * every test sets it before onInit; otherwise a value left by another test would decide the
 * outcome.
 */
package com.renvanex.huaweiad;

import static com.renvanex.huaweiad.HuaweiAdStart.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.renvanex.ymnsdk.util.cache.YmnSharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Activity activity;
    private HuaweiAdInterface plugin;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // isInitSDK is static and outlives a test.
        ReflectionHelpers.setStaticField(HuaweiAdInterface.class, "isInitSDK", false);
        plugin = new HuaweiAdInterface();
    }

    private static boolean sdkStarted() {
        return ReflectionHelpers.getStaticField(HuaweiAdInterface.class, "isInitSDK");
    }

    @Test
    public void withConsentTheSdkStartsInOnInitAndLooksUpTheOaid() throws Exception {
        YmnSharedPreferencesUtils.setAgreeprivacy(true);
        plugin.onInit(activity.getApplication());
        assertTrue(sdkStarted());
        plugin.setActivity(activity);
        String result = "";
        // The lookup may not be ready at once, so the call is retried every 20 ms, up to 100 times
        // (about 2 s), until a result starting with 98025 arrives; clearing first keeps index 0
        // the newest answer.
        for (int i = 0; i < 100 && !result.startsWith("98025"); i++) {
            Thread.sleep(20);
            plugin.getResults().clear();
            call(plugin, "get_huaweiad_oaid");
            result = plugin.getResults().get(0);
        }
        assertEquals("98025 " + AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), result);
    }

    @Test
    public void withoutConsentTheSdkWaitsForConsentAndAnActivity() throws Exception {
        YmnSharedPreferencesUtils.setAgreeprivacy(false);
        plugin.onInit(activity.getApplication());
        plugin.setActivity(activity);
        plugin.onContextChanged(activity);
        assertFalse(sdkStarted());
        call(plugin, "get_huaweiad_oaid");
        assertEquals(List.of("98026 获取失败"), plugin.getResults());
        YmnSharedPreferencesUtils.setAgreeprivacy(true);
        // Consent alone is not enough: with an Application context the SDK stays unstarted until
        // onContextChanged receives an Activity.
        plugin.onContextChanged(activity.getApplication());
        assertFalse(sdkStarted());
        plugin.onContextChanged(activity);
        assertTrue(sdkStarted());
    }

    @Test
    public void identity() {
        assertEquals("98", plugin.getPluginId());
        assertEquals("huaweiad", plugin.getPluginName());
        assertEquals(120, plugin.getPluginVersion());
        assertEquals("13.4.66.300", plugin.getSdkVersion());
    }
}
