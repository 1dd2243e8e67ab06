package com.zenbevio.secure.widget;

import android.content.Context;

public class BankCardStateImageView extends BasePayInfoTipImageView {

    public BankCardStateImageView(Context context) {
        super(context);
    }
}
