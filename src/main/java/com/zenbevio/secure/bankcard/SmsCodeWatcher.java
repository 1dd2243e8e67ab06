package com.zenbevio.secure.bankcard;

import android.text.Editable;

/**
 * The SMS code changed: update the confirm button. An empty code is skipped: the screen clears the
 * field as it shows the card, before the name is set, and the confirm click ignores an empty code.
 */
class SmsCodeWatcher extends NameWatcher {

    SmsCodeWatcher(BankCardFragment fragment) {
        super(fragment);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            fragment.updateSmsButton();
        }
    }
}
