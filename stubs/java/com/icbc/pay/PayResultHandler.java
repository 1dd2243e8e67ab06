// Stand-in for the ICBC pay SDK's result holder: the answer (a) and error (b) of the last payment; never set here.
package com.icbc.pay;

import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;

public class PayResultHandler {
    public static PayResp a;
    public static ReqErr b;
}
