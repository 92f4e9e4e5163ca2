package com.talvebex.soundexpand.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored strings, in one SharedPreferences file.
 */
public class SpUtil {
    private static final String NAME = "soundexpand";

    private static Context appContext;

    // ViewPager's adapter asks a fragment before it is attached, with a null context: the
    // application context from an earlier call serves then.
    private static SharedPreferences sp(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        return appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Returns "" when the key is unset. */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
