/*
 * Connects a host plugin framework to the HwAds/HiAd advertising SDK. Methods annotated with
 * @YFunction take string arguments, read placement IDs from meta-data where needed, and call the
 * static HWAdApi methods, passing each call's function name as the last argument. Ad events come
 * back through the single HWAdCallback field, which onInit registers with HWAdApi; it turns each
 * event into a sendResult call with a 98xxx action code, the ad size and the tag. The SDK starts
 * only after privacy consent is recorded, either in onInit or later in onContextChanged, and the
 * static isInitSDK flag guards that start. Both start-up paths fetch the advertising ID on a
 * background thread into oaid, and getOaid reports it.
 */
package com.renvanex.huaweiad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.renvanex.huaweiad.common.ShowDialogCallback;
import com.renvanex.huaweiad.ui.HWAdApi;
import com.renvanex.huaweiad.ui.HWAdCallback;
import com.renvanex.huaweiad.ui.ShowPermissionDialog;
import com.renvanex.huaweiad.utils.SharedInfoService;
import com.renvanex.ymnsdk.feature.YmnPluginWrapper;
import com.renvanex.ymnsdk.feature.protocol.YFunction;
import com.renvanex.ymnsdk.feature.protocol.YPlugin;
import com.renvanex.ymnsdk.util.Logger;
import com.renvanex.ymnsdk.util.cache.YmnSharedPreferencesUtils;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.huawei.openalliance.ad.inter.HiAd;

import java.io.IOException;
import java.util.LinkedHashMap;

/** 华为广告业务插件 */
@YPlugin(entrance = YPlugin.Entrance.APPLICATION, strategy = YPlugin.Policy.FORCE)
public class HuaweiAdInterface extends YmnPluginWrapper {
    /**
     * Meta-data keys given to getMetaData to look up the placement ID for the loads that take no
     * ID argument: banner, rewarded video and native.
     */
    private final String HUAWEI_AD_APPID = "HUAWEI_AD_APPID";
    private final String HUAWEI_AD_BANNER_ID = "HUAWEI_AD_BANNER_ID";
    private final String HUAWEI_AD_INTERSTIAL_ID = "HUAWEI_AD_INTERSTIAL_ID";
    private final String HUAWEI_VIDEO_AD_ID = "HUAWEI_VIDEO_AD_ID";
    private final String HUAWEI_NATIVE_AD_ID = "HUAWEI_NATIVE_AD_ID";
    private static final String GET_HUAWEIAD_OAID = "get_huaweiad_oaid";
    private static final String SET_HUAWEIAD_PERSONAL = "set_huaweiad_personal";
    private static final String GET_HUAWEI_CHANNEL_INFO = "get_huawei_channel_info";
    private static final String GET_HUAWEI_AGREE_PROTOCL = "get_huawei_agree_protocl";
    private static final String GET_HUAWEI_PROTOCL_DIALOG = "get_huawei_protocl\uff3fdialog";
    private static final String GET_HUAWEI_UESER_PERMISSION = "get_huawei_ueser_permission";

    private static final String HUAWEIAD_LOAD_INTERSTITIAL = "huaweiad_load_interstitial";
    private static final String HUAWEIAD_SHOW_INTERSTITIAL = "huaweiad_show_interstitial";

    private static final String HUAWEIAD_LOAD_NATIVE = "huaweiad_load_native";
    private static final String HUAWEIAD_SHOW_NATIVE = "huaweiad_show_native";
    private static final String HUAWEIAD_CLOSE_NATIVE = "huaweiad_close_native";

    private static final String HUAWEIAD_LOAD_BANNER = "huaweiad_load_banner";
    private static final String HUAWEIAD_CLOSE_BANNER = "huaweiad_close_banner";

    private static final String HUAWEIAD_LOAD_VIDEO = "huaweiad_load_video";
    private static final String HUAWEIAD_SHOW_VIDEO = "huaweiad_show_video";
    private static final String HUAWEIAD_CLOSE_VIDEO = "huaweiad_close_video";

