/*
 * Lets the user take a photo with the camera or pick one from the album, previews it, compresses a
 * copy and uploads that copy as a multipart request together with the session token. Tapping the
 * picture checks the storage and camera permissions, requesting them through AndPermission when
 * missing, whose onSucceed and onFailed callbacks either open the camera/album popup or explain
 * the denial. onActivityResult fills imagePath and compressedPath and enables the upload button.
 * The button's registered callback reset() calls startUpload, which runs uploadTask on a
 * background thread. That task leaves the raw reply in the shared responseBody field and posts to
 * uploadHandler, which parses it on the main thread and reports success or failure back to the
 * button.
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
 * @Description: 上传绑定图片
 */
public class UploadBindPictur extends BaseActivity implements View.OnClickListener, PermissionListener {
    private static final int REQUEST_CODE_STORAGE = 100;
    /**
     * Request code given to AndPermission when onClick asks for storage and camera permissions
     * together.
     */
    private static final int REQUEST_CODE_PERMISSION = 101;
    private static final int REQUEST_CODE_SETTINGS = 300;
    public static final int TYPE_CAMERA = 1;
    /**
     * Request code for the album picker; onActivityResult uses it to resolve the returned URI into
     * imagePath.
     */
    public final static int REQUEST_CODE_PICK_IMAGE = 2;
    public static final String EXTRA_PHOTO_PATH = "photo_path";
    private final static String LOG_TAG = "SelectPicActivity";
    /**
     * Request code for the camera; its result carries no path, so handling relies on imagePath
     * having been set in openCamera before launch.
     */
    public final static int REQUEST_CODE_CAMERA = 200;

    private LinearLayout backLayout;
    private TextView titleView;
    private ImageView pictureView;
    private RequestButton uploadButton;
    private uploadpicModel uploadResult = null;
    private Intent launchIntent;
    private PopupWindow popupWindow;
    /**
     * Album result only, since openCamera declares its own local URI of the same name.
     */
    private Uri imageUri;
    /**
     * Absolute path of the chosen or captured image, used for the preview, the suffix and
     * compression; null when an album URI cannot be resolved.
     */
    private String imagePath;
    private String picturePath;
    /**
     * Written by the upload thread and read on the main thread in handleUploadResponse after
     * uploadHandler receives the message posted by uploadTask.
     */
    private String responseBody = null;
    private ProgressDialog progressDialog = null;
    /**
     * Path of the compressed copy from BitmapUtils.saveBitmapToFolder; this file, not imagePath,
     * is uploaded.
     */
    private String compressedPath = null;
    /**
     * Extension including the dot, e.g. "/pics/photo.jpg" gives ".jpg".
     */
    private String fileSuffix = null;

