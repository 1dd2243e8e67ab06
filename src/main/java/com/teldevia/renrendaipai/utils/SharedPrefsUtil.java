package com.teldevia.renrendaipai.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings kept across starts (first-login flags per user, the privacy popup date...), and
 * the privacy consent that SplashActivity stores.
 */
public class SharedPrefsUtil {
    private static final String FILE = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** Clears the whole preferences file of that name (the stored login, "ZD_DENGLU", on logout). */
    public static void clear(Context context, String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Whether the user accepted the privacy policy (SplashActivity stores it in "Privacy"). */
    public static boolean isPrivacyAgreed(Context context) {
        return context.getSharedPreferences("Privacy", Context.MODE_PRIVATE).getBoolean("privacy", false);
    }
}