    private static final String HUAWEIAD_LOAD_NATIVEV2 = "huaweiad_load_nativeV2";
    private static final String HUAWEIAD_SHOW_NATIVEV2 = "huaweiad_show_nativeV2";
    private static final String HUAWEIAD_CLOSE_NATIVEV2 = "huaweiad_close_nativeV2";
    private static final String HUAWEIAD_LOAD_BANNERV2 = "huaweiad_load_bannerV2";
    private static final String HUAWEIAD_CLOSE_BANNERV2 = "huaweiad_close_bannerV2";
    /**
     * Static, so every instance in the process shares it. It is set only after HwAds.init has run
     * on one of the two start-up paths.
     */
    private static volatile boolean isInitSDK = false;
    /**
     * Stays empty until the background lookup stores an ID. It remains empty if consent was never
     * recorded, if the lookup throws IOException, or if it returns null info. It is volatile
     * because the worker thread writes it and getOaid reads it on the caller's thread.
     */
    private volatile String oaid = "";

    /**
     * Result codes passed to sendResult. Every code here starts with 98, the same prefix that
     * getPluginId returns.
     */
    private static final int HUAWEIAD_LOAD_API_ACTION = 98009;

    private static final int HUAWEI_AD_SET_PERSONAL_SUCCESS = 98023;
    private static final int HUAWEI_AD_SET_PERSONAL_FAIL = 98024;
    private static final int HUAWEI_AD_GET_OAID_SUCCESS = 98025;
    private static final int HUAWEI_AD_GET_OAID_FAIL = 98026;

    /**
     * Event codes, one for each HWAdCallback method below. The load-API event uses 98009, which is
     * declared above even though it falls inside this run of numbers.
     */
    private static final int HUAWEI_AD_CLICK_ACTION = 98000;
    private static final int HUAWEI_AD_CLOSE_ACTION = 98001;
    private static final int HUAWEI_AD_ERROR_ACTION = 98002;
    private static final int HUAWEI_AD_SHOW_ACTION = 98003;
    private static final int HUAWEI_AD_READY_ACTION = 98004;
    private static final int HUAWEI_AD_COMPLETION_ACTION = 98005;
    private static final int HUAWEI_AD_VERIFIED_ACTION = 98006;
    private static final int HUAWEI_AD_LOADED_ACTION = 98007;
    private static final int HUAWEI_AD_LOADING_ACTION = 98008;
    private static final int HUAWEI_AD_CHECK_FAIL_ACTION = 98010;
    private static final int HUAWEI_AD_SHOW_API_ACTION = 98011;
    private static final int HUAWEI_AD_SHOW_FAIL_ACTION = 98012;
    private static final int HUAWEI_AD_NOT_AGREE = 98021;
    private static final int HUAWEI_AD_AGREE = 98020;

    private static final int HUAWEI_AD_CHANNEL_INFO = 98022;

