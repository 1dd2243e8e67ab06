package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zenbevio.secure.bankcard.BaseCardFragment;

/**
 * An input of the card pay screen: each change is reported to the screen (proxy), which then
 * updates its buttons, and what is typed and the value left on losing focus go to its input trace.
 */
public class BaseInputEdit extends EditText implements TextWatcher, View.OnFocusChangeListener {
    protected BaseCardFragment proxy;

    public BaseInputEdit(Context context) {
        super(context);
        setSingleLine(true);
        addTextChangedListener(this);
        setOnFocusChangeListener(this);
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
        if (proxy != null && count > 0) {
            proxy.recordInput(s.subSequence(start, start + count).toString(), true);
        }
    }

    /** Focus changes go to the screen; losing focus records the value. */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (proxy instanceof View.OnFocusChangeListener) {
            ((View.OnFocusChangeListener) proxy).onFocusChange(v, hasFocus);
        }
        if (proxy != null && !hasFocus) {
            proxy.recordInputValue(toStringWithoutBlank());
        }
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
