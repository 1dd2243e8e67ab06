package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.StringUtils;

import org.json.JSONObject;

/** Ends the signing with the failure the backend answered. */
class ErrorConfirmListener implements View.OnClickListener {
    private final BankCardFragment fragment;
    private final JSONObject json;

    ErrorConfirmListener(BankCardFragment fragment, JSONObject json) {
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public void onClick(View v) {
        StringUtils.dismissDialog(fragment.messageDialog);
        fragment.activity.onPayResult(new PayResult(json.toString()));
    }
}
