// Stand-in for the plug-in host's logger (com.renvanex.ymnsdk): writes to android.util.Log.
package com.renvanex.ymnsdk.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "YmnSdk";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
