/*
 * Lets the user photograph or pick an image of a bid document, and optionally a second image of
 * its bid time, uploads each image to the server, and then sends the bid image's URL for OCR
 * recognition. Tapping an upload area sets uploadType, checks permissions and opens the source
 * popup. The chosen image path comes back in onActivityResult, is compressed and is uploaded on a
 * worker thread, and handler passes the reply to handleUploadResponse, which stores the returned
 * URL in bidUrl or bidTimeUrl. Submit posts bidUrl with pictureType, and handleOcrResult forwards
 * the result and both URLs to OcrBidResultActivity.
 */
package com.teldevia.renrendaipai.activity.ocr_upload;

import android.Manifest;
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
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.picter.SeePicterActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.ConfirmDialog;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.event.FinishFlag;
import com.teldevia.renrendaipai.model.OcrResult;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.permission.PermissionDialog;
import com.teldevia.renrendaipai.permission.PermissionDialogs;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.bitmap.BitmapUtils;
import com.teldevia.renrendaipai.utils.MultipartRequest;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Description:这是一个 扫描上传图片
 */

public class OcrAddBidActivity extends BaseActivity implements PermissionListener, View.OnClickListener {
    /**
     * Tag on every OCR request so that onDestroy can cancel any request still pending with
     * cancelAll.
     */
    private static final String TAG = "OcrAddBidActivity";
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.lay_uploadbid)
    RelativeLayout lay_uploadbid;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.img_uploadbid)
    ImageView imgUploadbid;
    @BindView(R.id.img_bidurl)
    ImageView imgBidurl;
    @BindView(R.id.img_go)
    ImageView imgGo;
    @BindView(R.id.img_go1)
    ImageView imgGo1;
    @BindView(R.id.lay_bid_example)
    RelativeLayout layBidExample;
    @BindView(R.id.lay_upload_bidtime)
    RelativeLayout lay_upload_bidtime;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.img_upload_bidtime)
    ImageView imgUploadBidtime;
    @BindView(R.id.img_bidtimeurl)
    ImageView imgBidtimeurl;
    @BindView(R.id.lay_bidtimes_example)
    RelativeLayout layBidtimesExample;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Holds the launching intent first, so initView can read addType and eventType from it, and is
     * then overwritten by each outgoing intent.
     */
    private Intent intent;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Read from the launch extras and passed on unchanged to OcrBidResultActivity, together with
     * eventType.
     */
    private String addType = "";
    private int eventType = 0;
    /**
     * 标书
     */
    public static final int TYPE_BID = 1;
    /**
     * 标定时间
     */
    public static final int TYPE_BID_TIME = 2;
    /**
     * 上传标书照片类型
     */
    private int pictureType = 1;
    /**
     * 上传照片类型
     */
    private int uploadType = 1;
    /**
     * uploadType as it was when the current upload started
     */
    private int uploadingType = 1;
    /**
     * 标书url
     */
    private String bidUrl;
    /**
     * 标书时间图片url
     */
    private String bidTimeUrl;
    @BindView(R.id.radio_D)
    RadioButton radioD;
    @BindView(R.id.radio_Z)
    RadioButton radioZ;
    /**
     * radio_D sets pictureType to 1 and radio_Z sets it to 2. That value is sent as bidType in the
     * OCR request.
     */
    @BindView(R.id.radiogroup_times)
    RadioGroup radiogroupTimes;

    /**
     * Built lazily on the first showPopupWindow call and then reused for every later display.
     */
    private PopupWindow popupWindow;
    /**
     * Request code passed to AndPermission. onSucceed and onFailed do not look at it.
     */
    private static final int REQUEST_CODE_PERMISSION = 101;
    private static final int REQUEST_CODE_SETTING = 100;
    /**
     * uploadResponse is written by the upload worker thread and read, along with uploadResult, on
     * the main thread after handler receives the message.
     */
    private uploadpicModel uploadResult = null;
    private String uploadResponse = null;

    /**
     * onActivityResult does not check this code. Any RESULT_OK that is not a gallery pick falls
     * through to reuse the imagePath set by openCamera.
     */
    public static final int REQUEST_CAMERA = 200;
    /**
     * Target file for the camera, set before the camera is launched, or the path resolved from a
     * gallery URI in onActivityResult.
     */
    private String imagePath;
    private Uri imageUri;
    /**
     * The file that is actually uploaded: the compressed copy, or imagePath itself if compression
     * returned an empty path.
     */
    private String compressedPath = null;
    /**
     * Holds the suffix including the dot, for example ".jpg" for a path ending in "a.jpg".
     */
    private String fileExtension = null;
    private static final int REQUEST_CODE_CROP = 300;
    /**
     * Permission explanation dialog, shown while the system request runs and dismissed in both
     * onSucceed and onFailed.
     */
    private PermissionDialog permissionDialog = null;

    /**
     * Builds an intent that opens this app's system details page. On API 9 and above it uses the
     * details-settings action with a package URI. Below that it targets the InstalledAppDetails
     * component directly, with the package name as an extra. NEW_TASK is added so the page opens
     * in its own task.
     */
    private Intent createAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
        } else if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }

    /**
     * 上传图片后显示服务器返回结果
     */
    Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                MultipartRequest request = new MultipartRequest(ApiUrls.uploadBidUrl);
                // compressedPath must already be set by onActivityResult before this thread
                // starts.
                request.addFile("fileName", new File(compressedPath));
                request.addParam("token", AppState.token);
                byte[] result = request.execute();
                // Decodes the bytes with the platform default charset.
                uploadResponse = new String(result);
            } catch (Exception e) {
                uploadResponse = null;
                handler.sendEmptyMessage(2);
                return;
            }
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    };
    /**
     * 上传图片的handler
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressbar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(progressbar, View.GONE);
            handleUploadResponse();
        }
    };

    public static String getPathFromUri(final Context context, final Uri uri) {
        if (uri == null) {
            return null;
        }
        String data = null;
        String sheme = uri.getScheme();
        if (sheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(sheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(sheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(ImageColumns.DATA);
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
     * Sends the camera, album and cancel buttons of the popup to this activity's onClick.
     */
    private void bindPopupClicks(View popupview) {
        Button btn_camera = (Button) popupview.findViewById(R.id.cameraBtn);
        Button btn_albums = (Button) popupview.findViewById(R.id.albumsBtn);
        Button bt_cancele = (Button) popupview.findViewById(R.id.cancelBtn);
        btn_camera.setOnClickListener(this);
        btn_albums.setOnClickListener(this);
        bt_cancele.setOnClickListener(this);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound title view and radio group. It
     * also registers for EventBus, which onDestroy undoes.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        toorbarTxtMainTitle.setText("上传标书");
        intent = getIntent();
        addType = intent.getStringExtra("addType");
        eventType = intent.getIntExtra("eventType", 0);
        // pictureType stays at its default of 1 until the user changes the selection.
        radiogroupTimes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                switch (checkedId) {
                    case R.id.radio_D:
                        pictureType = 1;
                        break;
                    case R.id.radio_Z:
                        pictureType = 2;
                        break;
                }
            }
        });
    }

    /**
     * Uses the literal request code 2, which onActivityResult checks to tell a gallery pick from a
     * camera capture.
     */
    private void openAlbum() {
        Intent intent1 = new Intent();
        intent1.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent1.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent1, 2);
    }

    /**
     * A null response does nothing, and the progress bar is already hidden by then. Codes "0000"
     * and "4106" forward the result with the selected pictureType. "4107" keeps the images and
     * shows the retry dialog. Any other code, or an exception while building the intent, forwards
     * the result with the type forced to 2. The extra key is spelled "picturType".
     */
    private void handleOcrResult(OcrResult ocrResult) {
        if (ocrResult != null) {
            try {
                if ("0000".equals(ocrResult.getErrorCode())) {
                    intent = new Intent(this, OcrBidResultActivity.class);
                    intent.putExtra("OcrResult", ocrResult);
                    intent.putExtra("addType", addType);
                    intent.putExtra("eventType", eventType);
                    intent.putExtra("picturType", pictureType);
                    intent.putExtra("bidUrl", bidUrl);
                    intent.putExtra("bidTimeUrl", bidTimeUrl);
                    startActivity(intent);
                    // Clearing after the launch means that coming back to this screen requires
                    // uploading again before the next submit.
                    clearBidImages();
                } else if ("4106".equals(ocrResult.getErrorCode())) {

                    intent = new Intent(this, OcrBidResultActivity.class);
                    intent.putExtra("OcrResult", ocrResult);
                    intent.putExtra("addType", addType);
                    intent.putExtra("eventType", eventType);
                    intent.putExtra("picturType", pictureType);
                    intent.putExtra("bidUrl", bidUrl);
                    intent.putExtra("bidTimeUrl", bidTimeUrl);
                    startActivity(intent);
                    clearBidImages();
                } else if ("4107".equals(ocrResult.getErrorCode())) {
                    showRetryDialog("标书图片密码不可隐藏");
                } else {
                    intent = new Intent(this, OcrBidResultActivity.class);
                    intent.putExtra("OcrResult", ocrResult);
                    intent.putExtra("addType", addType);
                    intent.putExtra("eventType", eventType);
                    intent.putExtra("picturType", 2);
                    intent.putExtra("bidUrl", bidUrl);
                    intent.putExtra("bidTimeUrl", bidTimeUrl);
                    startActivity(intent);
                    clearBidImages();
                }
            } catch (Exception e) {
                intent = new Intent(this, OcrBidResultActivity.class);
                intent.putExtra("OcrResult", ocrResult);
                intent.putExtra("addType", addType);
                intent.putExtra("eventType", eventType);
                intent.putExtra("picturType", 2);
                intent.putExtra("bidUrl", bidUrl);
                intent.putExtra("bidTimeUrl", bidTimeUrl);
                startActivity(intent);
                clearBidImages();
            }
        }
    }


    /**
     * The left button only dismisses the dialog. The right button dismisses it and then opens this
     * app's settings page so the user can grant permissions by hand.
     */
    private void showPermissionDialog() {
        final MessageDialog2 dialog = new MessageDialog2(this);
        dialog.show();
        dialog.setTopImage(getResources().getDrawable(R.mipmap.top_img_tips)).hideTitle()
                .setContent("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用!").setButton1Text("取消").setButton2Text("确定");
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
                Intent settingsIntent = createAppSettingsIntent();
                startActivity(settingsIntent);
            }
        });
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String storagePath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            Date date = new Date(System.currentTimeMillis());
            String filename = "/" + formatter.format(date) + ".jpg";// 以当前时间命名文件
            File out = new File(storagePath, filename);
            // The capture intent returns no path, so this field is how onActivityResult finds the
            // new photo.
            imagePath = out.getAbsolutePath();
            Uri cameraUri = FileProvider.getUriForFile(this, "com.teldevia.renrendaipai.fileprovider", out);//通过FileProvider创建一个content类型的Uri
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            ToastUtil.showShortToast(this, "内存卡不存在！");
        }
    }

    /**
     * Dismisses the explanation dialog. The settings prompt appears only if a permission was
     * permanently denied; otherwise nothing else happens and the user can tap again.
     */
    @Override
    public void onFailed(int requestCode, List<String> perms) {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (AndPermission.hasAlwaysDeniedPermission(this, perms)) {
            showPermissionDialog();
        }
    }

    /**
     * Resets both uploaded URLs and blanks both previews, so the submit check in onViewClicked
     * fails until a new bid image is uploaded.
     */
    public void clearBidImages() {
        bidUrl = null;
        bidTimeUrl = null;
        imgBidurl.setImageBitmap(null);
        imgBidtimeurl.setImageBitmap(null);

    }

    /**
     * uploadType was already set by the click that started the request, so the popup feeds the
     * right slot.
     */
    @Override
    public void onSucceed(int requestCode, List<String> perms) {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        showPopupWindow();
    }

    /**
     * Sends only bidUrl with its bidType; bidTimeUrl is not part of the request and is only
     * forwarded to the result screen. Both listeners hide the progress bar that onViewClicked
     * showed before calling this method.
     */
    public void requestOcr() {
        // 1.拼接请求参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        params.put("bidType", pictureType + "");
        params.put("url", bidUrl);

        String requestUrl = "https://m.app.example//ocr/recogniseOCR.do?channel=android";
        // 2.申请网络请求
        GsonRequest<OcrResult> gsonRequest = new GsonRequest<>(Request.Method.POST, requestUrl,
                OcrResult.class, params, new Response.Listener<OcrResult>() {
            @Override
            public void onResponse(OcrResult response) {
                progressbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                handleOcrResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressbar, View.GONE);
                ToastUtil.showShortToast(OcrAddBidActivity.this, ErrorMessages.getErrorMessage(error, OcrAddBidActivity.this));
            }
        });
        // The tag is what lets onDestroy cancel this request if the screen closes first.
        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocraddbid);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    /**
     * Unregisters from the request queue, the activity list and EventBus, undoing what onCreate
     * and initView registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        DSLApplication.getRequestQueue().cancelAll(TAG);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passes the result to AndPermission, which calls back onSucceed or onFailed on this listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * 检查网络和上传文件
     */
    public void checkNetAndUpload() {

        if (NetworkUtils2.isNetworkAvailable(this)) {
            progressbar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
            uploadingType = uploadType;
            new Thread(uploadRunnable).start();// 开启线程上传文件
        } else {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
        }
    }

    /**
     * If the reply cannot be parsed, it shows net_error3 and stops. On "0000", the data field is
     * the image URL, stored and previewed in the slot chosen by uploadType when the upload started:
     * 1 means the bid image,
     * and any other value means the bid time image. Other codes show the server's own message.
     */
    public void handleUploadResponse() {
        try {
            uploadResult = new Gson().fromJson(uploadResponse, uploadpicModel.class);
        } catch (Exception e) {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error3));
            return;
        }
        // 根据返回结果处理，根据code指示的不同显示不同结果
        if (uploadResult != null) {
            String errorCode = uploadResult.getErrorCode();
            if ("0000".equals(errorCode)) {
                if (uploadingType==1){
                    bidUrl = uploadResult.getData();
                    Glide.with(this).load(bidUrl).into(imgBidurl);
                }else {
                    bidTimeUrl = uploadResult.getData();
                    Glide.with(this).load(bidTimeUrl).into(imgBidtimeurl);
                }

            } else {
                ToastUtil.showShortToast(this, uploadResult.getErrorMsg());
            }
        } else {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
        }
    }

    /**
     * The left button opens example picture type 1. The right button sets uploadType back to 1 and
     * reopens the popup, so the new image replaces the bid image.
     */
    public void showRetryDialog(String content) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.show();
        dialog.setContent(content).hideTitle().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips)).setButton1Text("查看图片示例")
                .setButton2Text("重新上传");
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                intent = new Intent(OcrAddBidActivity.this, SeePicterActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                uploadType=1;
                showPopupWindow();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Every call dims the window, and the dismiss listener set on first creation restores it. The
     * empty BitmapDrawable background, together with outside touch, lets a tap outside close the
     * popup.
     */
    public void showPopupWindow() {
        if (popupWindow == null) {
            // 设置显示的view
            View view = LayoutInflater.from(this).inflate(R.layout.select_photo_from_pop, null);
            popupWindow = new PopupWindow(view, AppConstants.IMAGE_MAX_WIDTH,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PushDialogAnimation);// 设置布局动画
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);// 点击外部消失
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(OcrAddBidActivity.this);
                }
            });
            bindPopupClicks(view);
            popupWindow.setContentView(view);
            popupWindow.showAtLocation(layBidExample, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(popupWindow, layBidExample, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            popupWindow.showAtLocation(layBidExample, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(popupWindow, layBidExample, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.dimWindow(this);// 设置窗口透明度
    }

    /**
     * For a gallery pick (request code 2), imagePath is resolved from the returned URI. A camera
     * capture relies on the imagePath set in openCamera. Any RESULT_OK then compresses and uploads
     * the image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            imageUri = data.getData();
            if (imageUri == null) {
                ToastUtil.showShortToast(this, "选择图片文件出错");
                return;
            }
            imagePath = getPathFromUri(this, imageUri);
        }
        if (resultCode == RESULT_OK) {
            try {
                compressedPath = BitmapUtils.saveBitmapToFolderUnique(imagePath);
                // If compression yields an empty path on Android 11 or later without all-files
                // access, the user is sent to grant that access and nothing is uploaded. Otherwise
                // the original file is uploaded uncompressed.
                if (TextUtils.isEmpty(compressedPath)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            //申请所有文件权限
                            Intent permission = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivity(permission);
                            return;
                        }
                    }
                    compressedPath = imagePath;
                }
                // For example, ".../x.jpg" has its last dot at the start of ".jpg", so the stored
                // suffix is ".jpg".
                int index = imagePath.lastIndexOf(".");// 获取图片后缀名
                fileExtension = imagePath.substring(index, imagePath.length());// 存储文件后缀名
                checkNetAndUpload();
            } catch (NullPointerException e) {
                ToastUtil.showShortToast(OcrAddBidActivity.this, "请选择有效图片");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each popup button dismisses the popup before launching, so the dismiss listener restores the
     * window alpha first.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.albumsBtn: // 从相册中选择
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                openAlbum();
                break;
            case R.id.cameraBtn: // 打开相机
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                openCamera();
                break;
            case R.id.cancelBtn: // 关闭Popupwindow
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread because of the method name. Another screen can
     * post a finished FinishFlag to close this one.
     */
    public void onEventMainThread(FinishFlag flag) {
        if (flag.isFinished()) {
            finish();
        }
    }

    /**
     * Submit needs only bidUrl; the bid time image is optional. Each upload area sets uploadType
     * before the permission check, so the image picked later is stored in the matching slot.
     */
    @OnClick({R.id.lay_uploadbid, R.id.lay_upload_bidtime, R.id.lay_bid_example, R.id.lay_bidtimes_example, R.id.btn_submit, R.id.toorbar_layout_main_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (TextUtils.isEmpty(bidUrl)) {
                    ToastUtil.showShortToast(OcrAddBidActivity.this, "请上传标书图片");
                    return;
                }
                progressbar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(progressbar, View.VISIBLE);
                requestOcr();
                break;
            case R.id.lay_bid_example:
                intent = new Intent(this, SeePicterActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.lay_bidtimes_example:
                intent = new Intent(this, SeePicterActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.lay_upload_bidtime:
                uploadType=2;
                // All three permissions must already be held. If any is missing, the explanation
                // dialog is shown and all three are requested together.
                if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    showPopupWindow();
                } else {
                    permissionDialog = PermissionDialogs.show(this,
                            "相机和存储权限使用说明：<br>用于拍照、选择图片、上传标书等场景");
                    AndPermission.with(this).requestCode(REQUEST_CODE_PERMISSION).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).send();
                }
                break;
            case R.id.lay_uploadbid:
                uploadType=1;
                if (AndPermission.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    showPopupWindow();
                } else {
                    permissionDialog = PermissionDialogs.show(this,
                            "相机和存储权限使用说明：<br>用于拍照、选择图片、上传标书等场景");
                    AndPermission.with(this).requestCode(REQUEST_CODE_PERMISSION).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).send();
                }
                break;
        }
    }
}
