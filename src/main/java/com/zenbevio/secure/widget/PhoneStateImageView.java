package com.zenbevio.secure.widget;

import android.content.Context;

public class PhoneStateImageView extends BasePayInfoTipImageView {

    public PhoneStateImageView(Context context) {
        super(context);
    }
}
