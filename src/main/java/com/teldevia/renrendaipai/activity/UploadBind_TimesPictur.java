/*
 * Lets the user take a photo or pick one from the gallery, compresses it, previews it and uploads
 * the compressed file with the session token, then passes the server's returned data to a static
 * callback. Tapping the upload image view checks storage and camera permissions and opens a bottom
 * popup; its camera and album buttons start activities for result, and onActivityResult turns the
 * outcome into imagePath and compressedPath and enables the upload button. The button's request
 * callback starts uploadImage, which sends the file on a worker thread and stores responseJson. A
 * message to uploadHandler then moves control to the main thread, where handleUploadResponse
 * parses the reply and sets the button's success or failure state. An image must be chosen before
 * uploading, which is why the button stays disabled until then.
 */
package com.teldevia.renrendaipai.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.listener.TextCallback;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.bitmap.BitmapUtils;
import com.teldevia.renrendaipai.buttonstyle.requestbutton.ButtonStateController;
import com.teldevia.renrendaipai.buttonstyle.requestbutton.RequestButton;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.MultipartRequest;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements PermissionListener so AndPermission can hand the outcome of the permission request
 * back to onFailed and onSucceed below.
 */
public class UploadBind_TimesPictur extends BaseActivity implements View.OnClickListener, PermissionListener {

    private static final int REQUEST_CODE_PERMISSION_RETRY = 0x64;
    private static final int REQUEST_CODE_PERMISSION = 0x65;
    private static final int REQUEST_CODE_UNUSED_300 = 300;
    public static final int RESULT_TYPE_FILE = 1;
    public static final String PHOTO_PATH_EXTRA = "photo_path";
    private Intent pendingIntent;
    private String pendingFileName;

    @BindView(R.id.img_z)
    ImageView imgZ;
    @BindView(R.id.img_d)
    ImageView imgD;

    private Intent watchIntent;
    private LinearLayout backLayout;//返回布局
    private TextView titleView;//标题
    private ImageView uploadImageView;//上传图片控件
    private RequestButton uploadButton;//上传图片按钮
    private PopupWindow popupWindow;//pop
    /**
     * Set only by gallery results; camera results never touch it.
     */
    private Uri selectedUri;
    private uploadpicModel uploadModel = null;//解析的数据
    /**
     * Written on the upload thread and read on the main thread only after uploadHandler receives
     * its message, so the message is what orders the write before the read.
     */
    private String responseJson = null;
    private ProgressDialog progressDialog = null;//提示器
    /**
     * Holds the full path of the source image: openCamera sets it before the camera starts, and a
     * gallery result replaces it with the resolved path.
     */
    private String imagePath;

    //压缩后的图片路径与文件后缀
    private String compressedPath = null;
    /**
     * Taken from imagePath and keeps the dot, e.g. "/x/pic.jpg" gives ".jpg".
     */
    private String fileSuffix = null;

    //上传结果回调接口
    private static TextCallback uploadListener;

    /**
     * Request codes that let onActivityResult tell gallery results from camera results; only the
     * gallery code gets special handling there.
     */
    public static final int REQUEST_CODE_ALBUM = 2;
    public static final int REQUEST_CODE_CAMERA = 200;
    private static final String TAG = "SelectPicActivity";


