package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BaseCardFragment;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.widget.dialog.BaseDialog;

/** A line of help text on a pay screen. */
public class HelpTextView extends TextView {
    protected BaseCardFragment proxy;
    protected BasicInfo basicInfo;
    protected BaseDialog baseDialog;

    public HelpTextView(Context context) {
        super(context);
    }

    public void setProxy(BaseCardFragment proxy) {
        this.proxy = proxy;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setBaseDialog(BaseDialog baseDialog) {
        this.baseDialog = baseDialog;
    }
}
