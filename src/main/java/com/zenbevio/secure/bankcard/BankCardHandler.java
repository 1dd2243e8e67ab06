package com.zenbevio.secure.bankcard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Updates the card sign screen on the main thread once its rows are shown. */
class BankCardHandler extends Handler {
    private final BankCardFragment fragment;

    BankCardHandler(BankCardFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == BaseCardFragment.MSG_INPUT_CHANGED) {
            fragment.updateNextButton();
            if (fragment.selectedBank != null) {
                BankCardFragment.dispatchHelpHints(fragment, fragment.selectedBank.bank_para);
            }
        }
    }
}
