// Stand-in for the China Mobile (cmic) auth SDK's AuthManager (carrier sign-in, not rebuilt): keeps the last result it was given.
package com.cmic.gen.sdk.auth;

import android.content.Context;

import com.cmic.gen.sdk.SdkBundle;

import org.json.JSONObject;

public class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();
    public String resultCode;
    public String resultMessage;

    public static AuthManager getInstance(Context context) {
        return INSTANCE;
    }

    public void callBackResult(String resultCode, String resultMessage, SdkBundle bundle, JSONObject data) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
    }
}
