package com.zenbevio.secure.widget;

import android.content.Context;

public class SupportBankNumberTextView extends HelpTextView {

    public SupportBankNumberTextView(Context context) {
        super(context);
    }
}
