/*
 * Drives a settings screen: once the view is inflated and bound, initView fills in the version
 * label, shows the account-removal row only when a login token exists, and ties the notification
 * switch to JPush stop and resume. Row taps go through one click handler that opens other
 * activities, or a web view with a title and URL. The update row first checks storage permission;
 * once it is granted, directly or through the AndPermission callbacks onSucceed and onFailed, the
 * icon spins and a Volley request runs whose response chooses between the update dialog and an
 * up-to-date toast. Each time the fragment is shown again, the switch is re-read from JPush.
 */
package com.teldevia.renrendaipai.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.AboutDaipai;
import com.teldevia.renrendaipai.activity.Agency_A_Activity;
import com.teldevia.renrendaipai.activity.ClapInActivity;
import com.teldevia.renrendaipai.activity.CustomVersionDialogActivity;
import com.teldevia.renrendaipai.activity.DestroyActivity;
import com.teldevia.renrendaipai.activity.FeebackActivity;
import com.teldevia.renrendaipai.activity.HelpCenterActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.widget.popup.ChannelPayer;
import com.teldevia.renrendaipai.widget.popup.payer.DefaultChannelPayer;
import com.teldevia.renrendaipai.widget.popup.callback.PayCallbackHelper;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.model.UpdateInfo;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.service.DownLoadAppService;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PermissionListener so AndPermission can report the storage request result back
 * through onSucceed and onFailed.
 */
public class HomeMoreFragment extends Fragment implements PermissionListener {

    @BindView(R.id.img_more12)
    ImageView img_more12;
    @BindView(R.id.layout_more1)
    RelativeLayout layout_more1;
    @BindView(R.id.layout_more13)
    RelativeLayout layout_more13;
    @BindView(R.id.layout_more8)
    RelativeLayout layout_more8;
    @BindView(R.id.layout_more12)
    RelativeLayout layout_more12;
    @BindView(R.id.layout_more10)
    RelativeLayout layout_more10;
    @BindView(R.id.layout_destroy)
    RelativeLayout layout_destroy;
    @BindView(R.id.txt_versioncode)
    TextView txt_versioncode;
    @BindView(R.id.layout_yh)
    RelativeLayout layout_yh;
    @BindView(R.id.layout_ys)
    RelativeLayout layout_ys;
    @BindView(R.id.switch_notify)
    Switch switch_notify;
    @BindView(R.id.layout_help)
    RelativeLayout layout_help;

    @BindView(R.id.txt_icp)
    TextView txt_icp;

    /**
     * Holds the ButterKnife binding made in onCreateView, which onDestroyView releases.
     */
    Unbinder unbinder;

    /**
     * Shared by the click handler; each case overwrites it before starting its activity, so it
     * only holds the last intent launched.
     */
    private Intent intent;

    /**
     * Set by the version response callback and read by hasNewVersion; null until the first
     * response arrives.
     */
    private UpdateInfo updateInfo;
    /**
     * Replaced on each startRotateAnimation call and ended by the version response when that
     * response carries data.
     */
    private ObjectAnimator rotateAnimator;

    private ChannelPayer cardStrategy;
    private ChannelPayer agentStrategy;

    /**
     * Request code given to AndPermission for the storage request made from the update row.
     */
    private static final int REQUEST_CODE_STORAGE = 101;
    private static final int REQUEST_CODE_SETTINGS = 100;
    private static final int REQUEST_CODE_UNUSED = 300;

