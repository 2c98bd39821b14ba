// Stand-in for the HUAWEI Ads SDK's native ad (an ad service, not rebuilt here): a title, and the
// loader's events, which the NativeView that shows it reports through.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;

public class NativeAd {
    private final String title;
    final AdListener adListener;

    NativeAd(String title, AdListener adListener) {
        this.title = title;
        this.adListener = adListener;
    }

    public String getTitle() {
        return title;
    }

    /** Freeing the ad is the real SDK's work. */
    public void destroy() {
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
