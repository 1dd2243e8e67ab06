package com.teldevia.renrendaipai.utils;

import android.graphics.Rect;
import android.view.View;

/**
 * Whether a view can be seen on the screen now (for starting a chart or pausing a video).
 */
public class ViewUtils {

    public static boolean isVisibleOnScreen(View view) {
        return view != null && view.isShown() && view.getLocalVisibleRect(new Rect());
    }

    public static boolean isViewVisible(View view) {
        return isVisibleOnScreen(view);
    }
}
