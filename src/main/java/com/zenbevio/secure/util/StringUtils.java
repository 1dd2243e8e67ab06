package com.zenbevio.secure.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean hasText(String s) {
        return !isEmpty(s);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows only the last character of a name: "张三丰" gives "**丰". */
    public static String maskName(String name) {
        if (isEmpty(name)) {
            return "";
        }
        return stars(name.length() - 1) + name.substring(name.length() - 1);
    }

    /** Keeps the first three and last four characters of an ID number. */
    public static String maskIdNo(String idNo) {
        return maskMiddle(idNo, 3, 4);
    }

    /** Keeps the first four and last four digits of a card number. */
    public static String maskBankNo(String cardNo) {
        return maskMiddle(cardNo, 4, 4);
    }

    public static String maskCardNo(String cardNo) {
        return maskBankNo(cardNo);
    }

    public static String cardNoTail(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        return cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
    }

    private static String maskMiddle(String s, int head, int tail) {
        if (isEmpty(s)) {
            return "";
        }
        if (s.length() <= head + tail) {
            return s;
        }
        return s.substring(0, head) + stars(s.length() - head - tail) + s.substring(s.length() - tail);
    }

    private static String stars(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    public static Drawable getDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id);
    }

    public static Drawable getDrawableByName(Context context, String name) {
        return getDrawable(context, name);
    }

    public static int getColor(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return context.getResources().getColor(id);
    }

    public static int getColorByName(Context context, String name) {
        return getColor(context, name);
    }

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
