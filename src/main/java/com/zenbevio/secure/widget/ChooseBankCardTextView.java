package com.zenbevio.secure.widget;

import android.content.Context;

public class ChooseBankCardTextView extends HelpTextView {

    public ChooseBankCardTextView(Context context) {
        super(context);
    }
}
