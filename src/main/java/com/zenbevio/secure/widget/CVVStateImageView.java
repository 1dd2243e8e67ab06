package com.zenbevio.secure.widget;

import android.content.Context;

public class CVVStateImageView extends BasePayInfoTipImageView {

    public CVVStateImageView(Context context) {
        super(context);
    }
}
