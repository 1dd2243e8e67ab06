package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.util.StringUtils;

/** Closes the help message. */
class CreditCvv2DialogListener implements View.OnClickListener {
    private final BankCardFragment fragment;

    CreditCvv2DialogListener(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StringUtils.dismissDialog(fragment.currentDialog);
    }
}
