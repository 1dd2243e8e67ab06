package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.ui.Res;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import java.util.Locale;

/** Shows the SMS countdown on the next button of the card sign screen. */
class TimeTickListener implements SendSmsTimeCount.OnTimeTick {
    private final BankCardFragment fragment;

    TimeTickListener(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTick(long secondsLeft) {
        fragment.nextButton.setEnabled(false);
        fragment.nextButton.setText(String.format(Locale.getDefault(), Res.Str.resendFormat, secondsLeft));
    }

    @Override
    public void onFinish() {
        fragment.nextButton.setText(Res.Str.getSmsCode);
        fragment.updateNextButton();
    }
}
