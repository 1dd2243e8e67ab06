package com.zenbevio.secure.bankcard;

import android.text.Editable;

/** The card number changed: look its bank up again. */
class CardNoWatcher extends NameWatcher {

    CardNoWatcher(BankCardFragment fragment) {
        super(fragment);
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.refreshCardInfo();
        fragment.updateNextButton();
    }
}
