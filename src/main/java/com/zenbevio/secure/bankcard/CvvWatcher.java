package com.zenbevio.secure.bankcard;

class CvvWatcher extends NameWatcher {

    CvvWatcher(BankCardFragment fragment) {
        super(fragment);
    }
}
