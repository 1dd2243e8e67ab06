package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;

/** The ID card's validity date, yyyyMMdd, or "长期" for no end. */
public class IDValidEdit extends BaseInputEdit {

    public IDValidEdit(Context context) {
        super(context);
    }

    @Override
    protected void onInput(Editable s) {
        proxy.onValidDateChanged(s);
    }
}
