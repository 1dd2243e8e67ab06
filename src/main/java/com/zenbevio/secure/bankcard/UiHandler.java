package com.zenbevio.secure.bankcard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenbevio.secure.util.BankUtils;

/** Updates the card pay screen on the main thread after its inputs or rows change. */
class UiHandler extends Handler {
    private final BankCardPayFragment fragment;

    UiHandler(BankCardPayFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == BaseCardFragment.MSG_INPUT_CHANGED) {
            fragment.updateSubmitButton();
            if (fragment.selectedBank != null) {
                fragment.showHelpHints(BankUtils.getFieldFlags(fragment.basicInfo, fragment.selectedBank));
            }
        } else if (msg.what == BaseCardFragment.MSG_SMS_CHANGED) {
            fragment.updateConfirmButton();
        }
    }
}
