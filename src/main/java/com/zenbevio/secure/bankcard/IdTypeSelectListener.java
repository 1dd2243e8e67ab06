package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;

class IdTypeSelectListener implements IDCardTypeSelectDialog.OnSelectListener {
    private final BankCardFragment fragment;

    IdTypeSelectListener(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String type, String name) {
        fragment.idType = type;
        fragment.updateNextButton();
    }
}
