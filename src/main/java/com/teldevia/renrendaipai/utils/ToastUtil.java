package com.teldevia.renrendaipai.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain toasts. A call without a context (a fragment already detached) shows nothing.
 */
public class ToastUtil {

    private static void toast(Context context, CharSequence text, int duration) {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    public static void show(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    /** Also takes a server message typed as Object, shown as its text. */
    public static void showShortToast(Context context, Object text) {
        toast(context, text instanceof CharSequence || text == null ? (CharSequence) text : String.valueOf(text), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_LONG);
    }
}
