// Stand-in for CheckVersionLib v1's AllenChecker (com.allenliu.versionchecklib): starts the version check service.
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;

public class AllenChecker {

    public static void startVersionCheck(Context context, VersionParams params) {
        Intent intent = new Intent(context, params.service);
        intent.putExtra(AVersionService.VERSION_PARAMS_KEY, params);
        context.startService(intent);
    }
}
