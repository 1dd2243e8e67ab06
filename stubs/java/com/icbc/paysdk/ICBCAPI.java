// Stand-in for the ICBC pay SDK's API: no ICBC app or page is reachable here, so a request is only kept.
package com.icbc.paysdk;

import android.app.Activity;

import com.icbc.paysdk.model.PayReq;

public class ICBCAPI {
    /** The last request sent; a payment never completes here. */
    public PayReq lastReq;

    public void sendReq(Activity activity, PayReq req) {
        lastReq = req;
    }
}