    /**
     * 打开app详情设置
     */
    private Intent createAppSettingsIntent() {
        // The new-task flag lets the settings screen open as its own task.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two checks together cover every SDK level, so exactly one branch fills the intent:
        // newer systems open the app-details screen for this package through a "package:" URI, and
        // older ones use the legacy settings activity with the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }

    /**
     * 根据相册的URI或得新的真实路径
     *
     * @param context 上下文
     * @param uri     相册返回的uri
     * @return 真实的路径
     */
    public static String getRealPathFromUri(final Context context, final Uri uri) {
        // Returns null for a null URI; any scheme other than none, file or content also returns
        // null.
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        // A URI without a scheme is treated as a plain file path.
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For content URIs the path is read from the DATA column of the first row; it stays
            // null if the cursor is null, empty or lacks that column.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);

            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }


    //初始化PopupWindow界面的按钮
    private void initPopupButtons(View layout) {
        // All three popup buttons send their clicks to this activity's onClick, which tells them
        // apart by view id.
        Button cameraBtn = (Button) layout.findViewById(R.id.cameraBtn);
        Button albumsBtn = (Button) layout.findViewById(R.id.albumsBtn);
        Button cancelBtn = (Button) layout.findViewById(R.id.cancelBtn);

        cameraBtn.setOnClickListener(UploadBind_TimesPictur.this);
        albumsBtn.setOnClickListener(UploadBind_TimesPictur.this);
        cancelBtn.setOnClickListener(UploadBind_TimesPictur.this);
    }

    /**
     * 相册
     */
    private void openAlbum() {
        Intent i = new Intent();
        // Picks from external image storage; the result comes back with REQUEST_CODE_ALBUM and is
        // resolved to a path in onActivityResult.
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        i.setAction(Intent.ACTION_PICK);
        startActivityForResult(i, REQUEST_CODE_ALBUM);
    }

    /**
     * 设置回调接口
     *
     * @param listener
     */
    public static void setUploadListener(TextCallback listener) {
        // A null listener is ignored, so the earlier one stays in place. The field is static and
        // outlives each activity instance, and on every successful upload handleUploadResponse
        // calls it with the returned data.
        if (listener != null) {
            uploadListener = listener;
        }
    }

    /**
     * 拒绝权限后回调的一个方法
     *
     * @param permissions
     */
    @Override
    public void onFailed(int requestCode, List<String> permissions) {
        // 检测是否有拒绝不再询问：
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // 用自定义的提示语。
            showPermissionDialog();
        }
    }

