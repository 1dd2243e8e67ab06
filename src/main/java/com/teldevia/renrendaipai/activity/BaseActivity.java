/*
 * Shared base for the app's screens: it tracks each screen's lifecycle state, runs a one-minute
 * countdown for users with no token that may fetch and show an advert popup at most once a day,
 * and, when certain named screens are created, initialises analytics or asks the server whether a
 * login promotion dialog should appear. The screen's simple class name, captured in onCreate,
 * drives those name checks. Network calls go through the application's shared request queue tagged
 * with the screen itself, and onDestroy cancels only that screen's requests. Counters and flags live in
 * static AppState fields, so they carry across screen instances.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.BenefitsDialog;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.model.AdvertModel;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.SharedPrefsUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    private static final int STATE_RESUMED = 0;
    private static final int STATE_STOPPED = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_DESTROYED = 3;
    /**
     * Last lifecycle step reached, one of the STATE_ constants; PrivacyPopupTimer reads it to
     * decide whether the screen is still in front. It starts at 0, the same value as
     * STATE_RESUMED.
     */
    public int lifecycleState;
    /**
     * Non-null only from onCreate until the first onPause or onStop; it is never restarted, so a
     * screen paused before the minute ends shows no popup.
     */
    private PrivacyPopupTimer privacyTimer;
    /**
     * Simple class name of the concrete subclass, set in onCreate; it is empty before that, so
     * name checks made earlier never match.
     */
    private String activityName = "";

    /**
     * The image is set after show(); the first button closes the dialog and opens LoginActivity
     * with the registration source extra, and the second only closes it. Both the display and the
     * click are reported to analytics.
     */
    public void showLoginAdDialog() {
        BenefitsDialog dialog = new BenefitsDialog(this);
        dialog.show();
        dialog.setTopLayoutSize(563, 585).setImageUrl("https://media.example/mediaCenter/20220106/zdap.png");
        dialog.setOnBtnClickListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();
                }

                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                intent.putExtra("registFromActivity", "重点用户");
                startActivity(intent);
                AnalyticsReporter.reportVipArrange("click");
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        AnalyticsReporter.reportVipArrange("show");
    }

    /**
     * Shows the login promotion only when the reply has code "0000" and data true; any exception,
     * such as data that is null or not a Boolean, is swallowed and nothing is shown.
     */
    public void handleAdFlagResponse(ObjectModel sr) {
        try {
            if (sr != null && "0000".equals(sr.getErrorCode())) {
                boolean showAdFlag = (Boolean) sr.getData();
                if (showAdFlag) {
                    showLoginAdDialog();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Expects the keys photoUrl, title and url, as filled in by fetchAdvert; the image box is 375
     * by 440 dp converted to pixels for this screen's density. The first button opens the advert's
     * page in the in-app web view and reports the click with this screen's name.
     */
    public void showAdDialog(final Map<String, String> params) {
        BenefitsDialog dialog = new BenefitsDialog(this);
        dialog.show();
        dialog.setTopLayoutSize(DensityUtils.dp2px(this, 375.0F), DensityUtils.dp2px(this, 440.0F));
        dialog.setImageUrl(params.get("photoUrl"));
        dialog.setOnBtnClickListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();
                }

                Intent intent = new Intent(BaseActivity.this, AoTuWebviewActivity.class);
                intent.putExtra("title", params.get("title"));
                intent.putExtra("url", params.get("url"));
                startActivity(intent);
                AnalyticsReporter.reportPullNewPopClick(activityName);
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * Analytics initialisation runs only while AppState.isLocationGranted is false and this
     * screen's name is in the list; setting the flag afterwards makes every later screen skip it.
     */
    public void handleAppStartup() {
        if (!AppState.isLocationGranted) {
            Set<String> activityNameSet = new HashSet();
            Collections.addAll(activityNameSet, new String[]{"AllPackageDetailactivity", "PersonalPromotion", "AoTuWebviewActivity", "ShowBitmapActivity", "TeamOrderConfirmationNewActivity", "PackageCarServerDetailactivity1"});
            if (activityNameSet.contains(this.activityName)) {
                DSLApplication.initUmeng();
                AppState.isLocationGranted = true;
            }

        }
    }

    /**
     * POSTs (Volley method 1) the push registration ID and hands the reply to
     * handleAdFlagResponse; errors are ignored, so a failed call simply shows no dialog.
     */
    public void postRegistrationId() {
        Map<String, String> params = new HashMap();
        params.put("uniqueId", JPushInterface.getRegistrationID(DSLApplication.getInstance()));
        GsonRequest<ObjectModel> request = new GsonRequest(Request.Method.POST, ApiUrls.prioritizePopupShowUrl, ObjectModel.class, params, new Response.Listener<ObjectModel>() {
            @Override
            public void onResponse(ObjectModel response) {
                BaseActivity.this.handleAdFlagResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // This screen's onDestroy cancels every request with this tag.
        request.setTag(this);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * AppState.retryCount is shared by both detail screens and never reset here, so the first
     * opening of either only counts to 1, and the second and later openings (2, 3, ...) post the
     * registration ID.
     */
    public void checkRegistrationOnStart() {
        if (this.activityName.equals("AllPackageDetailactivity") || this.activityName.equals("PackageCarServerDetailactivity1")) {
            ++AppState.retryCount;
            if (AppState.retryCount > 1) {
                this.postRegistrationId();
            }
        }

    }

    /**
     * Asks for adverts for this token and the fixed code; only the first entry of a non-empty
     * "0000" reply is shown.
     */
    public void fetchAdvert() {
        Map<String, String> params = new HashMap();
        params.put("token", AppState.token);
        params.put("code", "169c754cd6a3432d991419ed7761bcea");
        GsonRequest<AdvertModel> request = new GsonRequest(Request.Method.POST, ApiUrls.queryAdvertUrl, AdvertModel.class, params, new Response.Listener<AdvertModel>() {
            @Override
            public void onResponse(AdvertModel response) {
                try {
                    if (response != null && "0000".equals(response.getErrorCode()) && response.getData().size() > 0) {
                        Map<String, String> params = new HashMap();
                        params.put("photoUrl", response.getData().get(0).getPhotoUrl());
                        params.put("title", response.getData().get(0).getName());
                        params.put("url", response.getData().get(0).getDirectUrl());
                        showAdDialog(params);
                        AnalyticsReporter.reportPullNewPop(activityName);
                        // Saving today's yyyyMMdd date under privacypop makes PrivacyPopupTimer
                        // skip the fetch for the rest of that day, in every screen.
                        SharedPrefsUtil.putString(BaseActivity.this, "privacypop", DateUtils.getCurrentDate("yyyyMMdd"));
                    }
                } catch (Exception e) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        request.setTag(this);
        DSLApplication.getRequestQueue().add(request);
    }

    public void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons on a transparent status bar
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    /**
     * Every lookup re-applies a default Configuration, whose font scale is 1, so text sizes do not
     * follow the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityName = this.getClass().getSimpleName();
        // Only users without a token get the countdown: 60 seconds, with a one-second tick that
        // does nothing.
        if (TextUtils.isEmpty(AppState.token)) {
            this.privacyTimer = new PrivacyPopupTimer(60000L, 1000L);
            this.privacyTimer.start();
        }

        // Both checks rely on activityName, so they must run after it is set above.
        this.checkRegistrationOnStart();
        this.handleAppStartup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.lifecycleState = STATE_DESTROYED;
        DSLApplication.getRequestQueue().cancelAll(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.lifecycleState = STATE_PAUSED;
        // Cancelling and dropping the timer here means it finishes only if the screen stays in
        // front for the full minute.
        if (this.privacyTimer != null) {
            this.privacyTimer.cancel();
            this.privacyTimer = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycleState = STATE_RESUMED;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.lifecycleState = STATE_STOPPED;
        if (this.privacyTimer != null) {
            this.privacyTimer.cancel();
            this.privacyTimer = null;
        }

    }

    // For users without a token, loads the advert popup when the countdown ends, at most once a day
    class PrivacyPopupTimer extends CountDownTimer {
        public PrivacyPopupTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The token is checked again because the user may have logged in during the minute.
            if (TextUtils.isEmpty(AppState.token)) {
                // Only a paused or resumed screen may fetch; a stopped or destroyed one does
                // nothing.
                if (lifecycleState == STATE_PAUSED || lifecycleState == STATE_RESUMED) {
                    String privacyPopupDate = SharedPrefsUtil.getString(BaseActivity.this, "privacypop", "");
                    // Fetches when no date is stored or the stored date differs from today's; a
                    // value equal to today's date blocks it.
                    if (TextUtils.isEmpty(privacyPopupDate) || !DateUtils.getCurrentDate("yyyyMMdd").equals(privacyPopupDate)) {
                        BaseActivity.this.fetchAdvert();
                    }
                }
            }

        }
    }
}
