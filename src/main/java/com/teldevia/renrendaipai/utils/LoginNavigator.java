/*
 * Runs the carrier one-tap login flow and applies its result to the app's shared static state.
 * prefetchAndLogin asks DSLApplication.quickLogin to prefetch the number and, on success, calls
 * onePassLogin, whose token callback hands the token and accessCode to requestLogin. That method
 * queues a Volley request and passes the parsed ZhuCeModel to handleLoginResult, while each
 * failure on the way opens LoginActivity. AppState is the shared store: requestLogin reads device
 * fields from it, and handleLoginResult fills the user fields, saves the session to
 * SharedPreferences and posts LoginFlag(true) on EventBus.
 */
package com.teldevia.renrendaipai.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.LoginFlag;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.types.LoginType;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LoginNavigator {
    /**
     * Used both as the log tag and as the Volley request tag, so queued login requests can be
     * cancelled by this value.
     */
    private static final String TAG = "LoginUtil";


    public static void onePassLogin(final Context context) {
        //一键登录
        QuickLoginTokenListener listener = new QuickLoginTokenListener() {
            @Override
            public void onGetTokenSuccess(final String YDToken, final String accessCode) {
                com.orhanobut.logger.Logger.i(TAG, String.format("yd token is:%s accessCode is:%s", YDToken, accessCode));

                // requestLogin only queues the network call, so the quick-login page is closed
                // right away, before the server has answered.
                requestLogin(context, YDToken, accessCode);

                DSLApplication.quickLogin.quitActivity();
            }

            @Override
            public void onGetTokenError(String s, final int i, final String s1) {

                com.orhanobut.logger.Logger.e(TAG, "获取运营商授权码失败:" + s1);

                // Without a carrier token the user is sent to the regular login screen, and the
                // quick-login page is then closed.
                context.startActivity(new Intent(context, LoginActivity.class));

                DSLApplication.quickLogin.quitActivity();

            }

            @Override
            public void onCancelGetToken() {
                // Cancelling only logs; no login screen is opened and quitActivity is not called
                // here.
                com.orhanobut.logger.Logger.d(TAG, "用户取消登录");
            }
        };
        DSLApplication.quickLogin.onePass(listener);
    }


    /***
     * 预取号
     */
    public static void prefetchMobileNumber(final Context context) {
        // The prefetch result is only stored, not acted on: success keeps the returned token in
        // AppState.address and failure resets it to an empty string, so the field holds either the
        // latest token or empty.
        QuickLoginPreMobileListener listener = new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, final String mobileNumber) {

                com.orhanobut.logger.Logger.i(TAG, "获取预取号成功" + "YDToken" + YDToken + "mobileNumber" + mobileNumber);

                AppState.address = YDToken;
            }

            @Override
            public void onGetMobileNumberError(String YDToken, final String msg) {
                com.orhanobut.logger.Logger.i(TAG, "获取预取号失败" + msg);

                AppState.address = "";

            }


        };
        DSLApplication.quickLogin.prefetchMobileNumber(listener);
    }


    /***
     * 预取号，成功后一键登录，失败则打开登录页
     */
    public static void prefetchAndLogin(final Context context) {
        try {
            // Chains the two steps: a successful prefetch starts the one-tap token request, and a
            // failed one opens LoginActivity instead.
            QuickLoginPreMobileListener listener = new QuickLoginPreMobileListener() {
                @Override
                public void onGetMobileNumberSuccess(String YDToken, final String mobileNumber) {
                    com.orhanobut.logger.Logger.i(TAG, "获取预取号成功" + "YDToken" + YDToken + "mobileNumber" + mobileNumber);
                    onePassLogin(context);


                }

                @Override
                public void onGetMobileNumberError(String YDToken, final String msg) {
                    com.orhanobut.logger.Logger.i(TAG, "获取预取号失败" + msg);
                    context.startActivity(new Intent(context, LoginActivity.class));

                }


            };
            DSLApplication.quickLogin.prefetchMobileNumber(listener);
        } catch (Exception e) {
            com.orhanobut.logger.Logger.i(TAG, "获取预取号失败");
            context.startActivity(new Intent(context, LoginActivity.class));

        }
    }





    /**
     * Sends the carrier token and accessCode with device details. The response goes to
     * handleLoginResult; a failed request falls back to LoginActivity.
     */
    public static void requestLogin(final Context context, String YDToken, String accessCode) {
        // Form parameters for the one-click login endpoint: the carrier token and accessCode, a
        // fixed registerFrom of android, and device fields read from AppState at call time, so
        // those fields should be filled before this runs.
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", YDToken);
        parmas.put("accessCode", accessCode);

        parmas.put("registerFrom", "android");

        parmas.put("loginType", AppState.appSource);


        parmas.put("deviceId", AppState.deviceId);
        parmas.put("deviceBrand", AppState.deviceBrand);
        parmas.put("deviceModel", AppState.deviceModel);
        parmas.put("deviceOsType", AppState.osType);
        parmas.put("deviceOsVersion", AppState.osVersion);
        parmas.put("deviceCarrier", AppState.deviceCarrier);
        parmas.put("appVersionName", AppState.networkType);
        parmas.put("appVersionCode", AppState.appChannelName);


        // The first argument 1 matches Volley's Request.Method.POST value; the success listener
        // hands the parsed ZhuCeModel to handleLoginResult, and a VolleyError opens LoginActivity.
        GsonRequest<ZhuCeModel> requestt = new GsonRequest<>(1,
                ApiUrls.oneClickLoginUrl, ZhuCeModel.class,
                parmas,
                new com.android.volley.Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel zhuCeModel) {
                        handleLoginResult(zhuCeModel, context);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                com.orhanobut.logger.Logger.e(TAG, "一键登录请求失败:" + error);
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
        requestt.setTag(TAG);
        DSLApplication.getRequestQueue().add(requestt);
    }


    /**
     * Only errorCode "0000" counts as success; any other code just shows the server's errorMsg as
     * a short toast. On success getData() is read with no null check, so a success response must
     * carry data.
     */
    public static void handleLoginResult(final ZhuCeModel zhuCeModel, Context context) {

        if ("0000".equals(zhuCeModel.getErrorCode())) {
            DataUploader.uploadLocation();

            //        登录成功后回显
            AppState.token = zhuCeModel.getData().getToken();
            AppState.phoneNumber = zhuCeModel.getData().getUserName();
            AppState.platformType = zhuCeModel.getData().getUserType();
            AppState.userId = zhuCeModel.getData().getUserId();
            AppState.loginNickName = zhuCeModel.getData().getNickName();
            AppState.loginHeadUrl = zhuCeModel.getData().getHeadUrl();
            AppState.realName = zhuCeModel.getData().getUnionid();
            AppState.attribution = zhuCeModel.getData().getAttribution();

            // Only user type "3" gets productSubTab 2; every other value, including null, gets 1.
            if ("3".equals(AppState.platformType)) {
                AppState.productSubTab = 2;
            } else {
                AppState.productSubTab = 1;
            }

            // The push alias, analytics sign-ins and saves below run after AppState is filled, so
            // they all use the new user id and token.
            JPushInterface.setAlias(context.getApplicationContext(), 0, zhuCeModel.getData().getUserId());
            MobclickAgent.onProfileSignIn(AppState.userId);
            AbstractGrowingIO.getInstance().setUserId(AppState.userId);
            //              登录上报
            AnalyticsReporter.reportUserLogin(LoginType.SMS.getName());

            AppState.currentPage = 1;
            AppState.nickname = "";
            AppState.loginIdCardNo = "";
            AppState.shareCount = "0";

            //保存登录信息
            SharedPreferences.Editor editor = context.getSharedPreferences("ZD_DENGLU",
                    Context.MODE_PRIVATE).edit();
            // commit() writes synchronously, so the token and userType are stored before the
            // first-login flag and the LoginFlag event below.
            editor.putBoolean("check", true);
            editor.putString("token", AppState.token);
            editor.putString("userType", AppState.platformType);
            editor.commit();

            String isFirstLogin = zhuCeModel.getData().getIsFirstLogin();

            AppState.isFirstLogin = isFirstLogin;

            // Only the exact string "true" stores true; null or any other value stores false. The
            // key is per user, e.g. userId 42 gives the key firstLogin42.
            if (isFirstLogin != null && "true".equals(isFirstLogin)) {
                SharedPrefsUtil.putBoolean(context, "firstLogin" + AppState.userId, true);
            } else {
                SharedPrefsUtil.putBoolean(context, "firstLogin" + AppState.userId, false);
            }

            // Posted after state and preferences are written, so subscribers already see the
            // logged-in AppState.
            EventBus.getDefault().post(new LoginFlag(true));

            String s = JPushInterface.getRegistrationID(context);
            // The JPush registration id is uploaded only when it is non-empty.
            if (!TextUtils.isEmpty(s)) {
                DataUploader.uploadRegistrationId(s);
            }

        } else {
            ToastUtil.showShortToast(context, zhuCeModel.getErrorMsg());
        }
    }



}
