package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.util.StringUtils;

/** Closes the failure message and stays on the screen. */
class ErrorCancelListener implements View.OnClickListener {
    private final BankCardFragment fragment;

    ErrorCancelListener(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StringUtils.dismissDialog(fragment.messageDialog);
    }
}
