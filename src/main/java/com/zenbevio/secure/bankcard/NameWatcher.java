package com.zenbevio.secure.bankcard;

import android.text.Editable;
import android.text.TextWatcher;

/** An input of the card sign screen changed: update its next button. */
class NameWatcher implements TextWatcher {
    final BankCardFragment fragment;

    NameWatcher(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateNextButton();
    }
}
