/*
 * Shows an informational screen made of eight remotely loaded images and two buttons that both
 * lead to the next step. initView runs once from onCreate, after the views are bound. It sets up
 * quick login and, when nobody is signed in, prefetches the mobile number. A click on either
 * button routes on shared AppState: no token starts the login flow with a visible progress bar, a
 * token without a phone number opens phone verification, and a full profile opens
 * Agency_C_Activity. onPause hides the progress bar again.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.widget.popup.ChannelPayer;
import com.teldevia.renrendaipai.widget.popup.payer.DefaultChannelPayer;
import com.teldevia.renrendaipai.widget.popup.callback.PayCallbackHelper;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.LoginNavigator;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class Agency_A_Activity extends BaseActivity {


    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbar_layout_main_back;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbar_txt_main_title;

    @BindView(R.id.agency_img8)
    ImageView agency_img8;
    @BindView(R.id.agency_img2)
    ImageView agency_img2;
    @BindView(R.id.agency_img3)
    ImageView agency_img3;
    @BindView(R.id.agency_img4)
    ImageView agency_img4;
    @BindView(R.id.agency_img5)
    ImageView agency_img5;
    @BindView(R.id.agency_img6)
    ImageView agency_img6;
    @BindView(R.id.agency_img7)
    ImageView agency_img7;
    @BindView(R.id.agency_img1)
    ImageView agency_img1;
    @BindView(R.id.btn_1)
    Button btn_1;
    @BindView(R.id.btn_2)
    Button btn_2;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private ChannelPayer presenterA;
    private ChannelPayer presenterB;

    public void initView() {
        // Quick-login setup is wrapped so that any exception is only printed, and the rest of
        // initView, including the image loads, still runs.
        try {
            DSLApplication.getInstance().initQuickLogin();
            // TextUtils.isEmpty treats both null and empty as no token, so either case counts as
            // signed out and triggers the number prefetch.
            if (TextUtils.isEmpty(AppState.token)) {
                LoginNavigator.prefetchMobileNumber(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenterA = new DefaultChannelPayer();
        presenterB = new PayCallbackHelper();


        toorbar_txt_main_title.setText(R.string.title_agency);

        // Only this first image asks Glide for HIGH priority, so the top of the page tends to be
        // fetched ahead of the rest. The image fields are not filled in their numeric order.
        Glide.with(this).load("https://m.agency.example//static/img/iwantyou/want_02.jpg").priority(Priority.HIGH).into(agency_img1);
        Glide.with(this).load("https://m.agency.example//static/img/iwantyou/want_09.jpg").into(agency_img8);
        Glide.with(this).load("https://m.agency.example//static/img/iwantyou/want_03.jpg").into(agency_img2);
        Glide.with(this).load("https://m.agency.example//static/img/iwantyou/want_04.jpg").into(agency_img3);
        Glide.with(this).load("https://m.agency.example//static/img/iwantyou/want_05.jpg").into(agency_img4);
        Glide.with(this).load("https://m.agency.example//static/img/iwantyou/want_06.jpg").into(agency_img5);
        Glide.with(this).load("https://m.agency.example//static/img/iwantyou/want_07.jpg").into(agency_img6);
        Glide.with(this).load("https://m.agency.example//static/img/iwantyou/iwantyou_08.jpg").into(agency_img7);

    }

    /**
     * Both buttons close the dialog first. The second one also sets AppState.bidStatus to 2, which
     * stays in shared state after this screen, and then opens LoginActivity.
     */
    public void showLoginDialog() {
        final MessageDialog2 dialog = new MessageDialog2(Agency_A_Activity.this);

        dialog.show();
        dialog.setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .hideTitle()
                .setContent("您还未登录,是否立即登录?")
                .setButton1Text("取消")
                .setButton2Text("去登录");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) {
                    dialog.dismiss();

                }
                AppState.bidStatus = 2;
                Intent intent1 = new Intent(Agency_A_Activity.this, LoginActivity.class);
                startActivity(intent1);
            }
        });
    }

    /**
     * Shows the progress bar, then picks a login path: a non-empty AppState.address goes straight
     * to one-pass login, otherwise the number is prefetched before logging in. The bar stays
     * visible until onPause hides it.
     */
    public void showProgressAndRoute() {
        progressbar.setVisibility(View.VISIBLE);
        // VdsAgent is told about each visibility change right after it is made, and every
        // setVisibility call in these screens is paired this way.
        VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
        if (!TextUtils.isEmpty(AppState.address)) {
            LoginNavigator.onePassLogin(this);
        } else {
            LoginNavigator.prefetchAndLogin(this);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so the ids exist, and binding must come before
        // initView, which writes to the bound title and image fields.
        setContentView(R.layout.agency_a_activity);
        ButterKnife.bind(this);//别忘了绑定
        //在Activity中添加此Activity
        DSLApplication.getInstance().addActivity(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity call from onCreate, so the application-wide list holds this
        // screen only while it is alive.
        DSLApplication.getInstance().removeActivity(this);

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clears the spinner that showProgressAndRoute left visible, so it is already gone when
        // the user returns from the login flow.
        progressbar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(progressbar, View.GONE);
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.btn_1, R.id.btn_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            // Both buttons share one routing path.
            case R.id.btn_1:
            case R.id.btn_2:
                // Login is checked before the phone number. A null or empty phoneNumber both count
                // as missing, so a signed-in user without one goes to VerificationPhoneActivity
                // instead of Agency_C_Activity.
                if (TextUtils.isEmpty(AppState.token)) {
                    showProgressAndRoute();
                } else {
                    if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null) {
                        startActivity(new Intent(Agency_A_Activity.this, VerificationPhoneActivity.class));
                    } else {
                        startActivity(new Intent(Agency_A_Activity.this, Agency_C_Activity.class));
                    }
                }


                break;
        }
    }
}
