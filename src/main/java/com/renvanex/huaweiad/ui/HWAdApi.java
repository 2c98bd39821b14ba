/*
 * Drives four ad kinds through load, show and close. Every public method posts its work to the
 * main looper, checks the ad's state with canLoad or canShow, and reports each step to the
 * HWAdCallback set beforehand. Each kind keeps its state in static fields, so a second load is
 * refused while one is loading or loaded. A show hands its ad off and clears the field, so the
 * next load can start while the shown ad stays on screen. addView places banner and native views
 * in the activity's content view, and Events turns SDK listener calls into callback events
 * carrying the load or show tag.
 */
package com.renvanex.huaweiad.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.NonPersonalizedAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.renvanex.huaweiad.utils.SharedInfoService;

/**
 * 华为广告接口：Banner、激励视频、插屏、Native 的加载、展示与关闭，事件交给 HWAdCallback。
 * All work runs on the UI thread, in call order, so the state below is touched by one thread.
 */
public class HWAdApi {
    /**
     * Ad type names, passed as the size argument of every callback.
     */
    private static final String BANNER = "banner";
    private static final String VIDEO = "video";
    private static final String INTERSTITIAL = "interstitial";
    private static final String NATIVE = "native";

    /**
     * Must be set before any load or show, because canLoad, canShow and every listener call it
     * without a null check.
     */
    private static HWAdCallback callback;
    /** 最近一次加载时传入的 Activity，展示时用它 */
    private static Activity activity;
    /**
     * Three independent banner positions: loadBannerAd uses banner, and V2 and V3 each use their
     * own slot, so each can be loaded and closed separately.
     */
    private static final BannerSlot banner = new BannerSlot();
    private static final BannerSlot bannerV2 = new BannerSlot();
    private static final BannerSlot bannerV3 = new BannerSlot();
    /**
     * Non-null from the start of a load until the load fails, the ad is shown, or closeVideoAd
     * runs; isLoaded tells loading from loaded.
     */
    private static RewardAd rewardAd;
    private static InterstitialAd interstitialAd;
    /** Native: events is set while loading, ad once loaded; shownAd and view while on screen. */
    private static Events nativeEvents;
    private static NativeAd nativeAd;
    /**
     * Kept so removeNative can destroy the ad on screen after nativeAd has been cleared for the
     * next load.
     */
    private static NativeAd shownNativeAd;
    private static NativeView nativeView;
    /**
     * Placement for the native view, stored at load and used only when showNativeAd adds the view.
     */
    private static String nativeMode;
    private static String nativeX;
    private static String nativeY;

    /** 设置广告事件回调 */
    public static void setHuaweiAdCallBack(HWAdCallback huaweiAdCallback) {
        callback = huaweiAdCallback;
    }

    /** 加载 Banner 广告，type 为 "宽x高"（dp），每 time 秒刷新，居中显示在 position（top/bottom） */
    public static void loadBannerAd(Activity activity, String adId, String time, String type, String position, String tag) {
        // Delegates with fresh "false", so a banner that is already loading or shown is reported
        // and left in place.
        loadBannerAd(activity, adId, time, type, position, "false", tag);
    }

    /** 加载 Banner 广告；fresh 为 "true" 时替换已显示的 Banner */
    public static void loadBannerAd(Activity activity, String adId, String time, String type, String position, String fresh, String tag) {
        runOnUi(() -> {
            // Removing first empties the slot, so the canLoad check inside newBanner lets the new
            // load through.
            if ("true".equals(fresh)) {
                removeBanner(banner);
            }
            BannerView view = newBanner(banner, activity, adId, type, tag);
            if (view != null) {
                // time must be a whole number; anything else throws NumberFormatException inside
                // the posted task.
                view.setBannerRefresh(Long.parseLong(time));
                // The anchor is "center" plus position, so "bottom" gives "centerbottom":
                // horizontally centered, aligned to the bottom, with no offset and a wrapped size.
                addView(activity, view, "center" + position, "0", "0", null, null, "dp");
            }
        });
    }

    /** 加载 Banner 广告，放在左上角偏移 x,y 处 w×h 的区域，单位 pix（dp/px） */
    public static void loadBannerAdV2(Activity activity, String adId, String x, String y, String h, String w, String size, String pix, String tag) {
        // V2 is V3 with the anchor fixed at the top-left corner.
        loadBannerAt(bannerV2, activity, adId, "lefttop", x, y, h, w, size, pix, tag);
    }

