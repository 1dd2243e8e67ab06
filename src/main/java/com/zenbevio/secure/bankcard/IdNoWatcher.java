package com.zenbevio.secure.bankcard;

class IdNoWatcher extends NameWatcher {

    IdNoWatcher(BankCardFragment fragment) {
        super(fragment);
    }
}
