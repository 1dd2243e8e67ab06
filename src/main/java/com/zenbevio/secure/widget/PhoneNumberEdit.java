package com.zenbevio.secure.widget;

import android.content.Context;

public class PhoneNumberEdit extends BaseInputEdit {

    public PhoneNumberEdit(Context context) {
        super(context);
    }
}
