package com.teldevia.renrendaipai.exidtext.style;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters of a plate number in upper case while the text itself keeps what was typed.
 */
public class CarNumTransformationMethod extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
