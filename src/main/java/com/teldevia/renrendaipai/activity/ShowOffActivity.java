/*
 * Loads an order's winning summary, shows it as styled text, and lets the user share a screenshot
 * of the page through the Umeng share board. onCreate wires the views and share callbacks, then
 * starts fetchRunnable on a worker thread, whose message 1 brings handleResponse and
 * showWinningContent onto the main thread. The first share tap captures the scroll view, once
 * storage permission is held or after the permission library reports success; a ShowTip event
 * whose tip is "true" then loads the saved file and opens the board. Later taps reopen the board
 * directly. A successful share on a counted platform sets platformName and runs reportRunnable,
 * whose message 2 closes the activity.
 */
package com.teldevia.renrendaipai.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.event.ShowTip;
import com.teldevia.renrendaipai.model.ShowModel;
import com.teldevia.renrendaipai.net.BidCardApi;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.screenshot.ScreenshotUtils;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.permission.PermissionListener;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 炫耀一下
 */
public class ShowOffActivity extends BaseActivity implements PermissionListener {
    private final static int REQUEST_CODE_READ = 100; // 请求码
    /**
     * Passed to the permission library; onSucceed and onFailed receive it but do not branch on it.
     */
    private final static int REQUEST_CODE_PERMISSIONS = 101;
    private final static int REQUEST_CODE_SHARE = 300;
    /**
     * 外部存储
     */
    private static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * The image file that onEventMainThread decodes into the share image.
     */
    public static String SCREENSHOT_PATH = EXTERNAL_STORAGE_PATH + "/ScreenshotUtil.png";
    private UMShareListener shareListener;
    private ShareAction shareAction;
    private UMImage shareImage;

    private Intent intent;
    private LinearLayout backLayout;
    private TextView titleText;
    private ImageView shareIcon;
    private TextView timeText;
    private TextView contentText;
    private TextView confirmButton;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Stays false until the screenshot event arrives; onShareButtonClick uses it to choose between
     * capturing and reopening the board.
     */
    private Boolean shared = false;

    /*返回的字符串*/
    private String responseJson = null;
    /*将字符串转为model*/
    private ShowModel showModel = null;
    /*上一个界面的Id传过来的orderId*/
    private String orderId = "";
    private String contentHtml = "";
    /**
     * Empty until a share succeeds, so the initial fetch sends an empty platform name;
     * shareListener sets it before reportRunnable sends it.
     */
    private String platformName = "";

    /**
     * Runs on a worker thread and stores the raw reply in responseJson before posting message 1,
     * so the handler reads the value written by this run.
     */
    Runnable fetchRunnable = new Runnable() {

        @Override
        public void run() {
            responseJson = BidCardApi.submitOrderRecollection(ApiUrls.getShareOrderUrl, orderId, platformName, AppState.token);
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    /**
     * The reply is ignored; message 2 closes the activity whatever the server answered.
     */
    Runnable reportRunnable = new Runnable() {

        @Override
        public void run() {
            BidCardApi.submitOrderRecollection(ApiUrls.shareSuccessUrl, orderId, platformName, AppState.token);
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }
    };

    /**
     * Created without a Looper, so it uses the looper of the thread that builds the activity, the
     * main thread, and its UI work runs there. The progress bar is hidden for every message,
     * including unknown what values, which do nothing else.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            progressbar.setVisibility(View.GONE);
            switch (msg.what) {
                case 1:
                    handleResponse();
                    break;
                case 2:
                    finish();
                    break;
            }
        }

        ;

    };

    /**
     * 创建设置的Intent
     *
     * @return
     */
    private Intent createSettingsIntent() {
        // FLAG_ACTIVITY_NEW_TASK is set on both branches. From API 9 the intent opens the app's
        // details page through a package: URI; below that it targets the settings component by
        // class name with the package as an extra.
        Intent intent = new Intent();
        // 2.3（sdk=9）以上，使用系统接口，提示用户
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            // 2.3以下，使用非正式接口，但仍然提示用户
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    getPackageName());
        }
        return intent;

    }

    /**
     * The dialog is shown first and configured afterwards through its chained setters. The first
     * button only dismisses it; the second opens the settings page from createSettingsIntent, then
     * dismisses it.
     */
    private void showPermissionDialog() {
        final MessageDialog2 dialog = new MessageDialog2(this);
        dialog.show();
        dialog.hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setContent("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setButton1Text("取消")
                .setButton2Text("确定");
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
                //使用设置得intent
                Intent intent = createSettingsIntent();
                startActivity(intent);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 权限拒绝回调
     */
    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        // The dialog appears only when a permission was denied permanently; after an ordinary
        // denial nothing happens and the user can tap share again to ask again.
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 弹窗提示用户如何去设置手机运行权限
            showPermissionDialog();
        }
    }

