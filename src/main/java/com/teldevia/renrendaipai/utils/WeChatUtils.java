package com.teldevia.renrendaipai.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * WeChat helpers: whether the app is installed, and copying an account or number for the user to
 * paste there.
 */
public class WeChatUtils {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void copyText(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.showShortToast(context, "已复制到剪贴板");
    }

    public static void copyToClipboard(String text, Context context) {
        copyText(text, context);
    }

    /** Copies the official account's name, to search for it in WeChat, which the caller opens. */
    public static void followWeChatAccount(String account, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", account));
        ToastUtil.showShortToast(context, "公众号已复制，请在微信中搜索关注");
    }
}
