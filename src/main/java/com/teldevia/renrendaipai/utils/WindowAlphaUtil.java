package com.teldevia.renrendaipai.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims the screen behind a popup window and brings it back when the popup closes.
 */
public class WindowAlphaUtil {
    private static final float DIM_ALPHA = 0.5f;

    private static void setAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static void dimWindow(Activity activity) {
        setAlpha(activity, DIM_ALPHA);
    }

    public static void darken(Activity activity) {
        dimWindow(activity);
    }

    public static void darkenBackground(Activity activity) {
        dimWindow(activity);
    }

    public static void resetWindowAlpha(Activity activity) {
        setAlpha(activity, 1f);
    }

    public static void restore(Activity activity) {
        resetWindowAlpha(activity);
    }

    public static void restoreWindow(Activity activity) {
        resetWindowAlpha(activity);
    }

    public static void restoreBackground(Activity activity) {
        resetWindowAlpha(activity);
    }
}
