// Stand-in for NetEase Yidun's QuickLogin (carrier one-tap sign-in, a service not rebuilt): no carrier is
// reachable, so prefetching the number and one-tap login both answer with an error.
package com.netease.nis.quicklogin;

import android.content.Context;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();
    private static final String NO_CARRIER = "no carrier network";
    private String businessId;
    private UnifyUiConfig uiConfig;

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String businessId) {
        this.businessId = businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        listener.onGetMobileNumberError(null, NO_CARRIER);
    }

    public void onePass(QuickLoginTokenListener listener) {
        listener.onGetTokenError(null, -1, NO_CARRIER);
    }

    public void quitActivity() {
    }
}
