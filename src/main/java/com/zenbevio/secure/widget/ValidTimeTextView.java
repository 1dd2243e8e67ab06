package com.zenbevio.secure.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BaseCardFragment;

import java.util.Locale;

/** The expiry date of a credit card, picked from a calendar and sent as MMyy. */
public class ValidTimeTextView extends TextView implements View.OnClickListener {
    private BaseCardFragment proxy;
    private int year;
    private int month;
    private boolean picked;

    public ValidTimeTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setProxy(BaseCardFragment proxy) {
        this.proxy = proxy;
    }

    /** The date the calendar opens at. */
    public void setValidTime(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public String getValidString() {
        return picked ? String.format(Locale.US, "%02d%02d", month, year % 100) : "";
    }

    public void selectDate() {
        new DatePickerDialog(getContext(), (view, y, m, d) -> {
            year = y;
            month = m + 1;
            picked = true;
            setText(String.format(Locale.US, "%02d/%02d", month, year % 100));
            if (proxy != null) {
                proxy.focusNextField();
            }
        }, year, month - 1, 1).show();
    }

    @Override
    public void onClick(View v) {
        selectDate();
    }
}
