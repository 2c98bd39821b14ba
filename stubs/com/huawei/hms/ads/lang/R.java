// Stand-in for the R class of the HUAWEI Ads SDK's lang module: the nested classes that
// ResourceHelper names, holding no resources.
package com.huawei.hms.ads.lang;

public final class R {
    public static final class plurals {
    }

    public static final class color {
    }

    public static final class string {
    }
}
