package com.teldevia.renrendaipai.ui.dialog.custom.util;

import android.view.View;

public class ViewFinder {
    /** findViewById typed as the receiving variable. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
