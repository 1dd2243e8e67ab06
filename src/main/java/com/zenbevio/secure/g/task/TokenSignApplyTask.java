/*
 * Fixes the transaction type to TRANS_TOKEN_SIGN_APPLY with no progress message, leaving request
 * building to BasePayTask and onResult to subclasses.
 */
package com.zenbevio.secure.g.task;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.net.TransType;

public abstract class TokenSignApplyTask extends BasePayTask {

    public TokenSignApplyTask(Context context, PayRequest request) {
        super(context, request);
        setTransType(TransType.TRANS_TOKEN_SIGN_APPLY);
    }
}
