/*
 * Shows the account-security screen. It loads the user's real-name status from the server and
 * switches between the verified and unverified layouts, shows the bound phone number and WeChat
 * nickname, starts WeChat binding and handles logout. onCreate sets the layout, binds the views
 * and calls initViews. Every onStart, and every WinbackState event, shows the progress dialog and
 * reloads the account info. Login state is shared through the static AppState fields and the
 * "ZD_DENGLU" preferences, which this screen both reads and clears, while request callbacks update
 * the views when responses return.
 */
package com.teldevia.renrendaipai.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.phone.VerificationPhoneActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.event.WinbackState;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.SharedPrefsUtil;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 账户安全
 */
public class MyAccountInstall extends BaseActivity implements View.OnClickListener {
    private ImageView imgGoback;
    private TextView txtGoback;
    private TextView txtToVerification;
    private TextView txtName;//用户姓名
    private TextView txtCaraNumber;//身份证号
    private LinearLayout layRealnameNo;
    private LinearLayout layRealnameYes;
    private RelativeLayout layResentLoginPassword;//重置登录密码
    private RelativeLayout layResentPayPassword;//重置支付密码
    private Intent launchIntent;
    private Button btnLoginOut;//退出登录
    private ProgressDialog progressDialog = null;
    /**
     * Holds the last response of loadAccountInfo; updateRealNameView reads this field, so it must
     * be set before that call.
     */
    private ZhuCeModel userInfo = null;
    private String realName = null;
    private String idCardNo = null;

    @BindView(R.id.lay_bid_phone)
    RelativeLayout layBidPhone;

    @BindView(R.id.lay_bid_weixin)
    RelativeLayout layBidWeixin;

    @BindView(R.id.txt_bid_phone)
    TextView txt_bid_phone;

    @BindView(R.id.txt_bid_weixin)
    TextView txt_bid_weixin;

    private int logoutFlag = 0;
    /**
     * Filled by authListener.onComplete from the WeChat authorisation data and sent by
     * requestWeixinBind; both stay null until an authorisation succeeds.
     */
    private String openId;
    private String accessToken;

