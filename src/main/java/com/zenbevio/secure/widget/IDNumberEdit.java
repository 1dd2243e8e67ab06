package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;

import com.zenbevio.secure.util.InputEvent;

public class IDNumberEdit extends BaseInputEdit {

    public IDNumberEdit(Context context) {
        super(context);
    }

    @Override
    protected void onInput(Editable s) {
        proxy.onIdNumberChanged(new InputEvent.TextEvent(s.toString()));
    }
}
