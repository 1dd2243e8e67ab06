// Stand-in for the ICBC pay SDK's app lookup: no ICBC app is installed here.
package com.icbc.paysdk.services;

import android.content.Context;

public class ICBCLaunchAppServices {

    /** The package of an installed ICBC app that can pay; null, as none is installed. */
    public String getPayPackageName(Context context) {
        return null;
    }
}
