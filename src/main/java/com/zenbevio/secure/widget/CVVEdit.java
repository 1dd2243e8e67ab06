package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;

public class CVVEdit extends BaseInputEdit {

    public CVVEdit(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void onInput(Editable s) {
        proxy.onCvvChanged(s);
    }
}
