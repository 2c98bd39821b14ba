// Stand-in for the HUAWEI Ads SDK's banner view (an ad service, not rebuilt here): it answers on
// the main looper; a load without an ad id fails, any other shows a placeholder (one solid
// colour, with a word) of the ad size, which reports its impression when on screen and a click.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    private String adId;
    private BannerAdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    /** Refreshing is the real SDK's work. */
    public void setBannerRefresh(long seconds) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The AdParam is ignored, so a non-personalised request changes nothing here.
     */
    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(adId)) {
                adListener.onAdFailed(AdParam.ErrorCode.INVALID_REQUEST);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            setMinimumWidth((int) (adSize.getWidth() * density));
            setMinimumHeight((int) (adSize.getHeight() * density));
            setBackgroundColor(Color.rgb(30, 136, 229));
            TextView word = new TextView(getContext());
            word.setText("广告");
            word.setTextColor(Color.WHITE);
            addView(word, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setOnClickListener(view -> adListener.onAdClicked());
            adListener.onAdLoaded();
            // A banner attached only after the load finishes never reports an impression here,
            // whereas the real view reports one once it is shown.
            if (isAttachedToWindow()) {
                adListener.onAdImpression();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
