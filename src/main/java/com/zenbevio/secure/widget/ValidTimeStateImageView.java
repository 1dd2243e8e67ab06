package com.zenbevio.secure.widget;

import android.content.Context;

public class ValidTimeStateImageView extends BasePayInfoTipImageView {

    public ValidTimeStateImageView(Context context) {
        super(context);
    }
}
