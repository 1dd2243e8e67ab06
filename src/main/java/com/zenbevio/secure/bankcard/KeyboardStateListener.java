package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.ui.KeyboardLayout;

/** When the keyboard closes after a lookup that matched no bank, the card number is matched again. */
class KeyboardStateListener implements KeyboardLayout.OnKbdStateListener {
    private final BankCardFragment fragment;

    KeyboardStateListener(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKbdStateChanged(int state) {
        if (state == KeyboardLayout.KEYBOARD_HIDE && fragment.bankItems != null && fragment.selectedBank == null) {
            fragment.lookupBank();
        }
    }
}
