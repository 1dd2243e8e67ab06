/*
 * Fixes the transaction type to TRANS_TOKEN_PAY_APPLY and keeps BasePayTask's request building and
 * response handling; subclasses still implement onResult.
 */
package com.zenbevio.secure.g.task;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.net.TransType;

public abstract class TokenPayApplyTask extends BasePayTask {
    public TokenPayApplyTask(Context context, PayRequest request) {
        super(context, request);
        setTransType(TransType.TRANS_TOKEN_PAY_APPLY);
    }
}
