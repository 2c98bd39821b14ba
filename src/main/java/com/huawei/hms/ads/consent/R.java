package com.huawei.hms.ads.consent;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int bottom = 2131099658;
        public static final int left = 2131099812;
        public static final int right = 2131099823;
        public static final int top = 2131099837;
    }
}
