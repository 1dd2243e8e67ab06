package com.teldevia.renrendaipai.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An amount field's filter: at most two digits after the point, and no point first.
 */
public class DecimalInputFilter implements InputFilter {
    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.startsWith(".")) {
            return "";
        }
        int point = result.indexOf('.');
        if (point >= 0 && (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > DECIMALS)) {
            return "";
        }
        return null;
    }
}
