package com.zenbevio.secure.widget;

import android.content.Context;

public class ChooseBankImageView extends BasePayInfoTipImageView {

    public ChooseBankImageView(Context context) {
        super(context);
    }
}
