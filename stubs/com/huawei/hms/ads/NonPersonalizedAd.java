// Stand-in for the HUAWEI Ads SDK (an ad service, not rebuilt here): the non-personalised request.
package com.huawei.hms.ads;

public final class NonPersonalizedAd {
    public static final int ALLOW_NON_PERSONALIZED = 1;
}
