package com.zenbevio.secure.widget.dialog;

import android.content.Context;

public class PaySmsDialog extends BaseDialog {

    public PaySmsDialog(Context context) {
        super(context);
    }
}
