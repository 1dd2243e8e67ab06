package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.util.StringUtils;

/** Closes the message so the user can correct the input. */
class DialogConfirmListener implements View.OnClickListener {
    private final BankCardPayFragment fragment;

    DialogConfirmListener(BankCardPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StringUtils.dismissDialog(fragment.dialog);
    }
}