    /**
     * Called from onActivityCreated, after ButterKnife has bound the views in onCreateView, so the
     * bound fields are set by the time this runs.
     */
    public void initView() {
        String versionCode = NetworkUtils2.getVersionName(getActivity());
        txt_versioncode.setText("当前版本:V" + versionCode);
        cardStrategy = new DefaultChannelPayer();
        agentStrategy = new PayCallbackHelper();

        // The account-removal row is only made visible when a token is present; otherwise it keeps
        // the visibility the layout gives it.
        if (!TextUtils.isEmpty(AppState.token)) {
            layout_destroy.setVisibility(View.VISIBLE);
            // Reports the same visibility change to the GrowingIO tracking agent.
            VdsAgent.onSetViewVisibility(layout_destroy, View.VISIBLE);
        }
        // The switch is set from JPush state before the listener is attached, so this first
        // setChecked cannot trigger stopPush or resumePush.
        refreshNotifySwitch();

        // Checked resumes push delivery and unchecked stops it, both through the application
        // context.
        switch_notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    JPushInterface.resumePush(getActivity().getApplicationContext());
                } else {
                    JPushInterface.stopPush(getActivity().getApplicationContext());
                }
            }
        });
    }

    /**
     * Shows a toast for each outcome of a UMeng WeChat authorization: error, success and cancel;
     * onStart does nothing.
     */
    UMAuthListener wechatAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA arg0) {

        }

        @Override
        public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2) {
            ToastUtil.showShortToast(getActivity(), "微信登录失败了");
        }

        @Override
        public void onComplete(SHARE_MEDIA arg0, int arg1, Map<String, String> arg2) {
            String unionGid = arg2.get("uid");
            String nickName = arg2.get("name");
            String sex = arg2.get("gender");
            String avatarUrl = arg2.get("iconurl");

            ToastUtil.showShortToast(getActivity(), "微信登录成功了");
        }

        @Override
        public void onCancel(SHARE_MEDIA arg0, int arg1) {
            ToastUtil.showShortToast(getActivity(), "微信登录取消了");
        }
    };

    /**
     * Used when a permission has been permanently denied: the first button only dismisses, the
     * second dismisses and then opens this app's system settings page so the user can grant it by
     * hand.
     */
    private void showPermissionDialog() {
        // Final so the anonymous button listeners below can capture it.
        final MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.setTopImage(getResources().getDrawable(R.mipmap.top_img_tips)).hideTitle().setContent("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用!")
                .setButton1Text("取消").setButton2Text("确定");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (null != dialog) {
                    dialog.dismiss();
                }

                Intent intent = createAppSettingsIntent();
                startActivity(intent);
            }
        });
    }

    /**
     * 开始旋转动画
     */
    private void startRotateAnimation(View target) {
        // One turn goes from 0 to 360 degrees in 800 ms; a repeat count of 4 gives five turns,
        // about 4000 ms in all, unless the version response ends it sooner.
        rotateAnimator = ObjectAnimator.ofFloat(target, "rotation", 0, 360);
        rotateAnimator.setDuration(800);
        rotateAnimator.setRepeatCount(4);
        rotateAnimator.start();
    }

    /**
     * 创建到应用程序详情的Intent
     */
    private Intent createAppSettingsIntent() {
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context outside an activity
        // task.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 upward, the standard application-details action is used with a package URI
        // built from this app's package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Android 2.3及以上
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // 2.2以及之前
            intent.setAction(Intent.ACTION_VIEW);
            // On API 8 and below, the settings app's InstalledAppDetails activity is targeted
            // directly, with the package name passed as an extra.
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", ContextUtil.getPackageName());
        }
        return intent;
    }

    /**
     * Parses the server version string as an int and compares it with the installed version code.
     * For example, server "42" against local 41 gives true, while an equal or higher local code,
     * or an empty string, gives false. A non-numeric string makes Integer.valueOf throw
     * NumberFormatException.
     */
    private boolean hasNewVersion() {
        if (!TextUtils.isEmpty(updateInfo.getData().getVersion())) {
            int versionCode = Integer.valueOf(updateInfo.getData().getVersion());
            if (NetworkUtils.getVersionCode(getActivity()) < versionCode) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.homemorefragment, null);
        // Binds the @BindView fields and the @OnClick handler to this view; the returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the view exists and the activity is attached, both of which initView needs for
        // getActivity() and the bound fields.
        initView();
    }

    /**
     * One handler is registered for a fixed list of view ids; the switch below acts only on ids
     * that match one of its cases and ignores any others.
     */
    @OnClick({2131231735, 2131231777, 2131231781, 2131231790, 2131231776, 2131231792, 2131231782, 2131231783,
            2131231740, 2131231780, 2131231814, 2131231813, 2131232878})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_more1:
                intent = new Intent(getActivity(), AboutDaipai.class);
                startActivity(intent);
                break;
            case R.id.layout_more13:
                intent = new Intent(getActivity(), Agency_A_Activity.class);
                startActivity(intent);
                break;
            case R.id.layout_more8:
                intent = new Intent(getActivity(), FeebackActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_more12:
                // Both storage permissions are checked as one set before any update check.
                String[] permis = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE};
                if (AndPermission.hasPermission(getActivity(), permis)) {
                    if (NetworkUtils2.isNetworkConnected(getActivity())) {
                        // The icon spins as progress feedback while the version info is fetched.
                        startRotateAnimation(img_more12);
                        requestUpdateInfo();
                    } else {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.net_error1));
                    }
                } else {
                    // Without the permission, only payType "1" goes on to request it; for any
                    // other value the user is told the app is up to date and no request is made.
                    if ("1".equals(AppState.payType)) {
                        // The result comes back through onRequestPermissionsResult, which passes
                        // it to AndPermission and then on to onSucceed or onFailed.
                        AndPermission.with(getActivity()).requestCode(REQUEST_CODE_STORAGE).permission(permis).send();
                    } else {
                        ToastUtil.showShortToast(getActivity(), "当前已是最新版本");
                    }
                }
                break;
            case R.id.layout_more10:
                intent = new Intent(getActivity(), ClapInActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_destroy:
                // 注销账户
                intent = new Intent(getActivity(), DestroyActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_help:
                intent = new Intent(getActivity(), HelpCenterActivity.class);
                startActivity(intent);
                break;
            // These three rows open the shared web view activity and pass the page title and URL
            // as extras.
            case R.id.layout_yh:
                intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("title", "示例平台用户协议");
                intent.putExtra("url", "https://m.site.example/pages/common/agreement_register_fit.jsp?mask=false");
                startActivity(intent);
                break;
            case R.id.layout_ys:
                intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("title", "示例平台隐私政策");
                intent.putExtra("url", "https://m.site.example/pages/common/privacyPolicy.jsp?mask=false");
                startActivity(intent);
                break;
            case R.id.txt_icp:
                intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("title", "ICP/IP地址/域名信息备案管理系统");
                intent.putExtra("url", "https://beian.miit.gov.cn/#/home");
                startActivity(intent);
                break;
        }
    }

    /**
     * The switch mirrors JPush, so stopped push means unchecked. After initView has attached the
     * listener, a call that changes the switch fires it, which issues the matching stop or resume
     * again.
     */
    private void refreshNotifySwitch() {
        if (JPushInterface.isPushStopped(getActivity().getApplicationContext())) {
            switch_notify.setChecked(false);
        } else {
            switch_notify.setChecked(true);
        }
    }

    /**
     * Hands the check and the download to AllenChecker: it requests ApiUrls.versionUrl itself,
     * downloads through DownLoadAppService with a notification shown, and uses
     * CustomVersionDialogActivity for the dialog.
     */
    public void showUpdateDialog() {

        // A static field on the dialog activity, so it has to be set before startVersionCheck can
        // launch that activity.
        CustomVersionDialogActivity.dialogType = 2;

        /*****************************************更新*****************************************************************************************/
        VersionParams.Builder builder = new VersionParams.Builder()
                .setRequestUrl(ApiUrls.versionUrl)
                .setService(DownLoadAppService.class)
                .setShowNotification(true)
                .setCustomDownloadActivityClass(CustomVersionDialogActivity.class);

        // The application instance is used as context, so the check is not tied to this fragment's
        // activity.
        AllenChecker.startVersionCheck(DSLApplication.getInstance(), builder.build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to UMShareAPI so UMeng can deliver third-party
        // authorization results.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system permission result to AndPermission, which calls back onSucceed or
        // onFailed on this fragment.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-syncs the switch each time the fragment is shown again, because the JPush state may
        // have changed while it was hidden.
        if (!hidden) {
            refreshNotifySwitch();
        }
    }

    /**
     * On API 21 and up, opens the app's notification settings with package and uid extras; on API
     * 19, opens the app details page instead; on 20 and below 19, does nothing. Any exception
     * falls back to the standard application-details page.
     */
    public void openNotificationSettings() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getActivity().getPackageName());
                intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                startActivity(intent);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * 访问网络，获取更新信息
     */
    public void requestUpdateInfo() {
        // The login token is the only parameter sent.
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        GsonRequest<UpdateInfo> requestVersionInfo = new GsonRequest<UpdateInfo>(1, ApiUrls.versionUrl, UpdateInfo.class, params,
                new Response.Listener<UpdateInfo>() {
                    @Override
                    public void onResponse(UpdateInfo model) {
                        // Stored first because hasNewVersion reads this field, not the callback
                        // argument.
                        updateInfo = model;
                        // The spin is only ended when data is present; with no data the animation
                        // runs out on its own and no toast is shown.
                        if (updateInfo.getData() != null && !"".equals(updateInfo.getData())) {
                            // 停止刷新
                            rotateAnimator.end();

                            if (hasNewVersion()) {
                                showUpdateDialog();
                            } else {
                                ToastUtil.showShortToast(getActivity(), "当前已是最新版本");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure a message from ErrorMessages is shown, and the icon keeps spinning
                // until its repeats finish.
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(error, getActivity()));
            }
        });
        // Queued on the app-wide Volley queue, which delivers responses on the main thread, so the
        // listeners can show toasts.
        DSLApplication.getRequestQueue().add(requestVersionInfo);
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // Only a permanently denied permission leads to the settings dialog; an ordinary denial
        // does nothing, so tapping the row again asks again.
        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
            showPermissionDialog();
        }
    }

    @Override
    public void onSucceed(int requestCode, List<String> permissions) {
        // Follows the same path as the granted branch of the update row: network check, spin, then
        // request.
        if (NetworkUtils2.isNetworkConnected(getActivity())) {
            startRotateAnimation(img_more12);
            requestUpdateInfo();
        } else {
            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.net_error1));
        }
    }
}