    /** 加载 Banner 广告，放在 anchor（如 "lefttop"）偏移 x,y 处 w×h 的区域，单位 pix（dp/px） */
    public static void loadBannerAdV3(Activity activity, String adId, String anchor, String x, String y, String h, String w, String size, String pix, String tag) {
        loadBannerAt(bannerV3, activity, adId, anchor, x, y, h, w, size, pix, tag);
    }

    /** 关闭 Banner 广告 */
    public static void closeBannerAd() {
        // Removes and destroys the slot's view whether it is still loading or on screen; an empty
        // slot is left as it is.
        runOnUi(() -> removeBanner(banner));
    }

    public static void closeBannerAdV2() {
        runOnUi(() -> removeBanner(bannerV2));
    }

    public static void closeBannerAdV3() {
        runOnUi(() -> removeBanner(bannerV3));
    }

    /** 加载激励广告 */
    public static void loadVideoAd(Activity activity, String adId, String tag) {
        runOnUi(() -> {
            // A ad that exists but is not loaded yet counts as loading; one ready to show counts
            // as loaded.
            boolean loaded = rewardAd != null && rewardAd.isLoaded();
            if (!canLoad(VIDEO, rewardAd != null && !loaded, loaded, tag)) {
                return;
            }
            // Remembered for the later showVideoAd, which takes no activity argument.
            HWAdApi.activity = activity;
            RewardAd ad = new RewardAd(activity, adId);
            // Stored before loadAd, so a second load queued behind this one sees it as loading.
            rewardAd = ad;
            ad.loadAd(adParam(activity), new RewardAdLoadListener() {
                @Override
                public void onRewardedLoaded() {
                    callback.onAdReady(VIDEO, tag);
                }

                @Override
                public void onRewardAdFailedToLoad(int errorCode) {
                    // Clearing the field lets the next loadVideoAd start a new request instead of
                    // being reported as loading.
                    rewardAd = null;
                    callback.onNoAD(VIDEO, "errorCode:" + errorCode, tag);
                }
            });
        });
    }

