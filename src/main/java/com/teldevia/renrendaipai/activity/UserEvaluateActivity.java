/*
 * Lets the user score and review a finished order. It loads the package summary for the order
 * named in the launch intent, then gathers a star score, text of at least ten characters, optional
 * tag labels and pictures, and posts them all in one request. Pictures take this path: picker
 * result, then compression into filePaths, then a background multipart upload, then a main-thread
 * handler that appends the returned URLs to picUrls, which the grid adapter shows and
 * submitAppraise joins. maxPicCount is kept in step with picUrls by the package load, the upload
 * and deletion. On start, an empty AppState.realName triggers a WeChat authorization and bind
 * flow.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.allpackagedetaill.TimesItemClickListener;
import com.teldevia.renrendaipai.activity.listener.CarServiceListener;
import com.teldevia.renrendaipai.activity.picter.MultiPreview2Activity;
import com.teldevia.renrendaipai.adapter.AppraiseAdapter;
import com.teldevia.renrendaipai.adapter.RecyclerAdapterEvaluate;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.bitmap.BitmapUtils;
import com.teldevia.renrendaipai.car.widget.decoration.GridSpacingItemDecoration;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.TitleContentDialog;
import com.teldevia.renrendaipai.dialog2.AppraiseDialog;
import com.teldevia.renrendaipai.dialog2.BidWechatTipsDialog;
import com.teldevia.renrendaipai.model.AppraiseModel;
import com.teldevia.renrendaipai.model.PackageEvaluate;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.model.uploadpicListModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.LoadingDialog;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.MultipartRequest;
import com.teldevia.renrendaipai.utils.NetworkUtils2;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WeChatUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both adapters receive this activity as their listener. Picture adding, deleting and tapping come
 * back through onServiceSelected, onIndexChanged and onCountChanged, and tag taps come back
 * through onItemClick.
 */
public class UserEvaluateActivity extends BaseActivity implements CarServiceListener,TimesItemClickListener {

