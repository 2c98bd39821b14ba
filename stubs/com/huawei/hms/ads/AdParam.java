// Stand-in for the HUAWEI Ads SDK's ad request (an ad service, not rebuilt here).
package com.huawei.hms.ads;

public class AdParam {
    private final Integer nonPersonalizedAd;

    private AdParam(Integer nonPersonalizedAd) {
        this.nonPersonalizedAd = nonPersonalizedAd;
    }

    public static class Builder {
        private Integer nonPersonalizedAd;

        public Builder setNonPersonalizedAd(Integer nonPersonalizedAd) {
            this.nonPersonalizedAd = nonPersonalizedAd;
            return this;
        }

        /**
         * Only the non-personalised flag is kept, unlike the real builder's many request settings.
         */
        public AdParam build() {
            return new AdParam(nonPersonalizedAd);
        }
    }

    public static final class ErrorCode {
        public static final int INVALID_REQUEST = 1;
    }
}
