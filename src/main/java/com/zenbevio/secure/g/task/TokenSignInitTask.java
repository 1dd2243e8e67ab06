/*
 * Sends a TRANS_TOKEN_SIGN_INIT request built from a TokenPayRequest and shows the sign progress
 * message. onResult copies the PayResult's JSON into a new TokenSignInitDomain through JsonMapper
 * and gives it to the subclass's onInitDomain, the same mapping that TokenPayInitTask uses.
 */
package com.zenbevio.secure.g.task;

import android.content.Context;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.net.TransType;
import com.zenbevio.secure.ui.Res;
import com.zenbevio.secure.util.JsonMapper;
import com.zenbevio.secure.util.LogUtil;

public abstract class TokenSignInitTask extends BasePayTask {
    private String tag = TokenSignInitTask.class.toString();

    public TokenSignInitTask(Context context, TokenPayRequest tokenPayRequest) {
        // The TokenPayRequest is accepted where BasePayTask expects a PayRequest, so it becomes
        // the request used by buildRequest.
        super(context, tokenPayRequest, Res.Str.signProgress);
        setTransType(TransType.TRANS_TOKEN_SIGN_INIT);
    }

    @Override
    public void onResult(PayResult payResult) {

        LogUtil.log(tag, "onSuccess: ");

        TokenSignInitDomain domain = new TokenSignInitDomain();
        JsonMapper.fill(payResult.toJsonObj(), domain);
        onInitDomain(domain);
    }

    public abstract void onInitDomain(TokenSignInitDomain tokenSignInitDomain);
}
