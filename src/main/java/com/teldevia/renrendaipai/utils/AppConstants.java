package com.teldevia.renrendaipai.utils;

import android.content.res.Resources;
import android.os.Environment;

/**
 * Screen metrics (DSLApplication fills the image sizes at start) and the app's folders.
 */
public class AppConstants {
    public static int IMAGE_MAX_HEIGHT;
    public static int IMAGE_MAX_WIDTH;
    public static int IMAGE_WIDTH_LARGE;
    public static int IMAGE_WIDTH_MEDIUM;
    public static int IMAGE_WIDTH_THUMB;
    /** Nothing assigns these, so they take the display's size themselves. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static int windowWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static final String CACHE_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() + "/renrendaipai/cache/";
    public static final String ERROR_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() + "/renrendaipai/error/";

    public static String cachedVersionName = "";
}
