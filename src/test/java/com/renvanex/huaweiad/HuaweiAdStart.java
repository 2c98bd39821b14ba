/*
 * Plays the host in tests. start builds the plug-in in the host's order. call uses reflection to
 * find a @YFunction method by name and argument count, invokes it, and idles the main looper. The
 * run test reads a list of calls from system properties and prints the new result lines after each
 * call.
 */
package com.renvanex.huaweiad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.renvanex.ymnsdk.feature.YmnPluginWrapper;
import com.renvanex.ymnsdk.feature.protocol.YFunction;
import com.renvanex.ymnsdk.util.cache.YmnSharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The host's part, and no more: starts the plug-in as the game's host does, calls its functions
 * by name and prints each result as "code message tag". Not named *Test, so `mvn test` skips it;
 * README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiAdStart {
    /** 像宿主一样启动插件：onInit 收到 Application，再交给它 Activity 并调用 onContextChanged */
    static HuaweiAdInterface start(Activity activity) {
        HuaweiAdInterface plugin = new HuaweiAdInterface();
        plugin.onInit(activity.getApplication());
        plugin.setActivity(activity);
        plugin.onContextChanged(activity);
        return plugin;
    }

    /**
     * 按名字和 String 参数个数找到 @YFunction 方法并调用，然后让主线程跑完；set_huaweiad_personal
     * 的 key=value 参数填进它的 LinkedHashMap。没有这样的方法时返回 false。
     */
    static boolean call(YmnPluginWrapper plugin, String name, String... args) throws Exception {
        // getMethods includes inherited public methods, and the first match by name and arity
        // wins.
        for (Method method : plugin.getClass().getMethods()) {
            YFunction function = method.getAnnotation(YFunction.class);
            if (function == null || !function.name().equals(name)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // A single LinkedHashMap parameter takes every argument as key=value: "a=b=c" gives
            // key "a" with value "b=c", and "a" alone gives a null value.
            if (types.length == 1 && types[0] == LinkedHashMap.class) {
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                for (String arg : args) {
                    String[] keyValue = arg.split("=", 2);
                    map.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : null);
                }
                method.invoke(plugin, map);
            } else if (types.length == args.length) {
                method.invoke(plugin, (Object[]) args);
            } else {
                continue;
            }
            // Runs the tasks HWAdApi posted, so their results exist when call returns.
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        return false;
    }

    @Test
    public void run() throws Exception {
        // Any privacy value other than "false", including no value at all, counts as agreed.
        YmnSharedPreferencesUtils.setAgreeprivacy(!"false".equals(System.getProperty("privacy")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HuaweiAdInterface plugin = start(activity);
        // 给 onInit 启动的 OAID 查询线程一点时间
        Thread.sleep(200);
        List<String> results = plugin.getResults();
        int printed = 0;
        // "calls" holds function calls separated by ";", each a name and its arguments split on
        // whitespace; blank entries are skipped.
        for (String line : System.getProperty("calls", "").split(";")) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            if (!call(plugin, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                System.out.println("no function " + words[0] + " with " + (words.length - 1) + " arguments");
            }
            // printed carries over between calls, so each result line is printed once, after the
            // call that produced it.
            for (; printed < results.size(); printed++) {
                System.out.println(results.get(printed));
            }
        }
    }
}
