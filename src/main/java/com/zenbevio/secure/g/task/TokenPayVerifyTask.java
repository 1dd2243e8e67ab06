/*
 * Sends a TRANS_TOKEN_PAY_VERIFY request that carries a verification code in the verify_code
 * field.
 */
package com.zenbevio.secure.g.task;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.net.TransType;
import com.zenbevio.secure.ui.Res;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TokenPayVerifyTask extends BasePayTask {
    public TokenPayVerifyTask(Context context, PayRequest request) {
        super(context, request, Res.Str.payVerifyProgress);
        setTransType(TransType.TRANS_TOKEN_PAY_VERIFY);
    }

    @Override
    protected void addExtraParams(JSONObject param, String... extraParams) {
        super.addExtraParams(param, extraParams);
        try {
            // Runs twice per request, first with request.mPayOrder and then with the execute
            // arguments; the later put replaces the earlier one, so verify_code ends as the first
            // execute argument, which must exist.
            param.put("verify_code", extraParams[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
