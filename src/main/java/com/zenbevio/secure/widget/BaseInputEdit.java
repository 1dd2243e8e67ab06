package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zenbevio.secure.bankcard.BaseCardFragment;

/**
 * An input of the card pay screen: each change is reported to the screen (proxy), which then
 * updates its buttons.
 */
public class BaseInputEdit extends EditText implements TextWatcher {
    protected BaseCardFragment proxy;

    public BaseInputEdit(Context context) {
        super(context);
        setSingleLine(true);
        addTextChangedListener(this);
    }

    public void setProxy(BaseCardFragment proxy) {
        this.proxy = proxy;
    }

    public String toStringWithoutBlank() {
        return getText().toString().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (proxy != null) {
            onInput(s);
            proxy.sendUiMessage(BaseCardFragment.MSG_INPUT_CHANGED);
        }
    }

    /** What this input tells the screen beyond the button update. */
    protected void onInput(Editable s) {
    }
}
