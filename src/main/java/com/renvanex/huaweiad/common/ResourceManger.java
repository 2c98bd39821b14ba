/*
 * Turns a dotted name such as "R.layout.hw_x" into an app resource id by splitting on dots and
 * passing the name "hw_x" and the type "layout" to ResourceHelper; a name with fewer than three
 * parts throws ArrayIndexOutOfBoundsException.
 */
package com.renvanex.huaweiad.common;

import android.content.Context;

import com.renvanex.huaweiad.ResourceHelper;

/** 按 "R.type.name" 查找应用包里的资源 id */
public class ResourceManger {
    /** 例如 "R.layout.hw_activity_show_permission"；找不到时返回 0 */
    public static int getId(Context context, String name) {
        String[] parts = name.split("\\.");
        return ResourceHelper.getId(context, parts[2], parts[1]);
    }
}
