// Stand-in for the ICBC pay SDK's API factory (not served by a registry): hands out one ICBCAPI.
package com.icbc.icbcfactory;

import android.content.Context;

import com.icbc.paysdk.ICBCAPI;

public class ICBCPAPIFactory {
    private ICBCAPI api;

    public ICBCAPI createICBCAPI(Context context) {
        if (api == null) {
            api = new ICBCAPI();
        }
        return api;
    }

    public void releaseICBCAPI(Context context) {
        api = null;
    }
}
