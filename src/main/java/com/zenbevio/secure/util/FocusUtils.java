package com.zenbevio.secure.util;

import android.view.View;

public class FocusUtils {

    public static void focus(View view) {
        if (view != null) {
            view.requestFocus();
        }
    }

    public static void requestFocus(View view) {
        focus(view);
    }
}