    /**
     * Shown when some permission was refused with no further prompts. The first button only
     * dismisses the dialog; the second also opens this app's details settings.
     */
    private void showPermissionDialog() {
        final MessageDialog2 messageDialog = new MessageDialog2(this);
        messageDialog.show();
        messageDialog.setTopImage(getResources().getDrawable(R.mipmap.top_img_tips)).
                hideTitle().setContent("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用!").
                setButton1Text("取消").
                setButton2Text("确定");
        messageDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
                // Built by createAppSettingsIntent, which adds the new-task flag and the package
                // URI.
                Intent intent = createAppSettingsIntent();
                startActivity(intent);
            }
        });
    }

    /**
     * 拍照
     */
    private void openCamera() {
        String path;
        String imageName;
        String state = Environment.getExternalStorageState();
        // The photo is written to external storage, so with no mounted storage the camera isn't
        // launched and only a toast is shown.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // An app-specific pictures folder.
            path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            // The name comes from the current time to the second, so two photos taken in the same
            // second get the same file name.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String timeStamp = simpleDateFormat.format(new Date());
            // The leading slash doesn't change the result: File(parent, "/name") still resolves
            // under the parent folder.
            imageName = "/" + timeStamp + ".jpg";
            File outFile = new File(path, imageName);
            // Recorded before the camera starts because onActivityResult reads imagePath for
            // camera results, and no path comes back in the result intent.
            imagePath = outFile.getAbsolutePath();
            // The camera app gets a content URI from FileProvider instead of a raw file path; the
            // authority string must match the provider declared for this app.
            Uri contentUri = FileProvider.getUriForFile(this, "com.teldevia.renrendaipai.fileprovider", outFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Lets the receiving camera app access the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            ToastUtil.showShortToast(this, "内存卡不存在！");
        }
    }

    /**
     * Must run after setContentView and ButterKnife.bind, since it uses both the layout views and
     * the injected imgZ and imgD.
     */
    public void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        titleView = (TextView) findViewById(R.id.toorbar_txt_main_title);
        uploadImageView = (ImageView) findViewById(R.id.select_img_upload_piture);
        uploadButton = (RequestButton) findViewById(R.id.btn_uploadpicture);

        titleView.setText(R.string.preview_picture);

        //点击查看大图展示
        imgZ.setOnClickListener(this);
        imgD.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        uploadImageView.setOnClickListener(this);//上传图片事件
        // The disabled state and background here are reversed in onActivityResult once a valid
        // image is loaded.
        uploadButton.setBackgroundResource(R.drawable.bg1);

        Glide.with(UploadBind_TimesPictur.this).load(ApiUrls.yangli4ImageUrl).into(imgZ);
        Glide.with(UploadBind_TimesPictur.this).load(ApiUrls.yangli3ImageUrl).into(imgD);

        uploadButton.setEnabled(false);
        // The button drives the upload through this callback: reset() starts uploadImage, and
        // setActive reports the outcome, closing the screen two seconds after a success.
        uploadButton.setOnRequestCallback(new ButtonStateController() {

            @Override
            public void setActive(boolean b) {
                if (b) {
                    ToastUtil.showShortToast(UploadBind_TimesPictur.this, "上传成功");

                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            finish();
                            timer.cancel();
                        }
                    };
                    // finish() is called from the Timer's own thread after 2000 ms.
                    timer.schedule(task, 2000);
                } else {
                    ToastUtil.showShortToast(UploadBind_TimesPictur.this, "上传失败");
                }
            }

            @Override
            public void reset() {
                uploadImage();//上传图片
            }


            @Override
            public boolean isActive() {
                // Always reports active.
                return true;
            }
        });

    }

    /**
     * 通过http的方式上传图片
     */
    public void uploadImage() {

        // With no network, no thread is started and only a toast is shown.
        if (NetworkUtils2.isNetworkAvailable(UploadBind_TimesPictur.this)) {
            //创建一个新线程上传图片,避免UI线程阻塞
            new Thread(uploadRunnable).start();
        } else {
            ToastUtil.showShortToast(UploadBind_TimesPictur.this, getResources().getString(R.string.net_error2));
        }
    }

    //联网线程
    Runnable uploadRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                // Runs off the main thread and reads compressedPath, which onActivityResult sets;
                // the file goes in the "fileName" part next to the "token" parameter.
                MultipartRequest request = new MultipartRequest(ApiUrls.uploadBidUrl);
                request.addFile("fileName", new File(compressedPath));
                request.addParam("token", AppState.token);
                byte[] b = request.send();
                // The bytes are decoded with the platform's default charset.
                responseJson = new String(b);

            } catch (Exception e) {
                // Any failure clears the reply, so handleUploadResponse reports the attempt as
                // failed.
                responseJson = null;
            }
            //响应数据得到之后,发送到Handler进行处理
            Message rspmsg = new Message();
            // The handler doesn't check what, so this value doesn't change how the message is
            // handled.
            rspmsg.what = 2;
            // Hands control to the main thread, where the UI can be updated.
            uploadHandler.sendMessage(rspmsg);
        }
    };
    //处理UI的显示
    Handler uploadHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that creates the activity, so
        // this runs on the main thread.
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            handleUploadResponse();
        }

    };

    /**
     * 解析服务器返回的json
     */
    public void handleUploadResponse() {
        try {
            // A reply that isn't valid JSON ends here with a toast and the button marked failed.
            uploadModel = new Gson().fromJson(responseJson, uploadpicModel.class);
        } catch (Exception e) {
            uploadButton.requestFailed();
            ToastUtil.showShortToast(UploadBind_TimesPictur.this, getResources().getString(R.string.net_error3));
            return;
        }

        if (responseJson != null && uploadModel != null) {
            // An error code of "0000" counts as success: the button shows success and the listener
            // gets the returned data. Any other code shows failure with the server's message.
            if ("0000".equals(uploadModel.getErrorCode())) {
                uploadButton.requestSuccess();
                uploadListener.onTextChanged(uploadModel.getData());
            } else {
                uploadButton.requestFailed();
                ToastUtil.showShortToast(UploadBind_TimesPictur.this, uploadModel.getErrorMsg());
            }
        } else {
            uploadButton.requestFailed();
            ToastUtil.showShortToast(UploadBind_TimesPictur.this, getResources().getString(R.string.net_error2));
        }
    }

    /**
     * 显示PopupWindow
     */
    public void showPopupWindow() {
        // The popup is built once and reused, so its buttons are wired only on the first call.
        if (popupWindow == null) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(UploadBind_TimesPictur.this);
            final View layout =
                    mLayoutInflater.inflate(R.layout.select_photo_from_pop, null);

            // Width comes from AppConstants.IMAGE_MAX_WIDTH, and height wraps the content.
            popupWindow = new PopupWindow(layout,
                    AppConstants.IMAGE_MAX_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.setAnimationStyle(R.style.PushDialogAnimation);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);

            // A background drawable is set together with outside-touchable so that a tap outside
            // the popup dismisses it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //点击其他地方消失
            popupWindow.setOutsideTouchable(true);
            //作用为：PopupWindow消失时，背景设置回原来的透明度
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the window alpha that showPopupWindow dims after showing the popup.
                    WindowAlphaUtil.resetWindowAlpha(UploadBind_TimesPictur.this);
                }
            });
            initPopupButtons(layout);

            popupWindow.setContentView(layout);
            // Each show is followed by a matching VdsAgent.showAtLocation call with the same
            // anchor and gravity.
            popupWindow.showAtLocation(uploadImageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(popupWindow, uploadImageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            popupWindow.showAtLocation(uploadImageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(popupWindow, uploadImageView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        //设置背景变暗
        WindowAlphaUtil.dimWindow(UploadBind_TimesPictur.this);

    }

    /**
     * activity 结果的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    //选择图片之后,监听的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only gallery results are resolved here; camera results rely on the imagePath that
        // openCamera stored before launching.
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) {
            selectedUri = data.getData();
            if (selectedUri != null) {
                imagePath = getRealPathFromUri(this, selectedUri);
            } else {
                ToastUtil.showShortToast(this, "选择图片文件出错");
                return;
            }
        }

        // Any OK result, from the camera or the gallery, is compressed and previewed. A cancelled
        // result leaves the earlier image and button state as they were.
        if (resultCode == RESULT_OK) {
            try {
                // The compressed copy's path is what uploadRunnable sends; imagePath itself is
                // only used for the suffix and the preview.
                compressedPath = BitmapUtils.saveBitmapToFolder(imagePath);
                // A null imagePath (for example, a content URI with no DATA column) throws here,
                // and the catch below shows a toast while the button stays disabled.
                int dotIndex = imagePath.lastIndexOf(".");
                fileSuffix = dotIndex >= 0 ? imagePath.substring(dotIndex, imagePath.length()) : "";
                Glide.with(UploadBind_TimesPictur.this).load(imagePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(uploadImageView);
                // The upload becomes possible only once an image has loaded.
                uploadButton.setEnabled(true);
                uploadButton.setBackgroundResource(R.drawable.bg);
            } catch (NullPointerException e) {
                ToastUtil.showShortToast(UploadBind_TimesPictur.this, "请选择有效图片");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 点击事件
     *
     * @param v 视图
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        // Every click is reported to VdsAgent before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The popup is dismissed before another activity starts, and its dismiss listener
            // restores the window alpha.
            case R.id.albumsBtn:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                openAlbum();
                break;
            case R.id.btn_uploadpicture://上传图片按钮触发
                // Starting the button's request leads to the upload through its callback's
                // reset().
                uploadButton.startRequest();
                break;
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.cameraBtn:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                openCamera();
                break;
            case R.id.cancelBtn:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.select_img_upload_piture:
                // All three permissions are needed before the popup is shown; otherwise they are
                // requested, and the outcome comes back through onRequestPermissionsResult.
                if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    showPopupWindow();
                } else {
                    AndPermission.with(this).requestCode(REQUEST_CODE_PERMISSION).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).send();
                }
                break;
            case R.id.img_z:
                //查看样例大图
                watchIntent = new Intent(UploadBind_TimesPictur.this, WatchImagePhotoview.class);
                // Both sample images open the same viewer with the same position value and differ
                // only in pic_url.
                watchIntent.putExtra("position", 6);
                watchIntent.putExtra("pic_url", ApiUrls.yangli4ImageUrl);
                startActivity(watchIntent);
                break;
            case R.id.img_d:
                //查看样例大图
                watchIntent = new Intent(UploadBind_TimesPictur.this, WatchImagePhotoview.class);
                watchIntent.putExtra("position", 6);
                watchIntent.putExtra("pic_url", ApiUrls.yangli3ImageUrl);
                startActivity(watchIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 生命周期  onCreate()方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the application's activity list here and removed again in onDestroy.
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.upload_bind_timespicture);
        // Binding has to come before initViews, because initViews sets listeners and loads images
        // into imgZ and imgD.
        ButterKnife.bind(this);
        initViews();
    }


    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // AndPermission matches the result to the request and calls back x or C on this activity
        // as the PermissionListener.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 把结果交个PermissionListener去处理。
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Shows the photo-source popup; it doesn't check the request code.
     */
    @Override
    public void onSucceed(int requestCode, List<String> permissions) {
        showPopupWindow();
    }
}
