// Stand-in for the HUAWEI Ads SDK's native ad view (an ad service, not rebuilt here): a
// placeholder of one solid colour behind the ad's title view, which reports its impression on the
// main looper when on screen, and a click.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeView extends FrameLayout {
    private View titleView;

    public NativeView(Context context) {
        super(context);
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    /**
     * Only colours the view and wires events; the real view fills its registered asset views from
     * the ad.
     */
    public void setNativeAd(NativeAd nativeAd) {
        setBackgroundColor(Color.rgb(46, 125, 50));
        if (titleView instanceof TextView) {
            ((TextView) titleView).setTextColor(Color.WHITE);
        }
        setOnClickListener(view -> nativeAd.adListener.onAdClicked());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isAttachedToWindow()) {
                nativeAd.adListener.onAdImpression();
            }
        });
    }
}
