// Stand-in for Umeng share's ContextUtil (com.umeng.socialize): the application context that UMShareAPI.get was given.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
