/*
 * Rewrites, through reflection, the static int fields of the ad libraries' nested R classes so
 * each holds the identifier that the running app's resources report for the same name and resource
 * type. initResourceR walks the R classes in turn, and setIds looks up each field through getId
 * and overwrites it. For attr classes, setIds also records old value to new value in one map
 * shared by all libraries. setArrayFields then uses that map to patch the int arrays in styleable
 * classes in place, so each library's attr pass has to run before its styleable pass.
 */
package com.renvanex.huaweiad;

import android.content.Context;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ResourceHelper {
    /**
     * Calls run library by library, and within each one the attr class is handled before the
     * styleable class, so the map already holds that library's attr remappings when its arrays are
     * patched. The map is never cleared, so a styleable array can also pick up remappings recorded
     * for an earlier library.
     */
    public static void initResourceR(Context context) {

        // Keys are the attr fields' values before rewriting, boxed as Integer, and values are the
        // looked-up identifiers. If two attr fields share an old value, the later put replaces the
        // earlier mapping.
        Map<Object, Integer> map = new HashMap<>();

        // These two classes get no map and no styleable pass after them.
        setIds(context, com.huawei.ads.R.id.class);
        setIds(context, com.huawei.ads.R.string.class);
        setIds(context, com.huawei.hms.ads.splash.R.plurals.class);
        setIds(context, com.huawei.hms.ads.splash.R.id.class);
        setIds(context, com.huawei.hms.ads.splash.R.dimen.class);
        setIds(context, com.huawei.hms.ads.splash.R.color.class);
        setIds(context, com.huawei.hms.ads.splash.R.drawable.class);
        setIds(context, com.huawei.hms.ads.splash.R.layout.class);
        // Passing the map here records, for example, an attr field holding 100 that resolves to
        // 200 as 100 -> 200 before the field itself is set to 200.
        setIds(context, com.huawei.hms.ads.splash.R.attr.class, map);
        setIds(context, com.huawei.hms.ads.splash.R.anim.class);
        setIds(context, com.huawei.hms.ads.splash.R.style.class);
        setIds(context, com.huawei.hms.ads.splash.R.string.class);
        // Any array entry equal to a recorded old attr value, such as 100 above, becomes 200, and
        // all other entries stay as they are.
        setArrayFields(context, com.huawei.hms.ads.splash.R.styleable.class, map);

        setIds(context, com.huawei.hms.ads.nativead.R.plurals.class);
        setIds(context, com.huawei.hms.ads.nativead.R.id.class);
        setIds(context, com.huawei.hms.ads.nativead.R.dimen.class);
        setIds(context, com.huawei.hms.ads.nativead.R.color.class);
        setIds(context, com.huawei.hms.ads.nativead.R.drawable.class);
        setIds(context, com.huawei.hms.ads.nativead.R.layout.class);
        setIds(context, com.huawei.hms.ads.nativead.R.attr.class, map);
        setIds(context, com.huawei.hms.ads.nativead.R.anim.class);
        setIds(context, com.huawei.hms.ads.nativead.R.style.class);
        setIds(context, com.huawei.hms.ads.nativead.R.string.class);
        setArrayFields(context, com.huawei.hms.ads.nativead.R.styleable.class, map);

        setIds(context, com.huawei.hms.ads.interstitial.R.plurals.class);
        setIds(context, com.huawei.hms.ads.interstitial.R.id.class);
        setIds(context, com.huawei.hms.ads.interstitial.R.dimen.class);
        setIds(context, com.huawei.hms.ads.interstitial.R.color.class);
        setIds(context, com.huawei.hms.ads.interstitial.R.drawable.class);
        setIds(context, com.huawei.hms.ads.interstitial.R.layout.class);
        setIds(context, com.huawei.hms.ads.interstitial.R.attr.class, map);
        setIds(context, com.huawei.hms.ads.interstitial.R.anim.class);
        setIds(context, com.huawei.hms.ads.interstitial.R.style.class);
        setIds(context, com.huawei.hms.ads.interstitial.R.string.class);
        setArrayFields(context, com.huawei.hms.ads.interstitial.R.styleable.class, map);


        setIds(context, com.huawei.hms.ads.lite.R.plurals.class);
        setIds(context, com.huawei.hms.ads.lite.R.id.class);
        setIds(context, com.huawei.hms.ads.lite.R.dimen.class);
        setIds(context, com.huawei.hms.ads.lite.R.color.class);
        setIds(context, com.huawei.hms.ads.lite.R.drawable.class);
        setIds(context, com.huawei.hms.ads.lite.R.layout.class);
        setIds(context, com.huawei.hms.ads.lite.R.attr.class, map);
        setIds(context, com.huawei.hms.ads.lite.R.anim.class);
        setIds(context, com.huawei.hms.ads.lite.R.style.class);
        setIds(context, com.huawei.hms.ads.lite.R.string.class);
        setArrayFields(context, com.huawei.hms.ads.lite.R.styleable.class, map);




        // The lang, consent and jsb blocks only rewrite plain identifiers: none of them records
        // attrs or patches styleable arrays.
        setIds(context, com.huawei.hms.ads.lang.R.plurals.class);
        setIds(context, com.huawei.hms.ads.lang.R.color.class);
        setIds(context, com.huawei.hms.ads.lang.R.string.class);

        setIds(context, com.huawei.hms.ads.consent.R.id.class);

        setIds(context, com.huawei.hms.ads.reward.R.plurals.class);
        setIds(context, com.huawei.hms.ads.reward.R.id.class);
        setIds(context, com.huawei.hms.ads.reward.R.dimen.class);
        setIds(context, com.huawei.hms.ads.reward.R.color.class);
        setIds(context, com.huawei.hms.ads.reward.R.drawable.class);
        setIds(context, com.huawei.hms.ads.reward.R.layout.class);
        setIds(context, com.huawei.hms.ads.reward.R.attr.class, map);
        setIds(context, com.huawei.hms.ads.reward.R.anim.class);
        setIds(context, com.huawei.hms.ads.reward.R.style.class);
        setIds(context, com.huawei.hms.ads.reward.R.string.class);
        setArrayFields(context, com.huawei.hms.ads.reward.R.styleable.class, map);


        setIds(context, com.huawei.hms.ads.base.R.plurals.class);
        setIds(context, com.huawei.hms.ads.base.R.id.class);
        setIds(context, com.huawei.hms.ads.base.R.dimen.class);
        setIds(context, com.huawei.hms.ads.base.R.color.class);
        setIds(context, com.huawei.hms.ads.base.R.drawable.class);
        setIds(context, com.huawei.hms.ads.base.R.layout.class);
        setIds(context, com.huawei.hms.ads.base.R.attr.class, map);
        setIds(context, com.huawei.hms.ads.base.R.anim.class);
        setIds(context, com.huawei.hms.ads.base.R.style.class);
        setIds(context, com.huawei.hms.ads.base.R.string.class);
        setArrayFields(context, com.huawei.hms.ads.base.R.styleable.class, map);

        setIds(context, com.huawei.hms.ads.jsb.R.id.class);

        setIds(context, com.huawei.hms.ads.banner.R.plurals.class);
        setIds(context, com.huawei.hms.ads.banner.R.id.class);
        setIds(context, com.huawei.hms.ads.banner.R.dimen.class);
        setIds(context, com.huawei.hms.ads.banner.R.color.class);
        setIds(context, com.huawei.hms.ads.banner.R.drawable.class);
        setIds(context, com.huawei.hms.ads.banner.R.layout.class);
        setIds(context, com.huawei.hms.ads.banner.R.attr.class, map);
        setIds(context, com.huawei.hms.ads.banner.R.anim.class);
        setIds(context, com.huawei.hms.ads.banner.R.style.class);
        setIds(context, com.huawei.hms.ads.banner.R.string.class);
        setArrayFields(context, com.huawei.hms.ads.banner.R.styleable.class, map);

        setIds(context, com.huawei.hms.ads.placement.R.plurals.class);
        setIds(context, com.huawei.hms.ads.placement.R.id.class);
        setIds(context, com.huawei.hms.ads.placement.R.dimen.class);
        setIds(context, com.huawei.hms.ads.placement.R.color.class);
        setIds(context, com.huawei.hms.ads.placement.R.drawable.class);
        setIds(context, com.huawei.hms.ads.placement.R.layout.class);
        setIds(context, com.huawei.hms.ads.placement.R.attr.class, map);
        setIds(context, com.huawei.hms.ads.placement.R.anim.class);
        setIds(context, com.huawei.hms.ads.placement.R.style.class);
        setIds(context, com.huawei.hms.ads.placement.R.string.class);
        setArrayFields(context, com.huawei.hms.ads.placement.R.styleable.class, map);

    }

    /**
     * Rewrites the fields without recording old values, for resource types that no styleable array
     * is patched against.
     */
    protected static void setIds(Context context, Class<?> rcls) {
        setIds(context, rcls, null);
    }

    /**
     * Each declared field is handled inside its own try, so one failure does not stop the rest.
     * When map is non-null, the field's current value is read before it is overwritten, because
     * that is the last point where the old value is still available.
     */
    protected static void setIds(Context context, Class<?> rcls, Map<Object, Integer> map) {
        for (Field f : rcls.getDeclaredFields()) {
            f.setAccessible(true);
            try {
                // The resource type is the nested class's simple name, so a class named attr is
                // looked up as type attr, and the field name must match the resource name exactly.
                int id = getId(context, f.getName(), rcls.getSimpleName());
                if (map != null) {
                    map.put(f.get(null), id);
                }
                // A name missing from the app's resources yields 0, so the field becomes 0. For an
                // attr, that 0 is also recorded in the map and later copied into matching
                // styleable entries. Writing a static final field throws into the catch below,
                // leaving the field unchanged even though the map entry was already stored.
                f.set(null, id);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Looks the name up in the resources of the context's own package. Resources.getIdentifier
     * returns 0 when nothing matches, and any exception is printed and also turns into 0, so
     * callers cannot tell a missing resource from a failed lookup.
     */
    public static int getId(Context context, String name, String type) {
        try {
            return context.getResources().getIdentifier(name,type,context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Patches int arrays in place instead of replacing the field, so the field keeps the same
     * array object and no final-field write is needed. metaIds must be non-null: a null map makes
     * containsKey throw, which is caught per field and leaves that array unchanged.
     */
    protected static void setArrayFields(Context context, Class<?> rcls, Map<Object, Integer> metaIds) {
        for (Field f : rcls.getDeclaredFields()) {
            f.setAccessible(true);
            try {
                Object value = f.get(null);
                // Only int[] fields are touched; the plain int fields beside them in the same
                // class are skipped.
                if(value instanceof int[]){
                    int[] vals = (int[]) value ;
                    for (int i = 0 ; i < vals.length ; i++){
                        int old = vals[i];
                        // old is boxed to Integer here, and Integer equality compares values, so
                        // it matches the keys that setIds stored from Field.get.
                        if(metaIds.containsKey(old)) {
                            Array.set(value, i, metaIds.get(old));
                            // Each replacement is printed to standard output with its index, old
                            // value and new value.
                            System.out.println(String.format("setted attr array index %d: %d -> %d " ,i ,old,metaIds.get(old)));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
