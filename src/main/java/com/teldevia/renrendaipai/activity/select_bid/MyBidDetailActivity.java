/*
 * Shows the details of one bid, identified by the bidNumber intent extra. onCreate binds the views
 * and calls initData, which reads the number and starts loadBidDetail. That call posts bidNumber
 * and the app token and shows a progress dialog while it waits. A reply closes the dialog and goes
 * to fillViews, and an error becomes a toast. fillViews stores bidUrl, which onViewClicked needs
 * to open the bid photo, and onDestroy passes the request's TAG to the queue.
 */
package com.teldevia.renrendaipai.activity.select_bid;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.WatchImagePhotoview;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.MyBidDetailModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * 标书详情
 */
public class MyBidDetailActivity extends BaseActivity {
    /**
     * Both places that tie to the request use this value, request.L in loadBidDetail and the
     * queue's c in onDestroy, so changing it here keeps them paired.
     */
    private static final String TAG = "MyBidDetailActivity";
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.txt_bidnum)
    TextView txtBidnum;//标书编号
    @BindView(R.id.txt_bidpassword)
    TextView txtBidpassword;//标书密码
    @BindView(R.id.txt_bidactive)
    TextView txtBidactive;//是否已激活
    @BindView(R.id.txt_datetime)
    TextView txtDatetime;//有效期
    @BindView(R.id.txt_usedtime)
    TextView txtUsedtime;//已应用
    @BindView(R.id.txt_canusetime)
    TextView txtCanusetime;//可应用
    @BindView(R.id.txt_bidstate)
    TextView txtBidstate;//标书审核状态
    @BindView(R.id.txt_bidpic)
    TextView txtBidpic;//查看标书照片
    @BindView(R.id.txt_person)
    TextView txtPerson;//绑定人
    @BindView(R.id.txt_phone)
    TextView txtPhone;//手机号
    @BindView(R.id.txt_idcard)
    TextView txtIdcard;//身份证
    @BindView(R.id.txt_sendtime)
    TextView txtSendtime;//标书上传时间
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.txt_applytime)
    TextView txt_applytime;

    /**
     * Created on the first showProgressDialog and reused after that; dismissProgressDialog allows
     * for it still being null.
     */
    private ProgressDialog progressDialog=null;
    private String bidNumber=null;
    /**
     * Photo URL from the last successful reply. It stays null until fillViews stores it, and
     * onViewClicked will not open the viewer while it is null.
     */
    private String bidUrl=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it.
        // initData writes into those bound views, so it runs last.
        setContentView(R.layout.activity_mybiddetail);
        ButterKnife.bind(this);
        // Registers with the application's activity list; onDestroy removes it again.
        DSLApplication.getInstance().addActivity(this);
        initData();
    }

    private void initData() {
        toorbarTxtMainTitle.setText("标书详情");
        // A missing extra leaves bidNumber null, and it is still sent as the request parameter.
        bidNumber=getIntent().getStringExtra("bidNumber");
        loadBidDetail();
    }

    private void fillViews(MyBidDetailModel model) {
        try {
            // Only a non-null reply with error code "0000" that carries data fills the views.
            // Anything else shows the 数据异常 toast and leaves the screen as it was.
            if (model!=null && "0000".equals(model.getErrorCode()) && model.getData()!=null){
                bidUrl=model.getData().getBidUrl();
                String activated=model.getData().getActivated();
                String checkstatus=model.getData().getCheckStatus();

                txtBidnum.setText(model.getData().getBidNumber());
                txtBidpassword.setText(model.getData().getBidPassword());

                //申请时间
                if (TextUtils.isEmpty(model.getData().getAppliTime())) {
                    txt_applytime.setText("- -");
                }else {
                    txt_applytime.setText(model.getData().getAppliTime());
                }

                //有效期
                if (TextUtils.isEmpty(model.getData().getValidTime())) {
                    txtDatetime.setText("- -");
                }else {
                    txtDatetime.setText(model.getData().getValidTime());
                }

                //已使用次数
                if (TextUtils.isEmpty(model.getData().getUsedTimes())) {
                    txtUsedtime.setText("- -");
                }else {
                    txtUsedtime.setText(model.getData().getUsedTimes());
                }

                //真实姓名
                if (TextUtils.isEmpty(model.getData().getRealName())) {
                    txtPerson.setText("- -");
                }else {
                    txtPerson.setText(model.getData().getRealName());
                }

                //可使用次数
                txtCanusetime.setText(model.getData().getBidTimes()+"");
                //手机号
                txtPhone.setText(model.getData().getPhone());
                //身份证号
                txtIdcard.setText(model.getData().getIdcardNo());

                txtSendtime.setText("上传时间: "+model.getData().getAddTime());

                // "1" shows 是, "2" shows 否, and any other value, null included, shows "- -".
                // equals is called on the literal, so a null activated does not throw.
                if ("1".equals(activated)){
                    txtBidactive.setText("是");
                }else if ("2".equals(activated)){
                    txtBidactive.setText("否");
                }else {
                    txtBidactive.setText("- -");
                }

                // Maps the review status to a label and a colour. For example, "4" gives 已驳回 in
                // #999999, and "0" and "6" share 待审核 in orange. Every value not listed, including
                // null or "2", falls through to 已过期.
                if ("0".equals(checkstatus)||"6".equals(checkstatus)){
                    txtBidstate.setText("待审核");
                    txtBidstate.setTextColor(Color.parseColor("#ff8901"));
                }else if ("1".equals(checkstatus)){
                    txtBidstate.setText("未下单");
                    txtBidstate.setTextColor(Color.parseColor("#999999"));
                }else if ("3".equals(checkstatus)){
                    txtBidstate.setText("已下单");
                    txtBidstate.setTextColor(Color.parseColor("#333333"));
                }else if ("4".equals(checkstatus)){
                    txtBidstate.setText("已驳回");
                    txtBidstate.setTextColor(Color.parseColor("#999999"));
                }else {
                    txtBidstate.setText("已过期");
                    txtBidstate.setTextColor(Color.parseColor("#999999"));
                }
            }else {
                ToastUtil.showShortToast(this,"数据异常");
            }
        } catch (Exception e) {
            ToastUtil.showShortToast(this,"数据异常");
        }
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.txt_bidpic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.txt_bidpic:
                // bidUrl is still null before the reply arrives, or when the reply had no URL, so
                // the user gets a "try later" toast instead of an empty viewer.
                if (bidUrl!=null){
                    Intent intent=new Intent(MyBidDetailActivity.this, WatchImagePhotoview.class);
                    intent.putExtra("position",6);
                    intent.putExtra("pic_url",bidUrl);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else {
                    ToastUtil.showShortToast(MyBidDetailActivity.this,"请稍后再试");
                }
                break;
        }
    }

    public void dismissProgressDialog(){
        // Guarded, so calling it twice or before any dialog exists does nothing. Both request
        // callbacks call it.
        if(this.progressDialog!=null&&this.progressDialog.isShowing()){
            this.progressDialog.dismiss();
        }
    }

    public void showProgressDialog(){
        // Built only once, and later calls show the same dialog again. It is cancelable, so back
        // closes it, but nothing here stops the request.
        if(progressDialog==null){
            progressDialog=new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        VdsAgent.showDialog(progressDialog);
    }

    public void loadBidDetail(){
        showProgressDialog();
        Map<String,String> params=new HashMap<>();
        // AppState.token is read when the map is built, so a token that changes afterwards is not
        // picked up by this request.
        params.put("bidNumber",bidNumber);
        params.put("token", AppState.token);

        // 1 = POST
        Request request=new GsonRequest<>(Request.Method.POST, ApiUrls.queryBidUrl, MyBidDetailModel.class, params, new Response.Listener<MyBidDetailModel>() {
            @Override
            public void onResponse(MyBidDetailModel response) {
                // Both the success and the error callback close the dialog first, so it does not
                // stay up after either outcome.
                dismissProgressDialog();
                fillViews(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                ToastUtil.showShortToast(MyBidDetailActivity.this, ErrorMessages.getErrorMessage(error, MyBidDetailActivity.this));
            }
        });

        // Tags the request before it is queued, using the same value that onDestroy hands to the
        // queue.
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes addActivity from onCreate, then passes the same TAG that loadBidDetail put on its
        // request.
        DSLApplication.getInstance().removeActivity(this);
        DSLApplication.getRequestQueue().cancelAll(TAG);
        dismissProgressDialog();
    }
}
