package com.teldevia.renrendaipai.utils;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net2.GsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Fire-and-forget uploads of what the backend keeps about this install: the push registration id,
 * the device, the location, and a refresh of the logged-in user's real-name data.
 */
public class DataUploader {
    private static final String TAG = "DataUploader";

    private static final Response.ErrorListener IGNORE_ERROR = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    };

    private static <T> void post(String url, Class<T> type, Map<String, String> params, Response.Listener<T> listener) {
        if (DSLApplication.getRequestQueue() == null) {
            return;
        }
        GsonRequest<T> request = new GsonRequest<T>(Request.Method.POST, url, type, params, listener, IGNORE_ERROR);
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    private static Map<String, String> tokenParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        return params;
    }

    public static void uploadRegistrationId(String registrationId) {
        AppState.registrationId = registrationId;
        Map<String, String> params = tokenParams();
        params.put("registrationId", registrationId);
        params.put("deviceId", AppState.deviceId);
        params.put("deviceOsType", AppState.osType);
        post(ApiUrls.addRegistrationUrl, ZhuCeModel.class, params, null);
    }

    public static void uploadDeviceInfo() {
        Map<String, String> params = tokenParams();
        params.put("deviceId", AppState.deviceId);
        params.put("deviceBrand", AppState.deviceBrand);
        params.put("deviceModel", AppState.deviceModel);
        params.put("deviceOsType", AppState.osType);
        params.put("deviceOsVersion", AppState.osVersion);
        params.put("deviceCarrier", AppState.deviceCarrier);
        params.put("networkType", AppState.networkType);
        params.put("screenSize", AppState.screenSize);
        params.put("appVersion", AppState.appVersion);
        params.put("registrationId", AppState.registrationId);
        post(ApiUrls.addDeviceUrl, ZhuCeModel.class, params, null);
    }

    public static void uploadLocation() {
        Map<String, String> params = tokenParams();
        params.put("latitude", AppState.latitude);
        params.put("longitude", AppState.longitude);
        params.put("source", "android");
        params.put("deviceId", AppState.deviceId);
        post(ApiUrls.UPLOAD_LOCATION, ZhuCeModel.class, params, null);
    }

    /**
     * Reads the user's real-name data again and keeps it in AppState. The password and SMS logins
     * call it before they store the answer's token, so the request is built once the caller is done.
     */
    public static void refreshUserInfo() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                post(ApiUrls.realNameAuthUrl, ZhuCeModel.class, tokenParams(), new Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel response) {
                        if (response != null && "0000".equals(response.getErrorCode()) && response.getData() != null) {
                            AppState.userRealName = response.getData().getRealName();
                            AppState.idCardNo = response.getData().getIdCardNo();
                        }
                    }
                });
            }
        });
    }
}
