package com.teldevia.renrendaipai.activity;

import com.allenliu.versionchecklib.core.VersionDialogActivity;

/**
 * The update offer that the version check opens. dialogType is set by the screen that starts the
 * check before it starts it.
 */
public class CustomVersionDialogActivity extends VersionDialogActivity {

    public static int dialogType;
}
