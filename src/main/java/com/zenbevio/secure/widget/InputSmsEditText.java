package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.EditText;

/** The SMS code input of the card sign screen. */
public class InputSmsEditText extends EditText {

    public InputSmsEditText(Context context) {
        super(context);
        setSingleLine(true);
    }
}