    private static final String TAG = "UserEvaluateActivity";

    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_pkname)
    TextView txtPkname;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.img_pen)
    ImageView img_pen;
    @BindView(R.id.img_select_number)
    ImageView img_select_number;
    @BindView(R.id.img_invite)
    ImageView img_invite;
    @BindView(R.id.img_stage)
    ImageView img_stage;
    @BindView(R.id.txt_content)
    EditText txtContent;
    @BindView(R.id.txt_morewrite)
    TextView txtMorewrite;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.txt_ratin)
    TextView txtRatin;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toorbar_txt_main_go)
    TextView toorbar_txt_main_go;

    @BindView(R.id.recyclerView_table)
    RecyclerView recyclerView_table;
    @BindView(R.id.linear_pay_suc)
    RelativeLayout linear_pay_suc;


    private Intent intent;
    /**
     * Paths returned by the latest picker result. They are passed back to the picker as its
     * preselection, and they are cleared on each new result and again once an upload is handled.
     */
    private ArrayList<String> selectedPics;
    /**
     * Compressed copies of picked images waiting to upload. The upload runnable reads this list on
     * a worker thread, and handleUploadResult clears it afterwards.
     */
    private List<String> filePaths;
    /**
     * Remote picture URLs that the grid adapter holds as this same list object and that are sent
     * on submit. Mutate the list in place and then notify the adapter, because reassigning the
     * field would leave the grid showing the old list.
     */
    private List<String> picUrls;
    private AppraiseAdapter appraiseAdapter;
    private RecyclerAdapterEvaluate labelAdapter;
    /**
     * Order id taken from the launch intent. initViews replaces null with an empty string so the
     * request maps never carry null.
     */
    private String orderNo = "";
    private String content = "";
    private String openid; // 微信返回的openid
    private String accessToken; // 微信返回的accessToken
    /**
     * Default score. onSubmitClicked replaces it with the truncated bar rating just before
     * submitting.
     */
    private int score = 5;
    private LoadingDialog loadingDialog = null;
    /**
     * Formats with no grouping and up to eleven fraction digits, dropping trailing zeros. For
     * example, 1200.50 becomes "1200.5" and 3000.0 becomes "3000".
     */
    private DecimalFormat amountFormat = new DecimalFormat("###################.###########");
    /**
     * How many more pictures the picker may return. It starts at 8, drops by one when the package
     * load adds an image URL, drops by the number of URLs an upload returns, and rises by one for
     * each deletion.
     */
    private int maxPicCount = 8;

    //已选标签
    private Map<Integer, String> selectedLabels;

    /**
     * Raw upload body, written on the worker thread and read on the main thread after the handler
     * message arrives.
     */
    private String uploadResponse = null;
    private uploadpicListModel uploadResult = null;
    private boolean showPaySuccess =false;
    /**
     * Stays null until initViews allocates it, so initLabels must not run earlier.
     */
    private List<String> labels =null;

    /**
     * Adds the six tag texts in display order. Their indices are the keys used by selectedLabels
     * and onItemClick, so reordering them changes which tag starts selected.
     */
    private void initLabels(){
        labels.add("拍中速度快");
        labels.add("服务态度好");
        labels.add("专业性强");
        labels.add("回复速度快");
        labels.add("经验丰富");
        labels.add("性价比高");
    }


    /**
     * Must run after ButterKnife.bind because it touches bound views. It builds both adapters over
     * shared lists, reads the intent extras, wires the rating and text listeners, and ends by
     * requesting the package info.
     */
    private void initViews() {
        selectedPics = new ArrayList<>();
        filePaths = new ArrayList<>();
        picUrls = new ArrayList<>();
        appraiseAdapter = new AppraiseAdapter(picUrls, this, this);
        gridView.setAdapter(appraiseAdapter);


        selectedLabels = new HashMap<>();
        labels = new ArrayList<String>();
        initLabels();
        // The first tag is put in the map before the adapter is built, so it appears selected from
        // the start.
        selectedLabels.put(0,labels.get(0));
        labelAdapter = new RecyclerAdapterEvaluate(labels, this, this, selectedLabels);
        // Lays the tags out in three columns with 15dp spacing.
        recyclerView_table.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_table.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(this, 15.0F)));
        recyclerView_table.setAdapter(labelAdapter);


        toorbar_txt_main_go.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        toorbarTxtMainTitle.setText("发布评价");
        toorbar_txt_main_go.setText("发布");
        // The toolbar action is hidden, so submitting normally goes through submit_btn, although
        // the click handler still routes both.
        toorbar_txt_main_go.setVisibility(View.GONE);
        txtMorewrite.setText(Html.fromHtml("再写<font color='#E7161C'>10</font>字就有机会获得评价现金红包"));

        intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");

        // Shows the post-payment promotion block only when the caller passes show_pay_suc as true.
        showPaySuccess = intent.getBooleanExtra("show_pay_suc",false);

        if(showPaySuccess){
            linear_pay_suc.setVisibility(View.VISIBLE);
        }else{
            linear_pay_suc.setVisibility(View.GONE);
        }

        if (orderNo == null) {
            orderNo = "";
        }
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The bar is not allowed to rest below one star, so a rating under 1 is set back
                // to 1. Whole ratings 1 to 4 each get their own label, and everything else gets
                // the top label.
                if (rating < 1) {
                    ratingBar.setRating(1);
                }
                if(rating == 1){
                    txtRatin.setText("非常差");
                }else if(rating == 2){
                    txtRatin.setText("差");
                }else if(rating == 3){
                    txtRatin.setText("一般");
                }else if(rating == 4){
                    txtRatin.setText("好");
                }else{
                    txtRatin.setText("非常棒");
                }


            }
        });
        // Both sizes derive from IMAGE_MAX_HEIGHT minus 30dp, and the second is scaled by 345/150
        // using integer math, multiplying first. For example, a base of 300 px gives 300*345/150 =
        // 690.
        Glide.with(this).load(R.mipmap.pay_success_num).override(AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dp2px(this, 30.0F), (AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dp2px(this, 30.0F))*345/150).into(img_select_number);
        Glide.with(this).load(R.mipmap.pay_success_invite).override(AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dp2px(this, 30.0F), (AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dp2px(this, 30.0F))*345/150).into(img_invite);
        Glide.with(this).load(R.mipmap.pay_success_stage).override(AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dp2px(this, 30.0F), (AppConstants.IMAGE_MAX_HEIGHT - DensityUtils.dp2px(this, 30.0F))*345/150).into(img_stage);



        txtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts down to the ten-character minimum that onSubmitClicked enforces. With 7
                // characters typed the hint shows 3, at 10 or more it is hidden, and clearing the
                // box restores the pen icon and the full count of 10.
                if(editable.length()>0) {
                    img_pen.setVisibility(View.GONE);
                    int len = 10-editable.length();
                    if(len<=0){
                        txtMorewrite.setVisibility(View.GONE);
                    }else{
                        txtMorewrite.setVisibility(View.VISIBLE);
                        txtMorewrite.setText(Html.fromHtml("再写<font color='#E7161C'>"+len+"</font>字就有机会获得评价现金红包"));

                    }
                }else{
                    img_pen.setVisibility(View.VISIBLE);
                    txtMorewrite.setVisibility(View.VISIBLE);
                    txtMorewrite.setText(Html.fromHtml("再写<font color='#E7161C'>10</font>字就有机会获得评价现金红包"));

                }


            }
        });



        // Runs last, once picUrls and its adapter exist, because the response callback fills them.
        loadPackageInfo();
    }

    @OnClick({R.id.toorbar_layout_main_back,   R.id.submit_btn,R.id.toorbar_txt_main_go,R.id.img_select_number,R.id.img_invite,R.id.img_stage})
    public void onViewClicked(View view) {
        // The toolbar action and the submit button share one submit path, and the three promotion
        // images each perform their own action.
        switch (view.getId()) {

            case R.id.toorbar_layout_main_back:
                this.finish();
                break;
            case R.id.toorbar_txt_main_go:
                onSubmitClicked();
                break;
            case R.id.submit_btn:
                onSubmitClicked();
                break;
            case R.id.img_select_number:
                // Copies a fixed WeChat id to the clipboard and then confirms with a toast.
                WeChatUtils.copyToClipboard("demo_wechat_01",this);
                ToastUtil.showShortToast(this,"微信号复制成功，可前往微信中添加");

                break;
            case R.id.img_invite:
                // Opens the web page activity, passing the page title and URL as extras.
                Intent intent2 = new Intent(this, AoTuWebviewActivity.class);
                intent2.putExtra("title", "邀请好友");
                intent2.putExtra("url", ApiUrls.allFriendsPageUrl);
                startActivity(intent2);

                break;
            case R.id.img_stage:
                Intent intent3 = new Intent(this, AoTuWebviewActivity.class);
                intent3.putExtra("title", "车牌分期");
                intent3.putExtra("url", ApiUrls.instalmentsPageUrl);
                startActivity(intent3);

                break;
        }
    }

    /**
     * 提交回调
     */
    private void onSubmitClicked() {
        // Text under ten characters is rejected before any request is made. String length counts
        // UTF-16 units, so ten Chinese characters pass.
        if (TextUtils.isEmpty(txtContent.getText().toString()) || txtContent.getText().toString().length() < 10) {
            ToastUtil.showShortToast(this, "字数不足10个字，无法提交");
            return;
        }
        if (!TextUtils.isEmpty(txtContent.getText().toString())) {
            content = txtContent.getText().toString();
        }
        try {
            // Casting to int truncates the rating, so 4.5 is sent as 4.
            score = (int) ratingBar.getRating();

        } catch (Exception ex) {

        }
        submitAppraise();
    }

    //添加图片的回调
    @Override
    public void onServiceSelected(int index) {

        // Request code 233 here is one of the two codes that onActivityResult accepts.
        me.iwf.photopicker.PhotoPicker.builder().setPhotoCount(maxPicCount).setGridColumnCount(3).setSelected(selectedPics).setShowCamera(false).setShowGif(false).setPreviewEnabled(true).start(this, 233);


    }

    /**
     * Single-button notice shown when the bind request returns code 1028. Its only button closes
     * it.
     */
    public void showBindDialog(){
        final TitleContentDialog dialog = new TitleContentDialog(this);
        dialog.show();
        dialog.hideTitle()
                .setContent("该微信已绑定其他账户,请更换其他微信或联系平台客服解绑")
                .setButtonText("知道了")
                .setButtonListeners(new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                });
    }
    /**
     * On "0000" it stores the returned unionid, nickname and head URL in AppState.realName,
     * loginNickName and loginHeadUrl. checkBindWechat treats a non-empty realName as already bound.
     * Code 1028 opens the bind notice, and any other code toasts the server message.
     */
    public void handleLoginResult(ZhuCeModel loginResult) {
        if ("".equals(loginResult) || loginResult == null) {
            ToastUtil.showShortToast(this, "绑定失败");
        } else {
            if ("0000".equals(loginResult.getErrorCode())) {

                AppState.realName = loginResult.getData().getUnionid();
                AppState.loginNickName = loginResult.getData().getNickName();
                AppState.loginHeadUrl = loginResult.getData().getHeadUrl();
            }else if("1028".equals(loginResult.getErrorCode())){
                showBindDialog();

            }
            else{
                ToastUtil.showShortToast(this, loginResult.getErrorMsg());
            }
        }
    }

    /**
     * Called once from onCreate. If no binding is stored, it shows the tips dialog, whose confirm
     * button starts WeChat authorization.
     */
    public void checkBindWechat() {
        if (TextUtils.isEmpty(AppState.realName)) {
            showBindTips();
        }
    }



    /**
     * 显示加载动画
     */
    public void showLoading() {
        // Creates the dialog lazily and reuses it afterwards. The dialog can be dismissed with
        // back but not by touching outside it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();

        }
    }


    //删除图片的回调
    @Override
    public void onIndexChanged(int index) {
        // Removes the picture at the tapped index and frees one picker slot. For example, with 5
        // slots left, deleting one leaves 6.
        picUrls.remove(index);
        appraiseAdapter.notifyDataSetChanged();
        maxPicCount = maxPicCount+1;
    }

    /**
     * 提交评价
     */
    public void submitAppraise() {
        // Builds and posts the review using the content and score that onSubmitClicked has just
        // set. The loading dialog is hidden in both the success and error callbacks.
        showLoading();
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("orderNo", orderNo);
        mapParams.put("score",  score + "");
        mapParams.put("content", content);
        //拼接图片url
        String urlPic = picUrls.toString().replace(" ", "");
        urlPic = urlPic.substring(1, urlPic.length() - 1);
        mapParams.put("picturs", urlPic);
        mapParams.put("token", AppState.token);
        // Joins the tags with a trailing separator, for example "A|B|". The parameter is omitted
        // entirely when no tag is selected.
        if(!selectedLabels.isEmpty()){
            StringBuilder sb = new StringBuilder();
            for(String label: selectedLabels.values()){
                sb.append(label).append("|");
            }
            mapParams.put("label",sb.toString());
        }
        GsonRequest<AppraiseModel> tGsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.appraiseUrl, AppraiseModel.class, mapParams,
                new com.android.volley.Response.Listener<AppraiseModel>() {
                    @Override
                    public void onResponse(AppraiseModel response) {
                        hideLoading();
                        if (response != null && !"".equals(response)) {
                            if ("0000".equals(response.getErrorCode())) {

                                try {
                                    // The success toast shows on every "0000" path. A data value
                                    // of 1 opens the invite dialog, which finishes the activity
                                    // from either button. Any other value, or an exception reading
                                    // it, finishes the activity at once.
                                    if (1 == (response.getData()) ) {

                                        ToastUtil.showShortToast(UserEvaluateActivity.this, "评价成功");
                                        showInviteDialog();
                                    } else {
                                        ToastUtil.showShortToast(UserEvaluateActivity.this, "评价成功");
                                        finish();
                                    }
                                } catch (Exception ex) {
                                    ToastUtil.showShortToast(UserEvaluateActivity.this, "评价成功");
                                    finish();
                                }

                            } else {
                                ToastUtil.showShortToast(UserEvaluateActivity.this, response.getErrorMsg());
                            }
                        } else {
                            ToastUtil.showShortToast(UserEvaluateActivity.this, "请求服务器失败");
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                ToastUtil.showShortToast(UserEvaluateActivity.this, ErrorMessages.getErrorMessage(error, UserEvaluateActivity.this));

            }
        });
        tGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(tGsonRequest);
    }

    /**
     * 加载套餐详情
     */
    public void loadPackageInfo() {
        // Fetches the package summary for orderNo and fills the header and the first pictures. It
        // shows the loading dialog, which both callbacks hide.
        showLoading();
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("orderNo", orderNo);
        mapParams.put("token", AppState.token);
        GsonRequest<PackageEvaluate> tGsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.packageEvaluateUrl, PackageEvaluate.class, mapParams,
                new com.android.volley.Response.Listener<PackageEvaluate>() {
                    @Override
                    public void onResponse(PackageEvaluate response) {
                        hideLoading();
                        if (response != null && !"".equals(response)) {
                            if ("0000".equals(response.getErrorCode())) {

                                try {
                                    Glide.with(UserEvaluateActivity.this).load(response.getData().getAgentHead()).into(imgHead);
                                    txtPkname.setText(response.getData().getPackageName());
                                    // The amount is parsed with Double.valueOf. A parse failure
                                    // jumps to the empty catch, which also skips the picture setup
                                    // that follows.
                                    txtAmount.setText("¥" + amountFormat.format(Double.valueOf(response.getData().getPackageAmount())));
                                    // Rebuilds picUrls with the bid URL first and then imgUrl when
                                    // it is present. Only imgUrl uses up a picker slot and locks
                                    // the first grid item.
                                    picUrls.clear();
                                    picUrls.add(response.getData().getBidUrl());
                                    if(!TextUtils.isEmpty(response.getData().getImgUrl())){
                                        picUrls.add(response.getData().getImgUrl());
                                        maxPicCount = maxPicCount -1;
                                        appraiseAdapter.setFirstItemLocked(true);
                                    }
                                    appraiseAdapter.notifyDataSetChanged();
                                } catch (Exception ex) {

                                }
                            } else {
                                ToastUtil.showShortToast(UserEvaluateActivity.this, response.getErrorMsg());
                            }
                        } else {
                            ToastUtil.showShortToast(UserEvaluateActivity.this, "系统异常");
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                ToastUtil.showShortToast(UserEvaluateActivity.this, ErrorMessages.getErrorMessage(error, UserEvaluateActivity.this));
            }
        });
        tGsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(tGsonRequest);
    }
    /**
     * Uses the openid and accessToken stored by authListener.onComplete, so it only makes sense
     * after that callback. The response goes to handleLoginResult, and no loading dialog is shown.
     */
    public void wechatLogin() {

        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("openid", openid);
        mapParams.put("access_token", accessToken);
        mapParams.put("token", AppState.token);
        mapParams.put("registerFrom", "android");
        mapParams.put("loginType", AppState.appSource);
        mapParams.put("deviceId", AppState.deviceId);
        mapParams.put("deviceBrand", AppState.deviceBrand);
        mapParams.put("deviceModel", AppState.deviceModel);
        mapParams.put("deviceOsType", AppState.osType);
        mapParams.put("deviceOsVersion", AppState.osVersion);
        mapParams.put("deviceCarrier", AppState.deviceCarrier);
        mapParams.put("appVersionName", AppState.networkType);
        mapParams.put("appVersionCode", AppState.appChannelName);
        GsonRequest<ZhuCeModel> tGsonRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.bindWxUrl, ZhuCeModel.class, mapParams,
                new com.android.volley.Response.Listener<ZhuCeModel>() {
                    @Override
                    public void onResponse(ZhuCeModel response) {
                        handleLoginResult(response);

                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(UserEvaluateActivity.this, ErrorMessages.getErrorMessage(error, UserEvaluateActivity.this));

            }
        });
        tGsonRequest.setTag("requst_login_WeiXin");
        DSLApplication.getRequestQueue().add(tGsonRequest);
    }
    /**
     * 上传所有选择的图片（压缩之后）
     */

    public void uploadImages() {
        // The loading dialog shown here is dismissed by uploadHandler once the worker posts its
        // message.
        if (NetworkUtils2.isNetworkAvailable(this)) {
            showLoading();


            Thread th = new Thread(uploadRunnable);
            th.start();
        } else {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
        }
    }

    /**
     * Runs off the main thread. Each file is attached as fileName0, fileName1 and so on, plus the
     * token. A failed execute leaves uploadResponse null, and message 2 is posted either way.
     */
    Runnable uploadRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                MultipartRequest multipartRequest = new MultipartRequest(ApiUrls.uploadImgUrl);
                for (int i = 0; i < filePaths.size(); i++) {
                    File imgFile = new File(filePaths.get(i));
                    multipartRequest.addFile("fileName" + i, imgFile);
                }
                multipartRequest.addParam("token", AppState.token);
                byte[] bytes = multipartRequest.execute();
                uploadResponse = new String(bytes);
                com.orhanobut.logger.Logger.i(uploadResponse);
            } catch (Exception e) {
                uploadResponse = null;
            }
            Message message = new Message();
            message.what = 2;
            uploadHandler.sendMessage(message);
        }
    };

    /**
     * Built during activity construction on the main thread, so handleMessage runs on the UI
     * thread and may touch views. It acts on any message without checking what.
     */
    Handler uploadHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            handleUploadResult();

        }

    };

    /**
     * Clears both selection lists first so the next pick starts fresh. A JSON parse failure shows
     * the net_error3 toast and returns. On "0000" with data it appends the URLs and consumes
     * slots; for example, 7 slots and 3 URLs leave 4.
     */
    public void handleUploadResult() {
        selectedPics.clear();
        filePaths.clear();
        try {
            Gson gson = new Gson();
            uploadResult = gson.fromJson(uploadResponse, uploadpicListModel.class);
        } catch (Exception e) {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error3));

            return;
        }
        if (uploadResponse != null && uploadResult != null) {
            if ("0000".equals(uploadResult.getErrorCode())) {
                if (uploadResult.getData() != null && uploadResult.getData().size() > 0) {
                    picUrls.addAll(uploadResult.getData());
                    appraiseAdapter.notifyDataSetChanged();
                    maxPicCount = maxPicCount - uploadResult.getData().size();
                }
            } else {
                ToastUtil.showShortToast(this, uploadResult.getErrorMsg());
            }
        } else {
            ToastUtil.showShortToast(this, getResources().getString(R.string.net_error2));
        }

    }

    /**
     * Receives the WeChat authorization result. Success stores the openid and access token and
     * then calls wechatLogin, while error and cancel only show a toast.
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
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            openid = data.get("openid");
            accessToken = data.get("access_token");
            wechatLogin();
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showShortToast(UserEvaluateActivity.this, "失败：" + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showShortToast(UserEvaluateActivity.this, "取消了");
        }
    };

    /**
     * The first listener closes the dialog and starts WeChat authorization with authListener, and
     * the second only closes it.
     */
    public void showBindTips() {

        final BidWechatTipsDialog dialog = new BidWechatTipsDialog(this);
        dialog.show();
        dialog.setBtnClickListeners(new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        UMShareAPI.get(UserEvaluateActivity.this).getPlatformInfo(UserEvaluateActivity.this, SHARE_MEDIA.WEIXIN, authListener);

                    }
                }, new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                }

        );

    }
    /**
     * Cannot be cancelled by back or an outside touch, so the user must pick a button. Both
     * buttons finish the activity, and the first also opens the invite-friends page.
     */
    public void showInviteDialog(){
        final AppraiseDialog dialog = new AppraiseDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setButtons(new DialogClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(UserEvaluateActivity.this, AoTuWebviewActivity.class);
                        intent.putExtra("title", "我的邀请好友");
                        intent.putExtra("url",ApiUrls.allFriendsPageUrl);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                }, new DialogClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        finish();
                    }
                }

        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores any result that is not RESULT_OK. Codes 233 and 666 are both treated as picker
        // results carrying SELECTED_PHOTOS.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 233 || requestCode == 666) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(me.iwf.photopicker.PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            selectedPics.clear();

            if (photos != null) {
                selectedPics.addAll(photos);
            }
            // Compresses each picked path into filePaths and uploads only when at least one
            // picture came back.
            if (selectedPics != null && selectedPics.size() > 0) {
                for (String pic : selectedPics) {
                    String file_path = BitmapUtils.saveBitmapToFolderUnique(pic);
                    filePaths.add(file_path);
                }
                uploadImages();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before bind, and bind must run before initViews
        // touches views. checkBindWechat runs last, so its dialog appears over the built screen.
        setContentView(R.layout.activity_userevaluate);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initViews();
        checkBindWechat();


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getRequestQueue().cancelAll(TAG);

        // Unregisters from the application's activity list, which onCreate added it to.
        DSLApplication.getInstance().removeActivity(this);

        this.finish();
    }
    /**
     * Toggles the tapped tag in selectedLabels. The adapter received this same map, so it reads
     * the new state after the following call.
     */
    @Override
    public void onItemClick(View view, int position) {
        //标签点击回调
        if (selectedLabels.containsKey(position)) {
            selectedLabels.remove(position);

        } else {
            selectedLabels.put(position, labels.get(position));
        }
        labelAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCountChanged(int count) {
        //图片点击回调
        Intent intent = new Intent(this, MultiPreview2Activity.class);
        // The cast holds because initViews creates picUrls as an ArrayList. The preview receives
        // the full list and the tapped position.
        intent.putStringArrayListExtra("listPic", (ArrayList<String>) picUrls);
        intent.putExtra("position", count);
        startActivity(intent);
    }
}
