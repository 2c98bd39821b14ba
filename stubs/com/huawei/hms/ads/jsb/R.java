// Stand-in for the R class of the HUAWEI Ads SDK's jsb module: the nested classes that
// ResourceHelper names, holding no resources.
package com.huawei.hms.ads.jsb;

public final class R {
    public static final class id {
    }
}
