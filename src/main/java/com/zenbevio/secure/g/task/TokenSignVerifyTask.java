/*
 * Sends a TRANS_TOKEN_SIGN_VERIFY request with the sign progress message and adds the verification
 * code as verify_code.
 */
package com.zenbevio.secure.g.task;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.net.TransType;
import com.zenbevio.secure.ui.Res;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TokenSignVerifyTask extends BasePayTask {
    public TokenSignVerifyTask(Context context, PayRequest request) {
        super(context, request, Res.Str.signProgress);
        setTransType(TransType.TRANS_TOKEN_SIGN_VERIFY);
    }

    @Override
    protected void addExtraParams(JSONObject param, String... extraParams) {
        super.addExtraParams(param, extraParams);
        try {
            // Called once with request.mPayOrder and once with the execute arguments; the later
            // put overwrites the earlier one, leaving the first execute argument as verify_code,
            // so execute needs at least one argument.
            param.put("verify_code", extraParams[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
