// Stand-in for Meiqia's MQConfig (customer-chat service): init answers at once with a client id.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {
    public static boolean isShowClientAvatar;
    public static String appKey;

    public static void init(Context context, String appKey, OnInitCallback callback) {
        MQConfig.appKey = appKey;
        callback.onSuccess(context.getPackageName());
    }
}
