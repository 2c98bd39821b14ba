package com.huawei.android.hms.base;

public final class R {

    public static final class id {
        private id() {
        }

        public static final int enable_service_text = 2131099666;
    }

    public static final class color {
        private color() {
        }

        public static final int emui_color_gray_1 = 2130903043;
        public static final int emui_color_gray_10 = 2130903044;
        public static final int emui_color_gray_7 = 2130903045;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_endisable_service = 2131165184;
    }

    public static final class string {
        private string() {
        }

        public static final int hms_apk_not_installed_hints = 2131296283;
        public static final int hms_bindfaildlg_message = 2131296284;
        public static final int hms_bindfaildlg_title = 2131296285;
        public static final int hms_confirm = 2131296291;
        public static final int hms_is_spoof = 2131296309;
        public static final int hms_spoof_hints = 2131296311;
    }

    public static final class style {
        private style() {
        }

        public static final int Base_Translucent = 2131361793;
    }

    private R() {
    }
}
