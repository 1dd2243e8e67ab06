package com.zenbevio.secure.bankcard;

import android.text.Editable;

/** The SMS code changed: update the confirm button. */
class SmsCodeWatcher extends NameWatcher {

    SmsCodeWatcher(BankCardFragment fragment) {
        super(fragment);
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateSmsButton();
    }
}
