// Stand-in for the HUAWEI Ads SDK's reward ad load events (an ad service, not rebuilt here).
package com.huawei.hms.ads.reward;

public class RewardAdLoadListener {
    public void onRewardedLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }
}