    /**
     * Static, so ResourceHelper.initResourceR runs only for the first context that reaches any
     * instance, not once per instance.
     */
    private static volatile boolean isFirst = true;
    /**
     * The one listener handed to HWAdApi in onInit. Each method logs the event and forwards the ad
     * size and tag under its own action code.
     */
    private HWAdCallback callback = new HWAdCallback() {
        @Override
        public void onADClicked(String size, String tag) {
            Logger.i("那种广告的点击" + size);
            sendResult(HUAWEI_AD_CLICK_ACTION, size, tag);
        }

        @Override
        public void onADDismissed(String size, String tag) {
            Logger.i("那种广告的关掉" + size);
            sendResult(HUAWEI_AD_CLOSE_ACTION, size, tag);
        }

        @Override
        public void onNoAD(String size, String errMessage, String tag) {
            Logger.i("那种广告的错误" + size + "errMessage" + errMessage);
            // The size and the error text are joined with a pipe so both fit in one string: size
            // "banner" and message "no fill" become "banner|no fill".
            sendResult(HUAWEI_AD_ERROR_ACTION, size + "|" + errMessage, tag);
        }

        @Override
        public void onADPresent(String size, String tag) {
            Logger.i("那种广告的展示" + size);
            sendResult(HUAWEI_AD_SHOW_ACTION, size, tag);
        }

        @Override
        public void onAdReady(String size, String tag) {
            Logger.i("那种广告的准备" + size);
            sendResult(HUAWEI_AD_READY_ACTION, size, tag);
        }

        @Override
        public void onAdCompletion(String size, String tag) {
            Logger.i("那种广告的播放完成" + size);
            sendResult(HUAWEI_AD_COMPLETION_ACTION, size, tag);
        }

        @Override
        public void onRewardVerifyAd(String size, String tag) {
            Logger.i("那种广告的奖励校验" + size);
            sendResult(HUAWEI_AD_VERIFIED_ACTION, size, tag);
        }

        @Override
        public void onAdLoaded(String size, String tag) {
            Logger.i("那种广告的已加载过" + size);
            sendResult(HUAWEI_AD_LOADED_ACTION, size, tag);
        }

        @Override
        public void onAdLoading(String size, String tag) {
            Logger.i("那种广告的正在加载中" + size);
            sendResult(HUAWEI_AD_LOADING_ACTION, size, tag);
        }

        @Override
        public void onAdLoadApi(String size, String tag) {
            Logger.i("那种广告的调起加载api" + size);
            sendResult(HUAWEIAD_LOAD_API_ACTION, size, tag);
        }

        @Override
        public void onAdShowCheckFail(String size, String tag) {
            Logger.i("那种广告的显示校验失败" + size);
            sendResult(HUAWEI_AD_CHECK_FAIL_ACTION, size, tag);
        }

        @Override
        public void onAdShowApi(String size, String tag) {
            Logger.i("那种广告的显示api调用" + size);
            sendResult(HUAWEI_AD_SHOW_API_ACTION, size, tag);
        }

        @Override
        public void onAdShowFail(String size, String errMessage, String tag) {
            Logger.i("那种广告的显示失败" + size + errMessage);
            // Uses the same size|message layout as onNoAD, but reports it under the show-failure
            // code 98012.
            sendResult(HUAWEI_AD_SHOW_FAIL_ACTION, size + "|" + errMessage, tag);
        }

    };

    public HuaweiAdInterface() {
    }

