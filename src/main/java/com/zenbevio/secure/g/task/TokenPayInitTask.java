/*
 * Sends a TRANS_TOKEN_PAY_INIT request, showing the pay-init progress message, and converts the
 * result into a TokenSignInitDomain. onResult fills a fresh domain from the PayResult's JSON
 * through JsonMapper and passes it to onInitDomain, which subclasses implement.
 */
package com.zenbevio.secure.g.task;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.net.TransType;
import com.zenbevio.secure.ui.Res;
import com.zenbevio.secure.util.JsonMapper;
import com.zenbevio.secure.util.LogUtil;

public abstract class TokenPayInitTask extends BasePayTask {

    private String tag = TokenPayInitTask.class.toString();

    public TokenPayInitTask(Context context, PayRequest request) {
        super(context, request, Res.Str.payInitProgress);
        setTransType(TransType.TRANS_TOKEN_PAY_INIT);
    }

    @Override
    public void onResult(PayResult payResult) {
        LogUtil.log(tag, "onSuccess: ");
        TokenSignInitDomain domain = new TokenSignInitDomain();
        // Each response gets a newly built domain, so no values carry over from an earlier
        // response.
        JsonMapper.fill(payResult.toJsonObj(), domain);
        onInitDomain(domain);
    }

    public abstract void onInitDomain(TokenSignInitDomain domain);
}
