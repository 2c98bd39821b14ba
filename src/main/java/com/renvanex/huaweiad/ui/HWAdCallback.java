/*
 * Receives every event HWAdApi reports, each with the ad type ("banner", "video", "interstitial"
 * or "native") and the caller's tag.
 */
package com.renvanex.huaweiad.ui;

/** 华为广告事件回调；size 是广告类型，tag 是加载或展示时传入的标记 */
public interface HWAdCallback {
    void onADClicked(String size, String tag);

    void onADDismissed(String size, String tag);

    /**
     * errMessage is "errorCode:" followed by the SDK's number, as is the message in onAdShowFail.
     */
    void onNoAD(String size, String errMessage, String tag);

    void onADPresent(String size, String tag);

    void onAdReady(String size, String tag);

    void onAdCompletion(String size, String tag);

    void onRewardVerifyAd(String size, String tag);

    void onAdLoaded(String size, String tag);

    void onAdLoading(String size, String tag);

    void onAdLoadApi(String size, String tag);

    void onAdShowCheckFail(String size, String tag);

    void onAdShowApi(String size, String tag);

    void onAdShowFail(String size, String errMessage, String tag);
}
