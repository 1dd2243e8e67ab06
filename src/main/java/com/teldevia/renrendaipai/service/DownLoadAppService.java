/*
 * Handles the version-check response for the AVersionService base: parses the JSON into UpdateInfo
 * with Gson and compares the server version with the installed version code. When the server
 * version is higher, it first marks the guide as shown and resets the coupon dialog flag. It then
 * records the force flag in AppState.paymentMode and, if a URL is present, shows the update
 * dialog. The updateInfo field is shared state, so onResponses must set it before
 * isUpdateAvailable reads it.
 */
package com.teldevia.renrendaipai.service;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;

import com.allenliu.versionchecklib.core.AVersionService;
import com.teldevia.renrendaipai.model.UpdateInfo;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.google.gson.Gson;

public class DownLoadAppService extends AVersionService {
    /**
     * Assigned only by a successful parse in onResponses.
     */
    private UpdateInfo updateInfo;

    //重置优惠券弹框标记
    private void resetCouponDialog()
    {
        SharedPreferences sharedPreferences = getSharedPreferences("CouponDialog",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The flag is stored as the string "false", not as a boolean.
        editor.putString("dialog", "false");
        editor.commit();
    }

    private boolean isUpdateAvailable(){
        // An empty version counts as no update. For example, server "12" against installed 11
        // returns true, while 12 against 12 returns false.
        if(!TextUtils.isEmpty(updateInfo.getData().getVersion())){
            int newVersion = Integer.valueOf(updateInfo.getData().getVersion());
            int oldVersion = NetworkUtils.getVersionCode(this);
            if( oldVersion < newVersion){

                return true;
            }
        }
        return false;
    }
    private static final String prefFileName = "my_pref";
    private static final String guideKey = "guide_activity";

    private void markGuideShown() {
        // Writes "true" under guide_activity in my_pref.
        SharedPreferences sp = getSharedPreferences(prefFileName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(guideKey, "true");
        editor.commit();
    }

    public DownLoadAppService() {

    }
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }




    @Override
    public void onResponses(AVersionService service, String response) {
        // A null or empty response is ignored without changing any state.
        if (response != null && !"".equals(response)) {
            try {
                Gson gson=new Gson();
                updateInfo=gson.fromJson(response, UpdateInfo.class);
            }catch (Exception e){
                // If parsing fails, updateInfo keeps its previous value and nothing is shown.
                return;
            }
            if (updateInfo.getData()!=null&&!"".equals(updateInfo.getData())){
                if(isUpdateAvailable()){
                    // Both preference writes happen before the dialog, even when no URL follows.
                    markGuideShown();
                    resetCouponDialog();
                    try {
                        //记录是否强制更新
                        if (!TextUtils.isEmpty(updateInfo.getData().getForce())){
                            // A force value of "1" sets mode "1", and any other non-empty value
                            // sets "2". An empty value leaves the mode unchanged.
                            if("1".equals(updateInfo.getData().getForce())){
                                AppState.paymentMode="1";
                            }else{
                                AppState.paymentMode="2";
                            }
                        }

                        if (!TextUtils.isEmpty(updateInfo.getData().getUrl())){
                            service.showVersionDialog(updateInfo.getData().getUrl(),"检测到新版本请及时更新",  updateInfo.getData().getDescription());
                        }
                    }catch (NullPointerException e){
                    }
                }
            }
        }
    }
}
