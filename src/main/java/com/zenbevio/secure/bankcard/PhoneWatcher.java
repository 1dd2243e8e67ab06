package com.zenbevio.secure.bankcard;

class PhoneWatcher extends NameWatcher {

    PhoneWatcher(BankCardFragment fragment) {
        super(fragment);
    }
}
