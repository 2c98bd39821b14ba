package com.huawei.android.hms.jos;

// Forwards to the resource ids of com.huawei.android.hms.base
public final class R {

    public static final class id {
        public static final int enable_service_text = com.huawei.android.hms.base.R.id.enable_service_text;
    }

    public static final class color {
        public static final int emui_color_gray_1 = com.huawei.android.hms.base.R.color.emui_color_gray_1;
        public static final int emui_color_gray_10 = com.huawei.android.hms.base.R.color.emui_color_gray_10;
        public static final int emui_color_gray_7 = com.huawei.android.hms.base.R.color.emui_color_gray_7;
    }

    public static final class layout {
        public static final int activity_endisable_service = com.huawei.android.hms.base.R.layout.activity_endisable_service;
    }

    public static final class string {
        public static final int hms_apk_not_installed_hints = com.huawei.android.hms.base.R.string.hms_apk_not_installed_hints;
        public static final int hms_bindfaildlg_message = com.huawei.android.hms.base.R.string.hms_bindfaildlg_message;
        public static final int hms_bindfaildlg_title = com.huawei.android.hms.base.R.string.hms_bindfaildlg_title;
        public static final int hms_confirm = com.huawei.android.hms.base.R.string.hms_confirm;
        public static final int hms_is_spoof = com.huawei.android.hms.base.R.string.hms_is_spoof;
        public static final int hms_spoof_hints = com.huawei.android.hms.base.R.string.hms_spoof_hints;
    }

    public static final class style {
        public static final int Base_Translucent = com.huawei.android.hms.base.R.style.Base_Translucent;
    }
}
