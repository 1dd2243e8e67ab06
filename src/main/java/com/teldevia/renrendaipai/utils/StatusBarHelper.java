package com.teldevia.renrendaipai.utils;

import android.app.Activity;
import android.content.res.TypedArray;

/**
 * Heights for a title bar that reaches under a transparent status bar.
 */
public class StatusBarHelper {
    private final Activity activity;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public int getStatusBarPaddingTop() {
        return getStatusBarHeight();
    }

    public int getPaddingTop() {
        return getStatusBarHeight();
    }

    /** The action bar's height plus the status bar above it. */
    public int getTitleBarHeight() {
        TypedArray attrs = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int actionBar = attrs.getDimensionPixelSize(0, 0);
        attrs.recycle();
        return actionBar + getStatusBarHeight();
    }

    public int getHeight() {
        return getTitleBarHeight();
    }
}
