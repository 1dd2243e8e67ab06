package com.zenbevio.secure.bankcard;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's action key on the card number matches it to its bank. */
class CardNoEditorActionListener implements TextView.OnEditorActionListener {
    private final BankCardFragment fragment;

    CardNoEditorActionListener(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        fragment.lookupBank();
        return false;
    }
}