    //获取返回结果
    public void handleResponse() {
        // A null or empty reply gives the net_error2 toast and leaves the page unchanged.
        if (responseJson == null || (responseJson != null && "".equals(responseJson))) {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
        } else {
            try {
                showModel = new Gson().fromJson(responseJson, ShowModel.class);
            } catch (Exception e) {
                // On a parse failure showModel is not updated and the method returns before the
                // error code is checked.
                ToastUtil.showShortToast(this, getResources().getString(R.string.net_error3));
                return;
            }
            // Only the error code "0000" fills in the content; any other code shows the server's
            // errorMsg as a toast.
            if ("0000".equals(showModel.getErrorCode())) {
                showWinningContent();
            } else {
                ToastUtil.showShortToast(this, showModel.getErrorMsg());
            }
        }
    }

    public void showWinningContent() {
        // Server values are joined into the HTML as they are; for example, bidTimes 3 and
        // compensateAmount 12.5 read "第3次中标" and "共赚取赔付12.5元".
        contentHtml = "亲爱的<font color='#000000'>" + showModel.getData().getRealName() + "</font>:<br/><br/>" +
                "\t\t\t<font color='#EF4F4F'>恭喜您中标啦!</font><br/><br/>" +
                "\t\t\t感谢您对蓝鲸助手的信任!<br/><br/>" +
                "\t\t\t<font color='#EF4F4F'>您在" + showModel.getData().getOrderTime() + "首次下单,第" + showModel.getData().getBidTimes() + "次中标<br/>" +
                "\t\t\t赔付" + showModel.getData().getCompensateTimes() + "次,共赚取赔付" + showModel.getData().getCompensateAmount() + "元</font><br/><br/>" +
                "\t\t\t您运气爆棚,超过了<font color='#EF4F4F'>" + showModel.getData().getProbability() + "%</font>的小伙伴<br/><br/>" +
                "\t\t\t选择蓝鲸助手的人,运气都不差哦!";
        contentText.setText(Html.fromHtml(contentHtml));
        // Replaces the current date that onCreate showed with the server's addTime.
        timeText.setText(showModel.getData().getAddTime() + "\n" + "蓝鲸助手客服中心");
    }

    public void openShareBoard() {
        com.umeng.socialize.shareboard.ShareBoardConfig config = new ShareBoardConfig();
        // Gives the board items a circular background; the platforms and click handling come from
        // shareAction as built in onCreate.
        config.setMenuItemBackgroundShape(com.umeng.socialize.shareboard.ShareBoardConfig.BG_SHAPE_CIRCULAR);
        shareAction.open(config);
    }

