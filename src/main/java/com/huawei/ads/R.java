package com.huawei.ads;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int identifier_hiad_str_2 = 2131361902;

        public static final int identifier_hiad_str_3 = 2131361903;
    }

    public static final class id {
        private id() {
        }

        public static final int left = 2131099812;

        public static final int right = 2131099823;

        public static final int top = 2131099837;

        public static final int bottom = 2131099658;
    }
}
