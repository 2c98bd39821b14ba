// Stand-in for the plug-in host's base class (com.renvanex.ymnsdk), not the host itself: it keeps
// what the host hands over, and each result in order for the host to read.
package com.renvanex.ymnsdk.feature;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class YmnPluginWrapper {
    private Context context;
    private Activity activity;
    private final List<String> results = new CopyOnWriteArrayList<>();

    public void onInit(Context context) {
        this.context = context;
    }

    public void onContextChanged(Context context) {
    }

    /** 宿主交给插件当前的 Activity */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** 读取应用清单的 meta-data，没有时返回 null */
    public String getMetaData(String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void sendResult(int code, String message) {
        results.add(code + " " + message);
    }

    public void sendResult(int code, String message, String tag) {
        results.add(code + " " + message + " " + tag);
    }

    /** 按顺序返回插件送回的结果：“code message tag” */
    public List<String> getResults() {
        return results;
    }

    public abstract String getPluginId();

    public abstract String getPluginName();

    public abstract int getPluginVersion();

    public abstract String getSdkVersion();
}