    public void onShareButtonClick() {
        // Once a screenshot exists, later taps reuse shareImage without capturing again.
        if (shared) {
            openShareBoard();
        } else {
            // Only the two storage permissions are checked here; the request also asks for CAMERA,
            // and onSucceed does the capture once the library reports the grant.
            if (com.yanzhenjie.permission.AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ScrollView scrollView = (ScrollView) findViewById(R.id.srcoll_view);
                ScreenshotUtils.capture(this, scrollView);
            } else {
                com.yanzhenjie.permission.AndPermission.with(this).requestCode(REQUEST_CODE_PERMISSIONS).permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).send();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the share SDK so it can finish callbacks from the
        // platform apps it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the activity to the application's list; onDestroy removes it.
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_show_off);
        // Must run before the progress bar is used, since only that field is filled by
        // ButterKnife.
        ButterKnife.bind(this);
        // Needed to receive ShowTip events in onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        intent = getIntent();
        // Null when the extra is absent; the value is sent to the server as it is.
        orderId = intent.getStringExtra("orderId");
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        titleText = (TextView) findViewById(R.id.toorbar_txt_main_title);
        shareIcon = (ImageView) findViewById(R.id.share_ren);
        timeText = (TextView) findViewById(R.id.showoff_txt_time);
        contentText = (TextView) findViewById(R.id.showoff_txt_content);
        titleText.setText("炫耀一下");
        // A placeholder date until showWinningContent replaces it with the server's time.
        timeText.setText(DateUtils.getCurrentDate() + "\n" + "蓝鲸助手客服中心");
        confirmButton = (TextView) findViewById(R.id.btn);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareListener = new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // A favorite on WEIXIN_FAVORITE, matched by enum name, only gets a toast and is
                // never reported.
                if (platform.name().equals("WEIXIN_FAVORITE")) {
                    ToastUtil.showShortToast(ShowOffActivity.this, platform + " 收藏成功啦");
                } else {
                    // Platforms in this list get no toast, report or close; every other platform
                    // counts as a share.
                    if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                            && platform != SHARE_MEDIA.EMAIL
                            && platform != SHARE_MEDIA.FLICKR
                            && platform != SHARE_MEDIA.FOURSQUARE
                            && platform != SHARE_MEDIA.TUMBLR
                            && platform != SHARE_MEDIA.POCKET
                            && platform != SHARE_MEDIA.PINTEREST

                            && platform != SHARE_MEDIA.LINKEDIN
                            && platform != SHARE_MEDIA.INSTAGRAM
                            && platform != SHARE_MEDIA.GOOGLEPLUS
                            && platform != SHARE_MEDIA.YNOTE
                            && platform != SHARE_MEDIA.EVERNOTE) {
                        ToastUtil.showShortToast(ShowOffActivity.this, platform + " 分享成功啦");

                        // Only four platforms set a name; any other counted platform leaves
                        // platformName with its previous value.
                        if (platform.equals(SHARE_MEDIA.QQ)) {
                            platformName = "qq";
                        } else if (platform.equals(SHARE_MEDIA.QZONE)) {
                            platformName = "qzone";
                        } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                            platformName = "appmessage";
                        } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            platformName = "qzone";
                        }

                        // With a network the activity closes after the report; without one it
                        // closes at once, so a counted share always ends the page.
                        if (NetworkUtils2.isNetworkAvailable(ShowOffActivity.this)) {
                            Thread fetchThread = new Thread(reportRunnable);
                            fetchThread.start();
                        } else {
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Uses the same exclusion list as onResult; for the others a failure toast is
                // shown and the throwable's message is logged when one is present.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.LINKEDIN
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    ToastUtil.showShortToast(ShowOffActivity.this, platform + " 分享失败啦");
                    if (t != null) {
                        com.orhanobut.logger.Logger.d("throw", "throw:" + t.getMessage());
                    }
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // Shows a cancel toast for every platform, with no exclusion list.
                ToastUtil.showShortToast(ShowOffActivity.this, platform + " 分享取消了");
            }
        };

        // The board lists the four platforms; each click builds a new ShareAction that sends the
        // fixed text with shareImage to the chosen platform and reports through shareListener.
        shareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        ShareAction action = new ShareAction(ShowOffActivity.this).withText("中标啦")
                                .withMedia(shareImage)
                                .setPlatform(share_media)
                                .setCallback(shareListener);
                        action.share();
                    }
                });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareButtonClick();
            }
        });

        // The fetch starts only with a network. Otherwise a toast appears, the progress bar stays
        // hidden, and the page keeps its layout text.
        if (NetworkUtils2.isNetworkAvailable(this)) {
            progressbar.setVisibility(View.VISIBLE);
            Thread fetchThread = new Thread(fetchRunnable);
            fetchThread.start();
        } else {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error1));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the register call in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    //EventBus收到消息
    public void onEventMainThread(ShowTip tip) {
        // Events whose tip is anything other than "true" are ignored.
        if ("true".equals(tip.getTip())) {
            shared = true;
            // Reads the image from the fixed path, so the capture must have written it there
            // before this event is posted.
            Bitmap bitmap = BitmapFactory.decodeFile(SCREENSHOT_PATH);
            shareImage = new UMImage(this, bitmap);
            // The SCALE style tells the share SDK to compress the image by scaling it.
            shareImage.compressStyle = UMImage.CompressStyle.SCALE;
            shareIcon.setVisibility(View.VISIBLE);
            // Opens the board straight after the first capture, so the user does not need a second
            // tap.
            openShareBoard();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to the permission library with this activity as its PermissionListener listener.
        com.yanzhenjie.permission.AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        // Captures the scroll view when the library reports the grant, whatever the request code.
        ScrollView scrollView = (ScrollView) findViewById(R.id.srcoll_view);
        ScreenshotUtils.capture(this, scrollView);
    }


}
