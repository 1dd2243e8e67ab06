package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;

class IdTypeSelectListener2 implements IDCardTypeSelectDialog.OnSelectListener {
    private final BankCardPayFragment fragment;

    IdTypeSelectListener2(BankCardPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String type, String name) {
        fragment.idType = type;
        fragment.updateSubmitButton();
    }
}
