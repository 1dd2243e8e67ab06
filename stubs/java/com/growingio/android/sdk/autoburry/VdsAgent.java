// Stand-in for the GrowingIO 2.x auto-tracking agent (VdsAgent): the hooks its bytecode plugin injects. No behaviour of its own; the real call is made beside each hook.
package com.growingio.android.sdk.autoburry;

public final class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object listener, Object view) {
    }

    public static void lambdaOnClick(Object view) {
    }

    public static void onItemClick(Object listener, Object parent, Object view, int position, long id) {
    }

    public static void onCheckedChanged(Object listener, Object view, Object checked) {
    }

    public static void onFocusChange(Object listener, Object view, boolean hasFocus) {
    }

    public static void onSetViewVisibility(Object view, int visibility) {
    }

    public static void showDialog(Object dialog) {
    }

    public static void showToast(Object toast) {
    }

    public static void showAtLocation(Object popup, Object parent, int gravity, int x, int y) {
    }

    public static void showAsDropDown(Object popup, Object anchor) {
    }

    public static void loadUrl(Object webView, String url) {
    }

    public static void loadDataWithBaseURL(Object webView, String baseUrl, String data, String mimeType,
            String encoding, String historyUrl) {
    }

    public static void setWebChromeClient(Object webView, Object client) {
    }

    public static void onProgressChangedStart(Object webView, int progress) {
    }

    public static void onProgressChangedEnd(Object webView, int progress) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, String tag,
            Object result) {
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object result) {
    }

    public static void onLocationChanged(Object listener, Object location) {
    }

    public static void onBroadcastReceiver(Object receiver, Object context, Object intent) {
    }

    public static void onNewIntent(Object activity, Object intent) {
    }

    public static void onNotify(Object manager, int id, Object notification) {
    }

    public static void onPendingIntentGetActivityShortBefore(Object context, int requestCode, Object intent, int flags) {
    }

    public static void onPendingIntentGetActivityShortAfter(Object context, int requestCode, Object intent, int flags,
            Object pendingIntent) {
    }

    public static void onPendingIntentGetBroadcastBefore(Object context, int requestCode, Object intent, int flags) {
    }

    public static void onPendingIntentGetBroadcastAfter(Object context, int requestCode, Object intent, int flags,
            Object pendingIntent) {
    }
}