    /**
     * Builds an intent to this app's system details page so denied permissions can be granted by
     * hand; API 9 and above use ACTION_APPLICATION_DETAILS_SETTINGS with a package URI, older
     * levels use the InstalledAppDetails activity, so every API level gets an action.
     */
    private Intent createAppSettingsIntent() {
        Intent intent = new Intent();
        // NEW_TASK is added so the settings screen can be started from the dialog callback as its
        // own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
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
     * 根据uri获取绝对路径
     */
    public static String getRealPathFromUri(final Context context, final Uri uri) {
        // A null URI yields null instead of throwing.
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * All three popup buttons report to this activity's onClick, which tells them apart by view
     * id.
     */
    private void bindPopupButtons(View target) {
        Button cameraBtn = (Button) target.findViewById(R.id.cameraBtn);
        Button albumsBtn = (Button) target.findViewById(R.id.albumsBtn);
        Button cancelBtn = (Button) target.findViewById(R.id.cancelBtn);
        cameraBtn.setOnClickListener(this);
        albumsBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * Opens the external image store for picking; the result returns under
     * REQUEST_CODE_PICK_IMAGE.
     */
    private void openAlbum() {
        Intent intent = new Intent();
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Sample images filled by the generated binding in onCreate; initViews uses them, so binding
     * must happen first.
     */
    @BindView(R.id.img_z)
    ImageView imgZ;
    @BindView(R.id.img_d)
    ImageView imgD;
    /**
     * Reused for both sample-image viewers.
     */
    private Intent watchIntent;

    /**
     * Shown only after permissions were permanently denied; the first button just closes it, the
     * second also opens the app settings page.
     */
    private void showPermissionDialog() {
        MessageDialog2 dialog = new MessageDialog2(this);
        dialog.show();
        // The content is set after show(), on the already visible dialog.
        dialog.setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .hideTitle()
                .setContent("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用!")
                .setButton1Text("取消").setButton2Text("确定");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) dialog.dismiss();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null) dialog.dismiss();
                Intent intent = createAppSettingsIntent();
                startActivity(intent);
            }
        });
    }

    /**
     * Creates a file in the app's external Pictures folder and has the camera write into it. The
     * path is stored in imagePath before launching because the camera result reports none. When
     * storage is not mounted only a toast is shown.
     */
    private void openCamera() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File externalFilesDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String path = externalFilesDirectory.getAbsolutePath();
            // Gives names like a 14-digit timestamp plus ".jpg", so two shots within one second
            // share a file.
            SimpleDateFormat t = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String photoName = "/" + t.format(new Date()) + ".jpg";
            File file = new File(path, photoName);
            imagePath = file.getAbsolutePath();
            // The FileProvider authority must match the provider declared for this package, or
            // getUriForFile throws.
            Uri imageUri = FileProvider.getUriForFile(this, "com.teldevia.renrendaipai.fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Lets the camera app open the content URI that it is asked to write.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);

        } else {
            ToastUtil.showShortToast(UploadBindPictur.this, "内存卡不存在！");
        }
    }

    /**
     * The dialog appears only for permanent denial; after an ordinary denial nothing happens and
     * tapping the picture asks again.
     */
    @Override
    public void onFailed(int requestCode, List<String> perms) {
        if (AndPermission.hasAlwaysDeniedPermission(this, perms)) {
            showPermissionDialog();
        }
    }

    /**
     * Must run after ButterKnife.bind because it touches imgZ and imgD. The upload button starts
     * disabled with the bg1 background and is enabled in onActivityResult once a picture exists.
     */
    public void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.toorbar_layout_main_back);
        titleView = (TextView) findViewById(R.id.toorbar_txt_main_title);
        pictureView = (ImageView) findViewById(R.id.select_img_upload_piture);
        uploadButton = (RequestButton) findViewById(R.id.btn_uploadpicture);
        titleView.setText(R.string.preview_picture);
        imgZ.setOnClickListener(this);
        imgD.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        pictureView.setOnClickListener(this);
        uploadButton.setBackgroundResource(R.drawable.bg1);
        Glide.with(UploadBindPictur.this).load(ApiUrls.yangliImageUrl).into(imgZ);
        Glide.with(UploadBindPictur.this).load(ApiUrls.yangli2ImageUrl).into(imgD);
        //设置上传按钮不能点击
        uploadButton.setEnabled(false);
        // isActive always reports true; setActive receives the outcome reported by
        // handleUploadResponse; reset is where the actual upload starts.
        uploadButton.setOnRequestCallback(new ButtonStateController() {
            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public void setActive(boolean success) {
                if (success) {
                    ToastUtil.showShortToast(UploadBindPictur.this, "上传成功");
                    // On success, finish is scheduled 2000 ms later on the Timer's own thread
                    // rather than called at once.
                    final Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            //延时关闭页面
                            finish();
                            timer.cancel();
                        }
                    };
                    timer.schedule(timerTask, 2000);
                } else {
                    ToastUtil.showShortToast(UploadBindPictur.this, "上传失败");
                }
            }

            @Override
            public void reset() {
                startUpload();
            }
        });
    }

    /**
     * Checks connectivity first so no thread is started while offline; the network call itself
     * stays off the main thread.
     */
    public void startUpload() {
        if (NetworkUtils2.isNetworkAvailable(this)) {
            new Thread(uploadTask).start();
        } else {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
        }
    }

    /**
     * Sends compressedPath under the field "fileName" plus the token to uploadBidUrl and decodes
     * the reply with the platform default charset. Any exception clears responseBody and still
     * posts, so the handler reports the failure to the button.
     */
    Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            try {
                MultipartRequest multipartRequest = new MultipartRequest(ApiUrls.uploadBidUrl);
                File file = new File(compressedPath);
                multipartRequest.addFile("fileName", file);
                multipartRequest.addParam("token", AppState.token);
                byte[] bytes = multipartRequest.execute();
                responseBody = new String(bytes);
            } catch (Exception e) {
                responseBody = null;
            }
            Message msg = new Message();
            // The handler does not check what, so any posted message triggers response handling.
            msg.what = 2;
            uploadHandler.sendMessage(msg);
        }
    };

    /**
     * Created during activity construction on the main thread, so it runs handleMessage there and
     * may touch views.
     */
    Handler uploadHandler = new Handler() {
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
     * Parses responseBody into uploadpicModel; a parse error shows a toast and calls
     * requestFailed. Error code "0000" calls requestSuccess and stores getData() in
     * AppState.lastLoginTime. Any other code calls requestFailed with the server's message. A null
     * body, which Gson turns into a null result, is reported as a network error.
     */
    public void handleUploadResponse() {
        try {
            Gson gson = new Gson();
            uploadResult = gson.fromJson(responseBody, uploadpicModel.class);
        } catch (Exception e) {
            uploadButton.requestFailed();
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error3));
            return;
        }
        if (responseBody != null && uploadResult != null) {
            if ("0000".equals(uploadResult.getErrorCode())) {
                uploadButton.requestSuccess();
                AppState.lastLoginTime = uploadResult.getData();
            } else {
                uploadButton.requestFailed();
                ToastUtil.showShortToast(UploadBindPictur.this, uploadResult.getErrorMsg());
            }
        } else {
            uploadButton.requestFailed();
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
        }
    }

    /**
     * The popup is built once and reused on later taps; each show dims the window, and the dismiss
     * listener restores its alpha.
     */
    public void showPhotoPopup() {
        if (popupWindow == null) {
            // 一个自定义的布局，作为显示的内容
            View contentView = LayoutInflater.from(this).inflate(R.layout.select_photo_from_pop, null);
            popupWindow = new PopupWindow(contentView, AppConstants.IMAGE_MAX_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PushDialogAnimation);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            // A background drawable is set so that touches outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(UploadBindPictur.this);
                }
            });
            bindPopupButtons(contentView);
            popupWindow.setContentView(contentView);
            popupWindow.showAtLocation(pictureView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Reports the same show call to the GrowingIO agent, which is needed for its tracking
            // because the popup is shown directly.
            VdsAgent.showAtLocation(popupWindow, pictureView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            popupWindow.showAtLocation(pictureView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(popupWindow, pictureView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.dimWindow(this);
    }

    /**
     * Any RESULT_OK continues to compression and preview: for the album the path is resolved from
     * the URI first, while for the camera imagePath was already set in openCamera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            imageUri = data.getData();
            if (imageUri == null) {
                ToastUtil.showShortToast(this, "选择图片文件出错");
                return;
            }
            imagePath = getRealPathFromUri(this, imageUri);
        }
        if (resultCode == RESULT_OK) {
            try {
                // Compression runs before the suffix and preview, so a null imagePath fails here
                // before any field changes except compressedPath's assignment.
                compressedPath = BitmapUtils.saveBitmapToFolder(imagePath);
                int dotIndex = imagePath.lastIndexOf(".");
                //获取后缀名
                fileSuffix = dotIndex >= 0 ? imagePath.substring(dotIndex, imagePath.length()) : "";
                // 加载图片
                Glide.with(this).load(imagePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(pictureView);
                // The upload becomes possible only after a picture was loaded without error.
                uploadButton.setEnabled(true);
                uploadButton.setBackgroundResource(R.drawable.bg);
            } catch (NullPointerException e) {
                ToastUtil.showShortToast(this, "请选择有效图片");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports every click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.img_z:
                watchIntent = new Intent(this, WatchImagePhotoview.class);
                // Both sample images open the same viewer and differ only in pic_url.
                watchIntent.putExtra("position", 6);
                watchIntent.putExtra("pic_url", ApiUrls.yangliImageUrl);
                startActivity(watchIntent);
                break;
            case R.id.img_d:
                watchIntent = new Intent(this, WatchImagePhotoview.class);
                watchIntent.putExtra("position", 6);
                watchIntent.putExtra("pic_url", ApiUrls.yangli2ImageUrl);
                startActivity(watchIntent);
                break;
            case R.id.select_img_upload_piture:
                // With all three permissions held, the popup opens directly; otherwise the request
                // result returns via onRequestPermissionsResult to onSucceed or onFailed.
                if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    showPhotoPopup();
                } else {
                    AndPermission.with(this)
                            .requestCode(REQUEST_CODE_PERMISSION)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .send();
                }
                break;
            case R.id.btn_uploadpicture:
                // Hands control to the RequestButton, whose callback in initViews starts the
                // upload.
                uploadButton.startRequest();
                break;
            case R.id.cameraBtn: {
                // The popup is dismissed before the camera or album opens so it is not still shown
                // on return.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                openCamera();
                break;
            }
            case R.id.albumsBtn: {
                // 关闭popup
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // 打开相册
                openAlbum();
                break;
            }

            case R.id.cancelBtn: {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Registers with the application's activity list, sets the layout, binds the annotated views,
     * then wires the views; binding has to come before initViews.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.upload_bind_picture);
        ButterKnife.bind(UploadBindPictur.this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps the application's activity list in step with onCreate.
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets AndPermission turn the system result into onSucceed or onFailed on this listener.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onSucceed(int requestCode, List<String> perms) {
        // Any successful request opens the photo popup, whatever its request code.
        showPhotoPopup();
    }
}
