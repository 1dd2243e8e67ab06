package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.ui.KeyboardLayout;

/** When the keyboard closes after a lookup that matched no bank, the card number is matched again. */
class KeyboardStateListener2 implements KeyboardLayout.OnKbdStateListener {
    private final BankCardPayFragment fragment;

    KeyboardStateListener2(BankCardPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKbdStateChanged(int state) {
        if (state == KeyboardLayout.KEYBOARD_HIDE && fragment.bankLookupDone && fragment.selectedBank == null) {
            fragment.onBankUnmatched();
        }
    }
}
