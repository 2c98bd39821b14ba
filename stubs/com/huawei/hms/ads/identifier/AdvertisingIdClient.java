// Stand-in for the HUAWEI Ads SDK's OAID lookup (not rebuilt here): an id made once for the app
// (a random UUID) and kept in its SharedPreferences.
package com.huawei.hms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    public static synchronized Info getAdvertisingIdInfo(Context context) throws IOException {
        SharedPreferences preferences = context.getSharedPreferences("hw_ads_identifier", Context.MODE_PRIVATE);
        String id = preferences.getString("oaid", null);
        // The real client reads the device's OAID from the system service instead, so its id is
        // shared across apps and the user can reset it.
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("oaid", id).apply();
        }
        return new Info(id);
    }

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
