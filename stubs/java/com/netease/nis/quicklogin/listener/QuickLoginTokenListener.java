// Stand-in for NetEase Yidun's QuickLoginTokenListener (quick-login service).
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, int code, String msg);

    void onCancelGetToken();
}
