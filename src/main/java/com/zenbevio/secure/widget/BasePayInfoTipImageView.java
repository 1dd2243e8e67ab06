package com.zenbevio.secure.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenbevio.secure.bankcard.BaseCardFragment;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.widget.dialog.BaseDialog;

/** A help icon beside an input, hidden until the bank's flags ask for it. */
public class BasePayInfoTipImageView extends ImageView {
    protected BaseCardFragment proxy;
    protected BasicInfo basicInfo;
    protected BaseDialog baseDialog;

    public BasePayInfoTipImageView(Context context) {
        super(context);
        setVisibility(View.GONE);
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