    @Override
    public void onInit(Context context) {
        super.onInit(context);
        // The SDK starts here only if privacy consent is already recorded. Otherwise start-up
        // waits for onContextChanged to receive an Activity once consent is recorded. In both
        // paths isInitSDK keeps HwAds.init from running twice.
        if (YmnSharedPreferencesUtils.isAgreeprivacy()) {
            HwAds.init(context);
            HiAd.getInstance(context).initLog(true, Log.VERBOSE);
            // The advertising ID lookup blocks, so it runs on its own thread. isInitSDK is set
            // right after start() and does not wait for oaid to be filled.
            new Thread() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                        if (info != null) {
                            oaid = info.getId();
                        }

                    } catch (IOException e) {
                        Logger.d("获取oaid失败" + e.toString());
                    }
                }

            }.start();
            isInitSDK = true;
        }
        // Registered on every start, even when consent is missing and the SDK did not start, so
        // the listener is in place before any load call.
        HWAdApi.setHuaweiAdCallBack(callback);
    }

    @Override
    public void onContextChanged(Context context) {
        // Runs on the first call only and loads resource IDs through ResourceHelper, whatever kind
        // of context arrives.
        if (isFirst) {
            ResourceHelper.initResourceR(context);
            isFirst = false;
        }
        // This is the deferred start for when onInit skipped it. It runs once an Activity context
        // arrives after privacy consent is recorded, and starts the OAID lookup as onInit does.
        if (context instanceof Activity && !isInitSDK && YmnSharedPreferencesUtils.isAgreeprivacy()) {
            HwAds.init(context);
            HiAd.getInstance(context).initLog(true, Log.VERBOSE);
            new Thread() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                        if (info != null) {
                            oaid = info.getId();
                        }
                    } catch (IOException e) {
                        Logger.d("获取oaid失败" + e.toString());
                    }
                }
            }.start();
            isInitSDK = true;
        }
    }

    /** 加载 Banner 广告 */
    @YFunction(name = HUAWEIAD_LOAD_BANNER)
    public void loadBanner(String time, String type, String position) {
        Logger.i("加载Banner广告");
        HWAdApi.loadBannerAd(getActivity(), getMetaData(HUAWEI_AD_BANNER_ID), time, type, position, HUAWEIAD_LOAD_BANNER);
    }

    /** 加载 Banner 广告（带刷新参数） */
    @YFunction(name = HUAWEIAD_LOAD_BANNER)
    public void loadBanner(String time, String type, String position, String fresh) {
        String id = getMetaData(HUAWEI_AD_BANNER_ID);
        Logger.i("加载Banner广告" + id);
        // The tag gets a ";fresh" suffix, giving "huaweiad_load_banner;fresh", so this overload
        // passes HWAdApi a different tag from the three-argument one.
        HWAdApi.loadBannerAd(getActivity(), id, time, type, position, fresh, HUAWEIAD_LOAD_BANNER + ";fresh");
    }

    @YFunction(name = HUAWEIAD_LOAD_BANNERV2)
    public void loadBanner(String localX, String localY, String h, String w, String size) {
        Logger.i("加载Banner广告V2");
        // Above API 23 (M) the V2 loader is used. On 23 and below the V3 loader is used with an
        // extra fixed "lefttop" anchor. Sizes are always given in "dp" here.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            HWAdApi.loadBannerAdV2(getActivity(), getMetaData(HUAWEI_AD_BANNER_ID), localX, localY, h, w, size, "dp", HUAWEIAD_LOAD_BANNERV2);
        } else {
            HWAdApi.loadBannerAdV3(getActivity(), getMetaData(HUAWEI_AD_BANNER_ID), "lefttop", localX, localY, h, w, size, "dp", HUAWEIAD_LOAD_BANNERV2);
        }
    }

    @YFunction(name = HUAWEIAD_LOAD_BANNERV2)
    public void loadBanner(String X, String Y, String h, String w, String size, String pix) {
        Logger.i("加载Banner广告V2");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // Splits by API level like the five-argument version, but passes the caller's pix
            // string where that version uses "dp".
            HWAdApi.loadBannerAdV2(getActivity(), getMetaData(HUAWEI_AD_BANNER_ID), X, Y, h, w, size, pix, HUAWEIAD_LOAD_BANNERV2);
        } else {
            HWAdApi.loadBannerAdV3(getActivity(), getMetaData(HUAWEI_AD_BANNER_ID), "lefttop", X, Y, h, w, size, pix, HUAWEIAD_LOAD_BANNERV2);
        }
    }

    /** 关闭 Banner 广告 */
    @YFunction(name = HUAWEIAD_CLOSE_BANNER)
    public void closeBanner() {
        Logger.i("关闭Banner广告");
        HWAdApi.closeBannerAd();
    }

    @YFunction(name = HUAWEIAD_CLOSE_BANNERV2)
    public void closeBannerV2() {
        Logger.i("closeBannerV2");
        // Must use the same API-level test as the V2 loads, so the close call goes to the V2 or V3
        // family that created the banner.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            HWAdApi.closeBannerAdV2();
        } else {
            HWAdApi.closeBannerAdV3();
        }
    }

    /** 加载激励广告 */
    @YFunction(name = HUAWEIAD_LOAD_VIDEO)
    public void loadVideo() {
        Logger.i("加载激励广告");
        // Loading and showing are separate calls. showVideo passes HWAdApi only a tag, with no
        // activity or ID.
        HWAdApi.loadVideoAd(getActivity(), getMetaData(HUAWEI_VIDEO_AD_ID),HUAWEIAD_LOAD_VIDEO);
    }

    /** 显示激励广告 */
    @YFunction(name = HUAWEIAD_SHOW_VIDEO)
    public void showVideo() {
        Logger.i("显示激励广告");
        HWAdApi.showVideoAd(HUAWEIAD_SHOW_VIDEO);
    }

    /** 销毁激励广告 */
    @YFunction(name = HUAWEIAD_CLOSE_VIDEO)
    public void closeVideo() {
        Logger.i("关闭激励广告");
        HWAdApi.closeVideoAd();
    }

    /** 加载Native广告 */
    @YFunction(name = HUAWEIAD_LOAD_NATIVE)
    public void loadNative(String mode, String localX, String localY) {
        Logger.i("加载Native广告");
        // The placement ID comes from meta-data. The four-argument overload below lets the caller
        // supply it instead.
        HWAdApi.loadNativeAd(getActivity(), getMetaData(HUAWEI_NATIVE_AD_ID), mode, localX, localY, HUAWEIAD_LOAD_NATIVE);
    }

    @YFunction(name = HUAWEIAD_LOAD_NATIVE)
    public void loadNative(String nativeId, String mode, String localX, String localY) {
        Logger.i("加载Native广告");
        HWAdApi.loadNativeAd(getActivity(), nativeId, mode, localX, localY, HUAWEIAD_LOAD_NATIVE);
    }

    /** 显示 Native 广告 */
    @YFunction(name = HUAWEIAD_SHOW_NATIVE)
    public void showNative() {
        Logger.i("显示Native广告 ");
        HWAdApi.showNativeAd(HUAWEIAD_SHOW_NATIVE);
    }

    @YFunction(name = HUAWEIAD_SHOW_NATIVE)
    public void showNative(String flag, String x, String y) {
        Logger.i("显示Native广告 showNative 3");
        // flag must not be null, because equals is called on it.
        if (flag.equals("true")) {
            HWAdApi.showNativeAd(HUAWEIAD_SHOW_NATIVE);
        } else {
            HWAdApi.showNativeAd(HUAWEIAD_SHOW_NATIVE);
        }
    }

    @YFunction(name = HUAWEIAD_SHOW_NATIVE)
    public void showNative(String flag, String x, String y, String width) {
        Logger.i("显示Native广告 showNative 4 ");
        if (flag.equals("true")) {
            HWAdApi.showNativeAd(HUAWEIAD_SHOW_NATIVE);
        } else {
            HWAdApi.showNativeAd(HUAWEIAD_SHOW_NATIVE);
        }
    }

    /** 关闭 Native 广告 */
    @YFunction(name = HUAWEIAD_CLOSE_NATIVE)
    public void closeNative() {
        Logger.i("关闭Native广告");
        HWAdApi.closeNativeAd();
    }

    /** 获取华为广告协议同意标识 */
    @YFunction(name = GET_HUAWEI_AGREE_PROTOCL)
    public void setGetHuaweiAgreeProtocl() {
        Logger.i("获取标识");
        // Reads the protocol flag kept in SharedInfoService, which getUserPermission sets. It is a
        // separate flag from the YmnSharedPreferencesUtils privacy flag that controls SDK
        // start-up.
        if (SharedInfoService.getInstance(getActivity()).getIsAgreeProtocol()) {
            sendResult(HUAWEI_AD_AGREE, "同意协议");
        } else {
            sendResult(HUAWEI_AD_NOT_AGREE, "不同意协议");
        }
    }

    // 发放渠道
    @YFunction(name = GET_HUAWEI_CHANNEL_INFO)
    public void getChannel_info() {
        Logger.i("该方法已经无效");
    }

    /** 弹出华为广告协议弹窗 */
    @YFunction(name = GET_HUAWEI_PROTOCL_DIALOG)
    public void openDialog() {
        // Needs a current activity to host the dialog. The answer is reported later from the
        // dialog's button callbacks, not when this method returns.
        ShowPermissionDialog dialog = new ShowPermissionDialog(getActivity());
        dialog.setCallback(new ShowDialogCallback() {
            @Override
            public void okCallback(boolean isAgree) {
                sendResult(HUAWEI_AD_AGREE, "同意协议");
            }

            @Override
            public void cancelCallback() {
                sendResult(HUAWEI_AD_NOT_AGREE, "不同意协议");
            }
        });
        dialog.show();
    }

    /** 获取用户授权 */
    @YFunction(name = GET_HUAWEI_UESER_PERMISSION)
    public void getUserPermission() {
        // Enables user info in the ad SDK, then stores the agreement so later
        // setGetHuaweiAgreeProtocl calls report 98020. It reports 98020 immediately without
        // showing anything to the user.
        HiAd.getInstance(getActivity()).enableUserInfo(true);
        SharedInfoService.getInstance(getActivity()).setIsAgreeProtocl(true);
        sendResult(HUAWEI_AD_AGREE, "同意协议");
    }

    @YFunction(name = HUAWEIAD_LOAD_NATIVEV2)
    public void loadNativeV2(String localX, String localY) {
        Logger.i(" 加载Native广告V2");
        // Fixes the mode to "leftcenter" and uses the meta-data placement ID through the
        // three-argument loadNative.
        loadNative("leftcenter", localX, localY);
    }

    @YFunction(name = HUAWEIAD_LOAD_NATIVEV2)
    public void loadNativeV2(String placeId, String localX, String localY) {
        Logger.i("不支持 加载Native广告V2");
        // Uses the same fixed "leftcenter" mode, but passes the caller's placement ID through the
        // four-argument loadNative.
        loadNative(placeId, "leftcenter", localX, localY);
    }

    @YFunction(name = HUAWEIAD_SHOW_NATIVEV2)
    public void showNativeV2() {
        Logger.i(" 显示Native广告V2");
        // Each V2 load, show or close delegates to the matching V1 method, so HWAdApi receives V1
        // tags such as huaweiad_show_native.
        showNative();
    }

    @YFunction(name = HUAWEIAD_SHOW_NATIVEV2)
    public void showNativeV2(String flag, String x, String y) {
        Logger.i(" 显示Native广告V2");
        showNative(flag, x, y);
    }

    @YFunction(name = HUAWEIAD_SHOW_NATIVEV2)
    public void showNativeV2(String flag, String x, String y,String width) {
        Logger.i(" 显示Native广告V2");
        showNative(flag, x, y,width);
    }

    @YFunction(name = HUAWEIAD_CLOSE_NATIVEV2)
    public void closeNativeV2() {
        Logger.i("不支持 关闭Native广告");
        closeNative();
    }

    /** 加载插屏广告 */
    @YFunction(name = HUAWEIAD_LOAD_INTERSTITIAL)
    public void loadInterstitialAd(String adId) {
        Logger.i("loadInterstitialAd");
        // Unlike the other loads, this one takes the placement ID from the caller rather than from
        // meta-data.
        HWAdApi.loadInterstitialAd(getActivity(), adId, HUAWEIAD_LOAD_INTERSTITIAL);
    }

    /** 显示插屏广告 */
    @YFunction(name = HUAWEIAD_SHOW_INTERSTITIAL)
    public void showInterstitialAd() {
        Logger.i("showInterstitialAd");
        HWAdApi.showInterstitialAd(HUAWEIAD_SHOW_INTERSTITIAL);
    }

    @YFunction(name = SET_HUAWEIAD_PERSONAL)
    public void setPersoanal(LinkedHashMap<String, Object> map) {
        // Only the key's presence is checked, and the value is converted to text. Boolean false
        // and the string "false" both turn personalised ads off. A null value becomes "null" and,
        // like "False" or any other text, turns them on. A missing key reports 98024 and changes
        // nothing.
        if (map.containsKey("ad_personal_flag")) {
            String flag = String.valueOf(map.get("ad_personal_flag"));
            SharedInfoService service = SharedInfoService.getInstance(getActivity());
            if (flag.equals("false")) {
                service.setIsPersonal(false);
            } else {
                service.setIsPersonal(true);
            }
            sendResult(HUAWEI_AD_SET_PERSONAL_SUCCESS, "设置成功");
            return;
        }
        sendResult(HUAWEI_AD_SET_PERSONAL_FAIL, "设置失败，传参没有ad_personal_flag");
    }

    @YFunction(name = GET_HUAWEIAD_OAID)
    public void getOaid() {
        // Reports whatever the start-up lookup has stored so far. A call made before the worker
        // thread finishes, or before consent allowed start-up, gets the failure code 98026.
        if (!oaid.isEmpty()) {
            sendResult(HUAWEI_AD_GET_OAID_SUCCESS, oaid);
        } else {
            sendResult(HUAWEI_AD_GET_OAID_FAIL, "获取失败");
        }

    }

    @Override
    public String getPluginId() {
        // Matches the 98 prefix of every result code above.
        return "98";
    }

    @Override
    public String getPluginName() {
        return "huaweiad";
    }

    @Override
    public int getPluginVersion() {
        // A fixed value reported to the host framework; it is not read from the linked SDK at run
        // time.
        return 120;
    }

    @Override
    public String getSdkVersion() {
        return "13.4.66.300";
    }

}
