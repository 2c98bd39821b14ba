// Stand-in for the HUAWEI Ads SDK (an ad service, not rebuilt here): start-up has nothing to do.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
    }
}
