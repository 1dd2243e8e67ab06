package com.teldevia.renrendaipai.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps the startup advert page in the "advert" preferences. The application creates the one
 * instance that getInstance returns.
 */
public class AdPreference {
    private static final String KEY_STARTUP_AD = "startupAdPage";
    private static AdPreference instance;
    private final SharedPreferences prefs;

    public AdPreference(Context context) {
        prefs = context.getSharedPreferences("advert", Context.MODE_PRIVATE);
        instance = this;
    }

    public static AdPreference getInstance() {
        return instance;
    }

    /** The stored page, or null when none is stored. */
    public GetOpenScreenMOdel getStartupAdPage() {
        String json = prefs.getString(KEY_STARTUP_AD, null);
        return json == null ? null : new Gson().fromJson(json, GetOpenScreenMOdel.class);
    }

    public void clear() {
        prefs.edit().clear().commit();
    }
}
