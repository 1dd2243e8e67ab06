package com.zenbevio.secure.widget.dialog;

import android.content.Context;

public class CompletePayInfoDialog extends BaseDialog {

    public CompletePayInfoDialog(Context context) {
        super(context);
    }
}
