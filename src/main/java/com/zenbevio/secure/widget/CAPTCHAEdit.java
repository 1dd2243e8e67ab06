package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;

import com.zenbevio.secure.bankcard.BaseCardFragment;
import com.zenbevio.secure.ui.Res;

import java.util.Locale;

/** The SMS code input; its hint says where the code went. */
public class CAPTCHAEdit extends BaseInputEdit {

    public CAPTCHAEdit(Context context) {
        super(context);
    }

    public void updateSmsInfo(String cardNoTail, String money) {
        setHint(String.format(Locale.getDefault(), Res.Str.smsSentFormat, cardNoTail, money));
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (proxy != null) {
            proxy.sendUiMessage(BaseCardFragment.MSG_SMS_CHANGED);
        }
    }
}
