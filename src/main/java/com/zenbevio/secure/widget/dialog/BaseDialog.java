package com.zenbevio.secure.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/** A dialog of the pay part. */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog title(String title) {
        setTitle(title);
        return this;
    }
}
