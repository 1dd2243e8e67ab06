package com.teldevia.renrendaipai.permission;

import android.app.Activity;

public class PermissionDialogs {
    /** Shows the notice of what a permission is used for (HTML) and returns it. */
    public static PermissionDialog show(Activity activity, String message) {
        PermissionDialog dialog = new PermissionDialog(activity, message);
        dialog.show();
        return dialog;
    }
}
