/*
 * Exercises HWAdApi through the plug-in's named functions under Robolectric. Each test loads,
 * shows, clicks and closes an ad, then checks the views placed in the activity's content view and
 * the exact list of result lines. call idles the main looper after each function, so the posted ad
 * work and its callbacks have run before the assertions. Lines read "code message tag", and events
 * that follow a show carry the show's tag.
 */
package com.renvanex.huaweiad;

import static com.renvanex.huaweiad.HuaweiAdStart.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    private HuaweiAdInterface plugin;

    @Before
    public void setUp() throws Exception {
        // A fresh activity for each test, with the plug-in started as the host does it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = HuaweiAdStart.start(activity);
        // HWAdApi keeps its ads in statics, which outlive a test.
        for (String close : new String[] {"huaweiad_close_banner", "huaweiad_close_bannerV2", "huaweiad_close_video", "huaweiad_close_native"}) {
            // Closing each kind first keeps a banner or ad left in a static field from making this
            // test's load report loading or loaded.
            call(plugin, close);
        }
    }

    /**
     * Looks only at the direct children of the content view, where addView places ads.
     */
    private <T extends View> List<T> onScreen(Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<T> views = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                views.add(type.cast(content.getChildAt(i)));
            }
        }
        return views;
    }

    private static FrameLayout.LayoutParams params(View view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void bannerLoadsShowsClicksAndCloses() throws Exception {
        call(plugin, "huaweiad_load_banner", "30", "320x50", "bottom");
        // get(0) also asserts that a banner was added, since an empty list throws.
        BannerView banner = onScreen(BannerView.class).get(0);
        // HWAdApi turns "bottom" into the anchor "centerbottom".
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params(banner).gravity);
        // Click and impression events come from the banner's Events, which keeps the load tag.
        banner.performClick();
        call(plugin, "huaweiad_close_banner");
        assertTrue(onScreen(BannerView.class).isEmpty());
        // The leading space is there because a line is "code message tag".
        String tag = " huaweiad_load_banner";
        assertEquals(List.of("98009 banner" + tag, "98004 banner" + tag, "98003 banner" + tag, "98000 banner" + tag),
                plugin.getResults());
    }

    @Test
    public void bannerUpIsReportedUnlessFreshReplacesIt() throws Exception {
        call(plugin, "huaweiad_load_banner", "30", "320x50", "top");
        BannerView first = onScreen(BannerView.class).get(0);
        plugin.getResults().clear();
        // Without fresh, the second load finds the shown banner and adds nothing; it yields the
        // call report and one more line.
        call(plugin, "huaweiad_load_banner", "30", "320x50", "top");
        // With "true" the old banner is removed first, so the load goes through and exactly one
        // new banner is shown.
        call(plugin, "huaweiad_load_banner", "30", "320x50", "top", "true");
        List<BannerView> banners = onScreen(BannerView.class);
        assertEquals(1, banners.size());
        assertNotSame(first, banners.get(0));
        String tag = " huaweiad_load_banner;fresh";
        assertEquals(List.of("98009 banner huaweiad_load_banner", "98007 banner huaweiad_load_banner",
                "98009 banner" + tag, "98004 banner" + tag, "98003 banner" + tag), plugin.getResults());
        call(plugin, "huaweiad_close_banner");
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerV2IsPlacedAndClosedOnBothApiBranches() throws Exception {
        call(plugin, "huaweiad_load_bannerV2", "10", "20", "50", "320", "320x50");
        BannerView banner = onScreen(BannerView.class).get(0);
        assertEquals(Gravity.LEFT | Gravity.TOP, params(banner).gravity);
        // A width of 320 dp times 2 is 640, a height of 50 dp gives 100, and an x of 10 dp gives a
        // 20 pixel shift.
        assertEquals(640, params(banner).width);
        assertEquals(100, params(banner).height);
        assertEquals(20f, banner.getTranslationX(), 0);
        call(plugin, "huaweiad_close_bannerV2");
        assertTrue(onScreen(BannerView.class).isEmpty());

        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to M for one load; the finally block restores it so later tests see the
        // real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            // The extra "px" argument keeps 320 as 320 pixels.
            call(plugin, "huaweiad_load_bannerV2", "10", "20", "50", "320", "320x50", "px");
            assertEquals(320, params(onScreen(BannerView.class).get(0)).width);
            call(plugin, "huaweiad_close_bannerV2");
            assertTrue(onScreen(BannerView.class).isEmpty());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Only the entry at index 4 is checked, and it must still carry the bannerV2 load tag.
        assertEquals("98004 banner huaweiad_load_bannerV2", plugin.getResults().get(4));
    }

    @Test
    public void videoLoadsShowsRewardsAndCloses() throws Exception {
        // The first two lines carry the load tag; every line after the show carries the show tag,
        // because the status listener is created there.
        call(plugin, "huaweiad_load_video");
        call(plugin, "huaweiad_show_video");
        String tag = " huaweiad_show_video";
        assertEquals(List.of("98009 video huaweiad_load_video", "98004 video huaweiad_load_video", "98011 video" + tag,
                "98003 video" + tag, "98005 video" + tag, "98006 video" + tag, "98001 video" + tag), plugin.getResults());
    }

    @Test
    public void videoShowNeedsALoadedAdAndLoadsAreNotRepeated() throws Exception {
        call(plugin, "huaweiad_show_video");
        // The direct loadVideo calls are not idled in between, so both loads are queued and the
        // second finds the first still loading.
        plugin.loadVideo();
        plugin.loadVideo();
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the ad already loaded, so no new request is made.
        call(plugin, "huaweiad_load_video");
        // Closing destroys the unshown ad, so the next show fails its check again.
        call(plugin, "huaweiad_close_video");
        call(plugin, "huaweiad_show_video");
        String load = " huaweiad_load_video";
        String show = " huaweiad_show_video";
        assertEquals(List.of("98011 video" + show, "98010 video" + show, "98009 video" + load, "98009 video" + load,
                "98008 video" + load, "98004 video" + load, "98009 video" + load, "98007 video" + load,
                "98011 video" + show, "98010 video" + show), plugin.getResults());
    }

    @Test
    public void interstitialNeedsAnAdIdThenLoadsAndShows() throws Exception {
        // The first load fails with errorCode:1, and the failure clears the field so the next load
        // is not refused.
        call(plugin, "huaweiad_load_interstitial", "");
        call(plugin, "huaweiad_load_interstitial", "testb4znbuh3n2");
        call(plugin, "huaweiad_show_interstitial");
        String load = " huaweiad_load_interstitial";
        String show = " huaweiad_show_interstitial";
        // A failure line joins the type and the message with "|".
        assertEquals(List.of("98009 interstitial" + load, "98002 interstitial|errorCode:1" + load,
                "98009 interstitial" + load, "98004 interstitial" + load,
                "98011 interstitial" + show, "98003 interstitial" + show, "98001 interstitial" + show), plugin.getResults());
    }

    @Test
    public void nativeLoadsShowsClicksAndCloses() throws Exception {
        // Places the native view at the left edge, vertically centered, offset 10 dp in x and 0 in
        // y.
        call(plugin, "huaweiad_load_native", "leftcenter", "10", "0");
        call(plugin, "huaweiad_show_native");
        NativeView view = onScreen(NativeView.class).get(0);
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, params(view).gravity);
        // The click line carries the show tag because showNativeAd retags the loader's Events.
        view.performClick();
        call(plugin, "huaweiad_close_native");
        assertTrue(onScreen(NativeView.class).isEmpty());
        String show = " huaweiad_show_native";
        assertEquals(List.of("98009 native huaweiad_load_native", "98004 native huaweiad_load_native",
                "98011 native" + show, "98003 native" + show, "98000 native" + show), plugin.getResults());
    }
}
