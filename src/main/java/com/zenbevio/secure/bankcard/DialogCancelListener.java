package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.StringUtils;

/** Gives up the payment: the caller gets the cancel result. */
class DialogCancelListener implements View.OnClickListener {
    private final BankCardPayFragment fragment;

    DialogCancelListener(BankCardPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StringUtils.dismissDialog(fragment.dialog);
        fragment.activity.onPayResult(PayResult.cancelled());
    }
}
