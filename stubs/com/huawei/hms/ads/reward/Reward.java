// Stand-in for the HUAWEI Ads SDK's reward (an ad service, not rebuilt here).
package com.huawei.hms.ads.reward;

public class Reward {
}
