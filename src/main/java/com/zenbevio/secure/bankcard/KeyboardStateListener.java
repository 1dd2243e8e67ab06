package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.ui.KeyboardLayout;

/** When the keyboard closes, the entered card number is matched to its bank. */
class KeyboardStateListener implements KeyboardLayout.OnKbdStateListener {
    private final BankCardFragment fragment;

    KeyboardStateListener(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKbdStateChanged(int state) {
        if (state == KeyboardLayout.KEYBOARD_HIDE) {
            fragment.lookupBank();
        }
    }
}
