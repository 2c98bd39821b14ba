/*
 * Reports whether the context's current configuration is portrait; a landscape, square or
 * undefined orientation counts as not portrait.
 */
package com.renvanex.huaweiad.common;

import android.content.Context;
import android.content.res.Configuration;

/** 屏幕相关工具 */
public class DimensionUtils {
    /** 当前是否竖屏 */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
