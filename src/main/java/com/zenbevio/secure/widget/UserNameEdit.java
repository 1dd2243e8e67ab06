package com.zenbevio.secure.widget;

import android.content.Context;

public class UserNameEdit extends BaseInputEdit {

    public UserNameEdit(Context context) {
        super(context);
    }
}