    /** 显示激励广告 */
    public static void showVideoAd(String tag) {
        runOnUi(() -> {
            if (!canShow(VIDEO, rewardAd != null && rewardAd.isLoaded(), tag)) {
                return;
            }
            // Taking the ad out before show means a second show fails its check and a new load can
            // begin while this ad plays.
            RewardAd ad = rewardAd;
            rewardAd = null;
            ad.show(activity, new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    callback.onADPresent(VIDEO, tag);
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    callback.onAdShowFail(VIDEO, "errorCode:" + errorCode, tag);
                }

                @Override
                public void onRewarded(Reward reward) {
                    // A granted reward is reported twice, first as completion and then as reward
                    // verification.
                    callback.onAdCompletion(VIDEO, tag);
                    callback.onRewardVerifyAd(VIDEO, tag);
                }

                @Override
                public void onRewardAdClosed() {
                    callback.onADDismissed(VIDEO, tag);
                }
            });
        });
    }

    /** 销毁激励广告 */
    public static void closeVideoAd() {
        runOnUi(() -> {
            // Only an ad not yet shown can be here; showVideoAd has already taken a shown ad out
            // of the field, so this does not destroy it.
            if (rewardAd != null) {
                rewardAd.destroy();
                rewardAd = null;
            }
        });
    }

    /** 加载插屏广告 */
    public static void loadInterstitialAd(Activity activity, String adId, String tag) {
        runOnUi(() -> {
            boolean loaded = interstitialAd != null && interstitialAd.isLoaded();
            if (!canLoad(INTERSTITIAL, interstitialAd != null && !loaded, loaded, tag)) {
                return;
            }
            HWAdApi.activity = activity;
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdId(adId);
            // A failed load clears the field through onFail, so the next load is not refused as
            // loading.
            interstitialAd.setAdListener(new Events(INTERSTITIAL, tag, () -> interstitialAd = null));
            interstitialAd.loadAd(adParam(activity));
        });
    }

    /** 显示插屏广告 */
    public static void showInterstitialAd(String tag) {
        runOnUi(() -> {
            if (!canShow(INTERSTITIAL, interstitialAd != null && interstitialAd.isLoaded(), tag)) {
                return;
            }
            InterstitialAd ad = interstitialAd;
            interstitialAd = null;
            // Replaces the load listener, so impressions, clicks and the close report the show's
            // tag.
            ad.setAdListener(new Events(INTERSTITIAL, tag, null));
            ad.show(activity);
        });
    }

    /** 加载 Native 广告，展示时放在 mode（如 "leftcenter"）偏移 x,y（dp）处 */
    public static void loadNativeAd(Activity activity, String adId, String mode, String x, String y, String tag) {
        runOnUi(() -> {
            // Counts as loading while events exists without an ad, and as loaded once the loader
            // has delivered nativeAd.
            if (!canLoad(NATIVE, nativeEvents != null && nativeAd == null, nativeAd != null, tag)) {
                return;
            }
            HWAdApi.activity = activity;
            nativeMode = mode;
            nativeX = x;
            nativeY = y;
            // events stays attached to the loader after the show, so showNativeAd rewrites its
            // tag, and its failure callback frees the slot.
            Events events = new Events(NATIVE, tag, () -> nativeEvents = null);
            nativeEvents = events;
            new NativeAdLoader.Builder(activity, adId)
                    .setNativeAdLoadedListener(ad -> {
                        nativeAd = ad;
                        callback.onAdReady(NATIVE, tag);
                    })
                    .setAdListener(events)
                    .build()
                    .loadAd(adParam(activity));
        });
    }

    /** 显示 Native 广告 */
    public static void showNativeAd(String tag) {
        runOnUi(() -> {
            if (!canShow(NATIVE, nativeAd != null, tag)) {
                return;
            }
            // A native view already on screen is removed, and its ad destroyed, before the new one
            // takes its place.
            removeNative();
            // Impressions and clicks of the shown ad come back with the show's tag.
            nativeEvents.tag = tag;
            // The view shows only the ad's title, in a plain TextView registered as the title
            // view.
            nativeView = new NativeView(activity);
            TextView title = new TextView(activity);
            title.setText(nativeAd.getTitle());
            nativeView.addView(title);
            nativeView.setTitleView(title);
            nativeView.setNativeAd(nativeAd);
            // Uses the placement stored at load, always in dp; "leftcenter" with 10 and 0 puts the
            // view at the left edge, vertically centered and shifted 10 dp right.
            addView(activity, nativeView, nativeMode, nativeX, nativeY, null, null, "dp");
            shownNativeAd = nativeAd;
            // Clearing both fields makes both canLoad flags false, so a new load can start while
            // this ad is shown.
            nativeAd = null;
            nativeEvents = null;
        });
    }

    /** 关闭 Native 广告 */
    public static void closeNativeAd() {
        runOnUi(HWAdApi::removeNative);
    }

    private static void runOnUi(Runnable task) {
        // Posts even when already on the main thread, so the work runs after the caller returns,
        // in the order it was posted.
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** 每次加载先回报调用；正在加载或已加载时回报并返回 false */
    private static boolean canLoad(String size, boolean loading, boolean loaded, String tag) {
        // Reported on every call, before the state check, so each load attempt yields one extra
        // event.
        callback.onAdLoadApi(size, tag);
        if (loading) {
            callback.onAdLoading(size, tag);
            return false;
        }
        if (loaded) {
            callback.onAdLoaded(size, tag);
            return false;
        }
        return true;
    }

    /** 每次展示先回报调用；没有加载好的广告时回报校验失败 */
    private static boolean canShow(String size, boolean loaded, String tag) {
        callback.onAdShowApi(size, tag);
        if (!loaded) {
            callback.onAdShowCheckFail(size, tag);
        }
        return loaded;
    }

    /** 关闭个性化时请求非个性化广告 */
    private static AdParam adParam(Context context) {
        AdParam.Builder builder = new AdParam.Builder();
        // Read on each request, so a changed setting affects only later loads; when nothing is
        // stored, ads are personalised.
        if (!SharedInfoService.getInstance(context).getIsPersonal()) {
            builder.setNonPersonalizedAd(NonPersonalizedAd.ALLOW_NON_PERSONALIZED);
        }
        return builder.build();
    }

    private static void loadBannerAt(BannerSlot slot, Activity activity, String adId, String anchor, String x, String y,
                                     String h, String w, String size, String pix, String tag) {
        runOnUi(() -> {
            BannerView view = newBanner(slot, activity, adId, size, tag);
            if (view != null) {
                addView(activity, view, anchor, x, y, w, h, pix);
            }
        });
    }

    /** 创建并加载 Banner；正在加载或已在屏幕上时返回 null */
    private static BannerView newBanner(BannerSlot slot, Activity activity, String adId, String size, String tag) {
        // A slot holding a view counts as loading until its Events has seen onAdLoaded, and as
        // loaded after that.
        if (!canLoad(BANNER, slot.view != null && !slot.events.ready, slot.view != null, tag)) {
            return null;
        }
        // "320x50" gives width 320 and height 50; a size without "x" or with non-numbers throws
        // inside the posted task.
        String[] widthHeight = size.split("x");
        BannerView view = new BannerView(activity);
        view.setAdId(adId);
        view.setBannerAdSize(new BannerAdSize(Integer.parseInt(widthHeight[0]), Integer.parseInt(widthHeight[1])));
        slot.view = view;
        // A failed load removes and destroys this view, which empties the slot for the next load.
        slot.events = new Events(BANNER, tag, () -> removeBanner(slot));
        view.setAdListener(slot.events);
        view.loadAd(adParam(activity));
        return view;
    }

    private static void removeBanner(BannerSlot slot) {
        if (slot.view != null) {
            // The view is detached before destroy, and the field is cleared so canLoad sees an
            // empty slot.
            removeFromParent(slot.view);
            slot.view.destroy();
            slot.view = null;
        }
    }

    private static void removeNative() {
        // nativeView and shownNativeAd are set and cleared together, so checking one guards both.
        if (nativeView != null) {
            removeFromParent(nativeView);
            nativeView = null;
            shownNativeAd.destroy();
            shownNativeAd = null;
        }
    }

    /**
     * 把视图放在 anchor（left/center/right 接 top/center/bottom）偏移 x,y 处；w、h 为 null 时包裹内容。
     * "dp" values are scaled by the screen's density, "px" values are used as they are.
     */
    private static void addView(Activity activity, View view, String anchor, String x, String y, String w, String h, String pix) {
        // On an xhdpi screen the density is 2: w "320" and h "50" in dp become 640 by 100 pixels,
        // and x "10" becomes a 20 pixel shift; any pix other than "dp" leaves the values unscaled.
        float scale = "dp".equals(pix) ? activity.getResources().getDisplayMetrics().density : 1;
        // Anchors are matched by prefix and suffix, so "centerbottom" gives
        // CENTER_HORIZONTAL|BOTTOM, and any unmatched word falls back to center.
        int horizontal = anchor.startsWith("left") ? Gravity.LEFT : anchor.startsWith("right") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        int vertical = anchor.endsWith("top") ? Gravity.TOP : anchor.endsWith("bottom") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int width = w == null ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (Float.parseFloat(w) * scale);
        int height = h == null ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (Float.parseFloat(h) * scale);
        // The offsets are translations applied after layout, so a positive x always moves the view
        // right and a positive y always moves it down, whatever the anchor.
        view.setTranslationX(Float.parseFloat(x) * scale);
        view.setTranslationY(Float.parseFloat(y) * scale);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The view is added as the last child, so it is drawn above the activity's existing
        // content.
        content.addView(view, new FrameLayout.LayoutParams(width, height, horizontal | vertical));
    }

    private static void removeFromParent(View view) {
        // Tolerates a view that was never attached.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** 一个 Banner 位：它的视图（加载中或在屏幕上）和事件 */
    private static class BannerSlot {
        /**
         * Null when the slot is empty; otherwise events is this view's listener.
         */
        private BannerView view;
        private Events events;
    }

    /** 把 SDK 的广告事件转成回调；onFail 在加载失败时先清掉这个广告 */
    private static class Events extends AdListener {
        private final String size;
        /**
         * Not final, because showNativeAd retags a native ad's events with the show tag.
         */
        private String tag;
        private final Runnable onFail;
        /**
         * Set on the first successful load; newBanner reads it to tell a loading banner from a
         * shown one.
         */
        private boolean ready;

        Events(String size, String tag, Runnable onFail) {
            this.size = size;
            this.tag = tag;
            this.onFail = onFail;
        }

        @Override
        public void onAdLoaded() {
            ready = true;
            callback.onAdReady(size, tag);
        }

        @Override
        public void onAdFailed(int errorCode) {
            // Frees the owning field or slot first, then reports the code as text such as
            // "errorCode:1".
            onFail.run();
            callback.onNoAD(size, "errorCode:" + errorCode, tag);
        }

        @Override
        public void onAdImpression() {
            callback.onADPresent(size, tag);
        }

        @Override
        public void onAdClicked() {
            callback.onADClicked(size, tag);
        }

        @Override
        public void onAdClosed() {
            callback.onADDismissed(size, tag);
        }
    }
}
