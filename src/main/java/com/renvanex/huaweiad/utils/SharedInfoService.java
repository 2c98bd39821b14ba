/*
 * Stores the plug-in's consent and personalisation flags in a private SharedPreferences file,
 * through one instance bound to the application context. Setters write with apply, and getters
 * read with fixed defaults.
 */
package com.renvanex.huaweiad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** 华为广告的本地缓存：协议同意、不再提示、个性化广告 */
public class SharedInfoService {
    private static final String NAME = "huaweiad_info";
    private static final String NOT_PROMPT = "not_prompt";
    private static final String IS_AGREE_PROTOCOL = "is_agree_protocol";
    private static final String IS_PERSONAL = "is_personal";
    private static SharedInfoService instance;
    private final Context context;
    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** One instance for the application that holds the plug-in. */
    public static synchronized SharedInfoService getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Rebuilt whenever a different application context arrives, so the preferences always
        // belong to the caller's application.
        if (instance == null || instance.context != application) {
            instance = new SharedInfoService(application);
        }
        return instance;
    }

    /** 保存“不再提示” */
    public void setNotprompt(boolean notPrompt) {
        // apply updates the in-memory values at once and writes the file in the background.
        preferences.edit().putBoolean(NOT_PROMPT, notPrompt).apply();
    }

    /** 保存是否同意协议 */
    public void setIsAgreeProtocl(boolean agree) {
        preferences.edit().putBoolean(IS_AGREE_PROTOCOL, agree).apply();
    }

    /** 是否同意协议，未设置时为 false */
    public boolean getIsAgreeProtocol() {
        return preferences.getBoolean(IS_AGREE_PROTOCOL, false);
    }

    /** 保存是否个性化广告 */
    public void setIsPersonal(boolean personal) {
        preferences.edit().putBoolean(IS_PERSONAL, personal).apply();
    }

    /** 是否个性化广告，未设置时为 true */
    public boolean getIsPersonal() {
        // Only an explicit false turns this off, and only then does HWAdApi.adParam request
        // non-personalised ads.
        return preferences.getBoolean(IS_PERSONAL, true);
    }
}
