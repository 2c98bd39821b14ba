// Stand-in for the plug-in host's cache (com.renvanex.ymnsdk): the host's record of the player's
// privacy consent, which the host sets.
package com.renvanex.ymnsdk.util.cache;

public class YmnSharedPreferencesUtils {
    private static volatile boolean agreePrivacy;

    /** 宿主记录玩家是否同意隐私政策 */
    public static void setAgreeprivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean isAgreeprivacy() {
        return agreePrivacy;
    }
}
