package com.zenbevio.secure.widget;

import android.content.Context;

public class IDInfoImageView extends BasePayInfoTipImageView {

    public IDInfoImageView(Context context) {
        super(context);
    }
}
