package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;

public class BankCardNoEdit extends BaseInputEdit {

    public BankCardNoEdit(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void onInput(Editable s) {
        proxy.onCardNoChanged(s);
        proxy.onBankNumberChanged();
    }
}