    /**
     * 微信授权监听器
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String,String> data) {
            // Stored in fields first because requestWeixinBind reads openid and access_token from
            // the fields, not from parameters.
            openId = data.get("openid");
            accessToken = data.get("access_token");
           requestWeixinBind();
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // On failure only the SDK's message is shown, and no bind request is sent.
            ToastUtil.showShortToast(MyAccountInstall.this, "失败：" + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showShortToast(MyAccountInstall.this, "取消了");
        }
    };

    /**
     * 显示微信已绑定他人账户的弹窗
     */
    public void showWeixinBoundDialog() {
        // The dialog is shown before its content is set; its single button only dismisses it, and
        // no other state changes.
        final TitleContentDialog dialog = new TitleContentDialog(this);
        dialog.show();
        dialog.hideTitle().hideTopImage().setContent("该微信已绑定其他账户,请更换其他微信或联系平台客服解绑").setButtonText("知道了").setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 微信绑定结果回调
     */
    public void onWeixinBindResult(ZhuCeModel zhuCeModel) {
        // Only a non-null response is inspected; otherwise a generic failure toast appears.
        if (!"".equals(zhuCeModel)&&zhuCeModel!=null) {
            // Error code "0000" copies the returned union id, nickname and avatar URL into
            // AppState, so onStart sees WeChat as bound and onViewClicked stops offering
            // authorisation, and the nickname replaces the "去绑定微信" prompt.
            if ("0000".equals(zhuCeModel.getErrorCode())) {
                AppState.unionId=zhuCeModel.getData().getUnionid();
                AppState.nickName =zhuCeModel.getData().getNickName();
                AppState.headUrl =zhuCeModel.getData().getHeadUrl();
                txt_bid_weixin.setText(AppState.nickName);
            } else if ("1028".equals(zhuCeModel.getErrorCode())) {
                // Code "1028" opens the already-bound dialog; any other code shows the server's
                // own error message.
                showWeixinBoundDialog();
            } else {
                ToastUtil.showShortToast(this, zhuCeModel.getErrorMsg());
            }
        } else {
            ToastUtil.showShortToast(this, "绑定失败");
        }
    }

    /**
     * Does nothing when the dialog is null or not showing, so both request callbacks can call it
     * unconditionally.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates the dialog only if initViews has not; the same instance is reused for every load,
     * and each show is reported to VdsAgent.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }

    public void initViews() {
        // Registration is paired with the unregister in onDestroy and lets onEventMainThread
        // receive WinbackState events. initViews must run after setContentView, because the
        // findViewById calls below need the layout.
        EventBus.getDefault().register(this);
        // Built here, so showProgress normally reuses this instance; being cancelable, the user
        // can close it before the response arrives.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(true);
        imgGoback = (ImageView) findViewById(R.id.myaccountinstall_img_goback);
        txtGoback = (TextView) findViewById(R.id.myaccountinstall_txt_goback);

        //未实名
        layRealnameNo = (LinearLayout) findViewById(R.id.lay_realname_no);
        //已实名
        layRealnameYes = (LinearLayout) findViewById(R.id.lay_realname_yes);
        layResentLoginPassword = (RelativeLayout) findViewById(R.id.lay_myaccountinstall_resent_login_password);
        layResentPayPassword = (RelativeLayout) findViewById(R.id.lay_myaccountinstall_resent_pay_password);
        btnLoginOut = (Button) findViewById(R.id.btn_login_out);
        txtToVerification = (TextView) findViewById(R.id.txt_myaccountinstall_to_Verification);
        txtName = (TextView) findViewById(R.id.txt_myaccountinstall_name);
        txtCaraNumber = (TextView) findViewById(R.id.txt_myaccountinstall_cara_number);
        // These views route clicks through onClick; the phone and WeChat rows are wired separately
        // by the ButterKnife binding to onViewClicked.
        txtToVerification.setOnClickListener(this);
        layResentLoginPassword.setOnClickListener(this);
        layResentPayPassword.setOnClickListener(this);
        btnLoginOut.setOnClickListener(this);
        imgGoback.setOnClickListener(this);
        txtGoback.setOnClickListener(this);

    }

    /**
     * 退出登录
     */
    public void logout() {
        // Runs after the server logout request returns, whether it succeeded or failed. It flags
        // logoutState, blanks the name, phone and token, removes the stored login preferences,
        // opens MainActivity and finishes this screen.
        AppState.logoutState = 1;
        //清空用户信息
        AppState.realName = "";
        AppState.phoneNumber  = "";
        AppState.token = "";
        SharedPrefsUtil.clear(MyAccountInstall.this, "ZD_DENGLU");
        ToastUtil.showShortToast(MyAccountInstall.this, "账号已退出");
        launchIntent = new Intent(MyAccountInstall.this, MainActivity.class);
        startActivity(launchIntent);
        finish();
    }

    /**
     * 加载用户信息
     */
    public void loadAccountInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        // Sends the current token as the only parameter; whichever callback runs closes the
        // progress dialog opened by onStart.
        Request userInfoRequest = new GsonRequest<ZhuCeModel>(Request.Method.POST, ApiUrls.realNameAuthUrl, ZhuCeModel.class, params, new Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel response) {
                dismissProgress();
                // The response is kept in userInfo before updateRealNameView runs, because that
                // method reads the field.
                userInfo = response;
                updateRealNameView();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgress();
                // On failure the layouts keep their previous state and only an error message is
                // shown.
                ToastUtil.showShortToast(MyAccountInstall.this, ErrorMessages.getErrorMessage(error, MyAccountInstall.this));
            }
        });
        // Labelled "tag", the same string onDestroy passes to the request queue.
        userInfoRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(userInfoRequest);
    }

    /**
     * 请求退出登录操作
     */
    public void requestLogout() {
        // The token is read into the map when the request is built. onClick blanks AppState.token
        // only after calling this, so the server still receives the old token.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        Request logoutRequest = new GsonRequest<ZhuCeModel>(Request.Method.POST, ApiUrls.logoutUrl, ZhuCeModel.class, params, new Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel response) {
                // Success and failure both run logout(), so the local session is cleared even when
                // the server call fails.
                logout();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                logout();
            }
        });
        logoutRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(logoutRequest);
    }

    /**
     * 绑定微信
     */
    public void requestWeixinBind() {
        Map<String, String> params = new HashMap<String, String>();
        // openId and accessToken must already be set by authListener. The user's token links the
        // WeChat account to the logged-in user, and the device and app fields below are copied as
        // they stand from AppState.
        params.put("openid", openId);
        params.put("access_token", accessToken);
        params.put("token", AppState.token);
        params.put("registerFrom", "android");
        params.put("loginType", AppState.loginType);//客户端类型
        params.put("deviceId", AppState.deviceId);//客户端ID
        params.put("deviceBrand", AppState.deviceBrand);//手机品牌
        params.put("deviceModel", AppState.deviceModel);//手机型号
        params.put("deviceOsType", AppState.deviceOsType);//系统类型
        params.put("deviceOsVersion", AppState.deviceOsVersion);//系统版本
        params.put("deviceCarrier", AppState.deviceCarrier);//运营商名字
        params.put("appVersionName", AppState.appVersionName);//app 的版本名称
        params.put("appVersionCode", AppState.appVersionCode);//app 的版本号
        Request loginRequest = new GsonRequest<ZhuCeModel>(Request.Method.POST, ApiUrls.bindWxUrl, ZhuCeModel.class, params, new Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel loginResponse) {
                // Every parsed response, including error codes, goes to onWeixinBindResult;
                // request failures only show a toast.
                onWeixinBindResult(loginResponse);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(MyAccountInstall.this, ErrorMessages.getErrorMessage(error, MyAccountInstall.this));
            }
        });
        loginRequest.setTag("requst_login_WeiXin");

        DSLApplication.getRequestQueue().add(loginRequest);
    }

    /**
     * 刷新用户信息界面
     */
    public void updateRealNameView() {
        // Only three codes change the screen: "0000" decides by the ID number, "9006" shows the
        // unverified layout, and "9003" or any other code leaves both layouts as they were.
        if ("0000".equals(userInfo.getErrorCode())){
            realName = userInfo.getData().getRealName();
            idCardNo = userInfo.getData().getIdCardNo();

            // A null or empty ID number means real-name verification is not done, even though the
            // request itself succeeded.
            if (TextUtils.isEmpty(idCardNo)) {
                //未实名认证
                layRealnameYes.setVisibility(View.GONE);
                // Every visibility change is reported to VdsAgent right after it is made.
                VdsAgent.onSetViewVisibility(layRealnameYes, View.GONE);
                layRealnameNo.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(layRealnameNo, View.VISIBLE);
            } else {
                txtName.setText(realName);
                // Keeps the first two and last two characters with ten asterisks between; an
                // 18-character number shaped AB…YZ is shown as AB**********YZ, hiding fourteen
                // characters behind ten stars.
                txtCaraNumber.setText(idCardNo.substring(0,2)+"**********"+idCardNo.substring(idCardNo.length()-2));
                // The verified name and ID number are also copied into AppState.
                AppState.realName = realName;
                AppState.idCardNo = idCardNo;
                layRealnameYes.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(layRealnameYes, View.VISIBLE);
                layRealnameNo.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(layRealnameNo, View.GONE);
            }

        }else if ("9003".equals(userInfo.getErrorCode())) {
            //9003：不做处理
        }else if("9006".equals(userInfo.getErrorCode())) {
            //未实名认证
            layRealnameYes.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layRealnameYes, View.GONE);
            layRealnameNo.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layRealnameNo, View.VISIBLE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Each click is first reported to VdsAgent, then dispatched by view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.myaccountinstall_img_goback:
            case R.id.myaccountinstall_txt_goback:
                finish();
                break;
            case R.id.txt_myaccountinstall_to_Verification://去认证
                // Without a bound phone number the user goes to phone verification first;
                // otherwise AddbankcardActivity opens with addBankCardFrom set to 1, where
                // MyBankActivity sets 0 on the same path.
                if ("".equals(AppState.phoneNumber) || AppState.phoneNumber == null){
                    startActivity(new Intent(MyAccountInstall.this, VerificationPhoneActivity.class));
                }else {
                    launchIntent = new Intent(MyAccountInstall.this, AddbankcardActivity.class);
                    AppState.addBankCardFrom = 1;
                    startActivity(launchIntent);
                }
                return;
            case R.id.lay_myaccountinstall_resent_login_password://重置登录密码

                launchIntent = new Intent(MyAccountInstall.this, ForgetLoginPwd.class);
                startActivity(launchIntent);
                break;
            case R.id.lay_myaccountinstall_resent_pay_password://修改支付密码
                launchIntent = new Intent(this, ForgetPayPwd.class);
                startActivity(launchIntent);
                break;
            case R.id.btn_login_out:
                // Logout clears the local user fields and the saved login preferences at once,
                // signs the user out of Umeng and GrowingIO analytics, then asks the server to log
                // out; logout() runs when that request returns.
                logoutFlag = 1;
                //清空所有新增的本地变量
                AppState.phoneNumber = "";
                AppState.realName = "";
                AppState.userType = "1";
                AppState.userLevel = "2";
                AppState.nickName = "";
                AppState.headUrl = "";
                AppState.signOutFlag = 1;
                SharedPreferences preferences2 = getSharedPreferences("ZD_DENGLU", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = preferences2.edit();
                editor3.putString("name", "");
                editor3.putString("token", "");
                editor3.putString("userType", "1");
                // commit writes the emptied name and token synchronously, before the logout
                // request is queued.
                editor3.commit();
                //友盟用户登出统计
                Set<String> tags = new HashSet<String>();
                tags.add(AppState.userTag);
                MobclickAgent.onProfileSignOff();
                AbstractGrowingIO.getInstance().clearUserId();
                //请求登出接口
                requestLogout();
                // Cleared after the request is queued; resetting unionId makes onStart show the
                // WeChat bind prompt again.
                AppState.userTag = "";

                AppState.unionId = "";
                AppState.userName = "";
                AppState.token = "";//放在最后，否则影响登出接口调用
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the application, and onDestroy removes it. setContentView
        // and ButterKnife.bind must come before initViews, which looks up views in this layout.
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.myaccountinstall);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus and application registrations made at creation, and passes the "tag"
        // label used by loadAccountInfo and requestLogout to the request queue.
        EventBus.getDefault().unregister(this);
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getRequestQueue().cancelAll("requst_login_WeiXin");
        dismissProgress();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    public void onEventMainThread(WinbackState winbackState) {
        // A WinbackState event whose isWinBack value is true re-runs onStart, which reloads
        // account info and refreshes both binding rows.
        if (Boolean.valueOf(winbackState.isWinBack())) {
            onStart();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the verification, password or bank screens
        // reloads the real-name status; the request callbacks close the dialog opened here.
        showProgress();
        loadAccountInfo();

        // An empty phone number shows a prompt with a red "去绑定" link rendered by Html.fromHtml.
        if (!TextUtils.isEmpty(AppState.phoneNumber)) {
            txt_bid_phone.setText(AppState.phoneNumber);
        }else{
            txt_bid_phone.setText(Html.fromHtml("还未绑定,<font color='#e7161c'>去绑定</font>"));
        }

        // WeChat counts as bound when unionId is set; if the nickname is then empty, the row keeps
        // whatever text it already had.
        if (!TextUtils.isEmpty(AppState.unionId)) {
            if (!TextUtils.isEmpty(AppState.nickName)) {
                txt_bid_weixin.setText(AppState.nickName);
            }
        }else{
            txt_bid_weixin.setText("去绑定微信");
        }
    }


    @OnClick({R.id.lay_bid_phone, R.id.lay_bid_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_bid_phone:
                // The phone row acts only when no phone is bound; a bound number makes the click
                // do nothing.
                if (TextUtils.isEmpty(AppState.phoneNumber)) {
                    launchIntent = new Intent(MyAccountInstall.this, VerificationPhoneActivity.class);
                    startActivity(launchIntent);
                }
                break;
            case R.id.lay_bid_weixin:
                // Authorisation starts only while no nickname is known; Umeng's platform-info call
                // reports back to authListener, which continues into requestWeixinBind.
                if (TextUtils.isEmpty(AppState.nickName)) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
        }
    }
}
