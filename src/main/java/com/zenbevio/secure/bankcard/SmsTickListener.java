package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.ui.Res;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

/** Shows the SMS countdown on the submit button of the card pay screen. */
class SmsTickListener implements SendSmsTimeCount.OnTimeTick {
    private final BankCardPayFragment fragment;

    SmsTickListener(BankCardPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTick(long secondsLeft) {
        fragment.submitButton.setEnabled(false);
        fragment.submitButton.setText(String.format(Locale.getDefault(), Res.Str.resendFormat, secondsLeft));
    }

    @Override
    public void onFinish() {
        fragment.submitButton.setText(Res.Str.getSmsCode);
        fragment.updateSubmitButton();
    }
}
