package com.zenbevio.secure.widget.dialog;

import android.content.Context;

public class PaySmsDialogPreCard extends BaseDialog {

    public PaySmsDialogPreCard(Context context) {
        super(context);
    }
}
