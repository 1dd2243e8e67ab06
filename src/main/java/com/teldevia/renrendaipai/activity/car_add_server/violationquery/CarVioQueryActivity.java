/*
 * Collects a plate prefix, plate body, vehicle type, engine number and frame number from a form,
 * posts them with the session token to the violation-query endpoint, and opens
 * CarVioQueryDetailActivity with the parsed result. Two bottom popups feed the form: a grid of 31
 * prefix labels that writes into txtCarNumHead, and a WheelView2 of type labels that writes into
 * txtCarType. validateInput checks the inputs and stores them in instance fields. If AppState
 * holds no phone number, it opens CarVerificationPhoneActivity instead, and the query is later
 * sent from the PhoneCode EventBus callback using those stored fields. ButterKnife-bound views and
 * popup views share one click switch, onViewClicked.
 */
package com.teldevia.renrendaipai.activity.car_add_server.violationquery;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.WatchImagePhotoview;
import com.teldevia.renrendaipai.activity.phone.CarVerificationPhoneActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.event.PhoneCode;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.exidtext.style.CarNumTransformationMethod;
import com.teldevia.renrendaipai.model.CraVioQueryModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.style.WheelView2;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * Also acts as the click listener for every label in the prefix popup, so taps there arrive in
 * onClick and are routed into the same switch as the ButterKnife-bound clicks.
 */
public class CarVioQueryActivity extends BaseActivity implements View.OnClickListener {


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
    /**
     * Shows the chosen plate prefix; validateInput puts this text, untrimmed, in front of the
     * typed plate body.
     */
    @BindView(R.id.txt_car_num_head)
    TextView txtCarNumHead;
    /**
     * Plate body input; all three inputs get a CarNumTransformationMethod in initViews and are
     * trimmed before use.
     */
    @BindView(R.id.editext_carnum)
    ClearEditText editextCarnum;
    @BindView(R.id.editext_carnum_f)
    ClearEditText editextCarnumF;
    @BindView(R.id.img_tips_f)
    ImageView imgTipsF;
    @BindView(R.id.editext_carnum_c)
    ClearEditText editextCarnumC;
    @BindView(R.id.img_tips_c)
    ImageView imgTipsC;
    /**
     * Holds the label picked in the type wheel; validateInput maps this exact text to carTypeCode.
     */
    @BindView(R.id.txt_car_type)
    TextView txtCarType;
    /**
     * Serves both as the submit button and as the anchor whose window both popups are shown in.
     */
    @BindView(R.id.btn_select)
    Button btnSelect;

    //选择车牌号
    private View carNumPopupView;
    /**
     * Built on the first showCarNumPopup call and reused afterwards; prefix taps and btn_close
     * dismiss it.
     */
    private PopupWindow carNumPopup;
    //选择车型
    private PopupWindow carTypePopup;
    /**
     * Inflated once in initViews, while carTypePopup itself is only created lazily in
     * showCarTypePopup.
     */
    private View carTypePopupView;
    private WheelView2 carTypeWheel;
    private TextView carTypeConfirmButton;
    private ImageView carTypeCancelButton;

    //车辆信息
    private String plateNumber;//车牌号码
    /**
     * If txtCarType matches none of the four labels, validateInput leaves this at its previous
     * value, which starts as 02.
     */
    private String carTypeCode = "02";//01	大型汽车 02	小型汽车 51	新能源大型车 52	新能源小型车
    private String engineNumber;//发动机号
    private String frameNumber;//车架号
    /**
     * Both stay empty until a PhoneCode event arrives, but requestViolationQuery always sends
     * them, so a user who already has a phone number in AppState sends empty strings unless an
     * earlier event filled them.
     */
    private String validateCode = "";//验证码
    private String phone = "";
    /**
     * Created on the first showLoading call and reused for later queries.
     */
    private AnimatedLoadingDialog loadingDialog = null;
    /**
     * Response of the most recent query, stored by the success callback and read by showResult.
     */
    private CraVioQueryModel queryResult = null;
    /**
     * Shared by every navigation in this class and replaced with a new Intent each time.
     */
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks up the annotated
        // views inside the content view.
        setContentView(R.layout.activity_carvioquery);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        // Runs after binding, since it writes to the bound views straight away.
        initViews();
    }

    @BindView(R.id.img_head)
    ImageView img_head;

    private void initViews() {
        // Needed for onEventMainThread to receive PhoneCode; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Both target dimensions come from IMAGE_MAX_HEIGHT, keeping a 1125:390 ratio; multiplying
        // before dividing truncates only once, e.g. 1080 * 390 / 1125 = 421200 / 1125 = 374.
        Glide.with(this).load(R.mipmap.car_vio_head).override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 390 / 1125).into(img_head);
        toorbarTxtMainTitle.setText("车辆违章查询");
        // The HTML font tag colours a leading asterisk red in front of each required-field label.
        txtCar1.setText(Html.fromHtml("<font color='#e7161c'>*</font> 车牌号码"));
        txtCar2.setText(Html.fromHtml("<font color='#e7161c'>*</font> 车辆类型"));
        txtCar3.setText(Html.fromHtml("<font color='#e7161c'>*</font> 发动机号"));
        txtCar4.setText(Html.fromHtml("<font color='#e7161c'>*</font> 车架号"));
        txtCar5.setText(Html.fromHtml("<font color='#e7161c'>*</font> 支持全国范围内车辆查询"));

        editextCarnum.setTransformationMethod(new CarNumTransformationMethod());
        editextCarnumF.setTransformationMethod(new CarNumTransformationMethod());
        editextCarnumC.setTransformationMethod(new CarNumTransformationMethod());
        // Inflated with no parent because it is shown inside a PopupWindow, not added to the
        // activity layout.
        carNumPopupView = LayoutInflater.from(this).inflate(R.layout.pop_carvioquery, null);
        // The holder binds the 31 prefix labels so that onViewClicked can read the text of the
        // tapped one.
        viewHolder = new ViewHolder(carNumPopupView);

        carTypePopupView = LayoutInflater.from(this).inflate(R.layout.whellview_cartype_select, null);
        carTypeWheel = (WheelView2) carTypePopupView.findViewById(R.id.wheel);
        carTypeConfirmButton = (TextView) carTypePopupView.findViewById(R.id.right);
        carTypeCancelButton = (ImageView) carTypePopupView.findViewById(R.id.left);
        carTypeCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // carTypePopup is non-null here, because this button is only visible after
                // showCarTypePopup has created the window.
                carTypePopup.dismiss();
            }
        });
        carTypeConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Copies the centred wheel item's text into txtCarType; validateInput compares
                // this text literally, so labels here and there must match.
                txtCarType.setText(carTypeWheel.getCenterItem().toString());
                carTypePopup.dismiss();
            }
        });
        // Wheel order is display order only: codes are mapped by label text, not by index, so
        // renaming a label means changing validateInput as well.
        fillCarTypes();
        //车牌号点选控件监听
        carNumPopupView.findViewById(R.id.txt1).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt2).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt3).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt4).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt5).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt6).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt7).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt8).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt9).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt10).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt11).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt12).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt13).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt14).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt15).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt16).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt17).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt18).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt19).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt20).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt21).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt22).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt23).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt24).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt25).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt26).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt27).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt28).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt29).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt30).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.txt31).setOnClickListener(this);
        carNumPopupView.findViewById(R.id.btn_close).setOnClickListener(this);
    }

    /**
     * The four labels here are exactly the strings validateInput recognises; any other label
     * leaves carTypeCode unchanged.
     */
    private void fillCarTypes() {
        carTypeWheel.addItem("小型汽车");
        carTypeWheel.addItem("大型汽车");
        carTypeWheel.addItem("新能源大型汽车");
        carTypeWheel.addItem("新能源小型汽车");
    }

    /**
     * Field-caption views whose text initViews sets to red-asterisk HTML.
     */
    @BindView(R.id.txt_car1)
    TextView txtCar1;
    @BindView(R.id.txt_car2)
    TextView txtCar2;
    @BindView(R.id.txt_car3)
    TextView txtCar3;
    @BindView(R.id.txt_car4)
    TextView txtCar4;
    @BindView(R.id.txt_car5)
    TextView txtCar5;

    /**
     * Turns queryResult into a navigation or a toast: a null result gives a generic failure toast,
     * and so does any exception while reading the model.
     */
    private void showResult() {
        if (queryResult == null || "".equals(queryResult)) {
            ToastUtil.showShortToast(CarVioQueryActivity.this, "数据查询失败");
            return;
        }
        try {
            // Only error code 0000 counts as success; any other code shows the server's own error
            // message.
            if ("0000".equals(queryResult.getErrorCode())) {//数据查询成功
                intent = new Intent(this, CarVioQueryDetailActivity.class);
                // The whole model is handed to the detail screen under the key data.
                intent.putExtra("data", queryResult);
                startActivity(intent);
            } else {
                ToastUtil.showShortToast(CarVioQueryActivity.this, queryResult.getErrorMsg());
            }

        } catch (Exception e) {
            ToastUtil.showShortToast(CarVioQueryActivity.this, "数据查询失败");
        }
    }

    /**
     * Checks plate body, engine number and frame number in that order, and stops at the first
     * empty one with a shake and a toast. Only when all three are non-empty are the values stored
     * and the query started.
     */
    private void validateInput() {
        if (TextUtils.isEmpty(editextCarnum.getText().toString().trim())) {
            editextCarnum.shake();
            ToastUtil.showShortToast(this, "请输入车牌号");
        } else if (TextUtils.isEmpty(editextCarnumF.getText().toString().trim())) {
            editextCarnumF.shake();
            ToastUtil.showShortToast(this, "请输入发动机号");
        } else if (TextUtils.isEmpty(editextCarnumC.getText().toString().trim())) {
            editextCarnumC.shake();
            ToastUtil.showShortToast(this, "请输入车架号后6位");
        } else {
            // The prefix text and the trimmed body are joined, e.g. a prefix 粤 and an input of "
            // B12345 " give 粤B12345.
            plateNumber = txtCarNumHead.getText().toString() + editextCarnum.getText().toString().trim();
            engineNumber = editextCarnumF.getText().toString().trim();
            frameNumber = editextCarnumC.getText().toString().trim();
            // Maps the displayed label to the code sent as carType, e.g. 新能源小型汽车 gives 52.
            if ("小型汽车".equals(txtCarType.getText().toString())) {
                carTypeCode = "02";
            } else if ("大型汽车".equals(txtCarType.getText().toString())) {
                carTypeCode = "01";
            } else if ("新能源大型汽车".equals(txtCarType.getText().toString())) {
                carTypeCode = "51";
            } else if ("新能源小型汽车".equals(txtCarType.getText().toString())) {
                carTypeCode = "52";
            }
            // Without a stored phone number the query waits: the verification screen is opened,
            // and the PhoneCode event later triggers requestViolationQuery with the values stored
            // above.
            if (TextUtils.isEmpty(AppState.phoneNumber)) {
                startActivity(new Intent(CarVioQueryActivity.this, CarVerificationPhoneActivity.class));
            } else {
                requestViolationQuery();
            }
        }
    }


    /**
     * Creates the dialog once, then shows the same instance on every later call.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(this);
            // The back key can cancel the dialog, but a touch outside it cannot.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕不能使之消失
        }
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
    }

    /**
     * Does nothing if showLoading was never called.
     */
    public void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 把以上参数发送到服务器获取查询结果
     */
    public void requestViolationQuery() {
        // The loading dialog is shown before sending, and both the success and the error callback
        // dismiss it.
        showLoading();
        // Uses the fields stored by validateInput, plus the phone and code from the last PhoneCode
        // event, which may still be empty.
        Map<String, String> params = new HashMap<String, String>();
        params.put("carNo", plateNumber);
        params.put("carType", carTypeCode);
        params.put("engineNumber", engineNumber);
        params.put("frameNumber", frameNumber);
        params.put("validateCode", validateCode);
        params.put("phone", phone);
        // The session token comes from global AppState at send time, not from when the form was
        // filled.
        params.put("token", AppState.token);
        // The response body is parsed into CraVioQueryModel before the success callback runs.
        GsonRequest<CraVioQueryModel> mGsonRequest = new GsonRequest<>(Request.Method.POST,
                ApiUrls.carViolationResultUrl, CraVioQueryModel.class, params,
                new Response.Listener<CraVioQueryModel>() {
                    @Override
                    public void onResponse(CraVioQueryModel response) {
                        // Dismisses loading first, then stores the response so showResult can
                        // decide between navigation and an error toast.
                        dismissLoading();
                        queryResult = response;
                        showResult();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // ErrorMessages turns the request failure into the text shown to the user.
                dismissLoading();
                ToastUtil.showShortToast(CarVioQueryActivity.this, ErrorMessages.getMessage(error, CarVioQueryActivity.this));
            }
        });
        mGsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(mGsonRequest);
    }

    /**
     * 展示车牌号码选择弹窗
     */
    public void showCarNumPopup() {
        // The window is built on first use and reused after that; both branches show it the same
        // way.
        if (carNumPopup == null) {
            // Width comes from AppConstants.IMAGE_MAX_WIDTH, and the height wraps the content.
            carNumPopup = new PopupWindow(carNumPopupView, AppConstants.IMAGE_MAX_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
            carNumPopup.setAnimationStyle(R.style.PushDialogAnimation);
            // Focusable so that it takes key events, letting the back key dismiss it.
            carNumPopup.setFocusable(true);
            // A background drawable, together with outside-touchable, lets a tap outside the
            // window dismiss it.
            carNumPopup.setBackgroundDrawable(new BitmapDrawable());
            carNumPopup.setOutsideTouchable(true);
            carNumPopup.setContentView(carNumPopupView);
            // Restores the window alpha on every dismissal, undoing the dimWindow call made each
            // time the popup is shown.
            carNumPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(CarVioQueryActivity.this);
                }
            });
            // btnSelect only supplies the window; the popup sits at the bottom centre of that
            // window with no offset.
            carNumPopup.showAtLocation(btnSelect, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(carNumPopup, btnSelect, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            carNumPopup.showAtLocation(btnSelect, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(carNumPopup, btnSelect, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Dims the activity on every show, not only the first, because the dismiss listener resets
        // the alpha each time.
        WindowAlphaUtil.dimWindow(this);
    }

    /**
     * 展示车辆类型
     */
    public void showCarTypePopup() {
        // Same lazy build-then-reuse pattern as showCarNumPopup, using the wheel layout.
        if (carTypePopup == null) {
            carTypePopup = new PopupWindow(carTypePopupView, AppConstants.IMAGE_MAX_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
            carTypePopup.setAnimationStyle(R.style.PushDialogAnimation);
            carTypePopup.setFocusable(true);
            carTypePopup.setBackgroundDrawable(new BitmapDrawable());
            carTypePopup.setOutsideTouchable(true);
            carTypePopup.setContentView(carTypePopupView);
            carTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(CarVioQueryActivity.this);
                }
            });
            carTypePopup.showAtLocation(btnSelect, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(carTypePopup, btnSelect, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            carTypePopup.showAtLocation(btnSelect, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(carTypePopup, btnSelect, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.dimWindow(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Popup clicks arrive here rather than through ButterKnife, so forwarding keeps every
        // click in one switch.
        VdsAgent.onClick(this, v);
        onViewClicked(v);
    }

    /**
     * Assigned in initViews before any popup click can happen.
     */
    private ViewHolder viewHolder;

    @OnClick({R.id.txt_car_type, R.id.toorbar_layout_main_back, R.id.txt_car_num_head, R.id.img_tips_f, R.id.img_tips_c, R.id.btn_select})
    @Optional
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // carNumPopup is non-null here, since this button lives in carNumPopupView, which
                // is only on screen through that popup.
                carNumPopup.dismiss();
                break;
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.img_tips_f:
                intent = new Intent(this, WatchImagePhotoview.class);
                intent.putExtra("position", 3);
                startActivity(intent);
                break;
            case R.id.img_tips_c:
                intent = new Intent(this, WatchImagePhotoview.class);
                intent.putExtra("position", 4);
                startActivity(intent);
                break;
            case R.id.txt_car_type:
                showCarTypePopup();
                break;
            case R.id.btn_select:
                // May send the query directly or divert to phone verification, depending on
                // AppState.phoneNumber.
                validateInput();
                break;
            case R.id.txt_car_num_head:
                showCarNumPopup();
                break;
            case R.id.txt1:
                // Each prefix case dismisses the popup and then copies the tapped label's text, so
                // the popup layout alone decides which prefixes exist.
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt1.getText().toString());
                break;
            case R.id.txt2:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt2.getText().toString());
                break;
            case R.id.txt3:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt3.getText().toString());
                break;
            case R.id.txt4:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt4.getText().toString());
                break;
            case R.id.txt5:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt5.getText().toString());
                break;
            case R.id.txt6:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt6.getText().toString());
                break;
            case R.id.txt7:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt7.getText().toString());
                break;
            case R.id.txt8:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt8.getText().toString());
                break;
            case R.id.txt9:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt9.getText().toString());
                break;
            case R.id.txt10:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt10.getText().toString());
                break;
            case R.id.txt11:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt11.getText().toString());
                break;
            case R.id.txt12:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt12.getText().toString());
                break;
            case R.id.txt13:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt13.getText().toString());
                break;
            case R.id.txt14:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt14.getText().toString());
                break;
            case R.id.txt15:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt15.getText().toString());
                break;
            case R.id.txt16:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt16.getText().toString());
                break;
            case R.id.txt17:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt17.getText().toString());
                break;
            case R.id.txt18:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt18.getText().toString());
                break;
            case R.id.txt19:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt19.getText().toString());
                break;
            case R.id.txt20:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt20.getText().toString());
                break;
            case R.id.txt21:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt21.getText().toString());
                break;
            case R.id.txt22:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt22.getText().toString());
                break;
            case R.id.txt23:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt23.getText().toString());
                break;
            case R.id.txt24:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt24.getText().toString());
                break;
            case R.id.txt25:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt25.getText().toString());
                break;
            case R.id.txt26:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt26.getText().toString());
                break;
            case R.id.txt27:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt27.getText().toString());
                break;
            case R.id.txt28:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt28.getText().toString());
                break;
            case R.id.txt29:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt29.getText().toString());
                break;
            case R.id.txt30:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt30.getText().toString());
                break;
            case R.id.txt31:
                carNumPopup.dismiss();
                txtCarNumHead.setText(viewHolder.txt31.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the EventBus subscription made in initViews and removes the activity from the list
        // it was added to in onCreate.
        EventBus.getDefault().unregister(this);
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    /**
     * In this version of EventBus, the onEventMainThread name makes delivery happen on the main
     * thread, so views and the request can be touched here. It relies on validateInput having
     * stored the plate, type, engine and frame values beforehand.
     */
    public void onEventMainThread(PhoneCode event) {
        phone = event.getPhone();
        validateCode = event.getCode();
        // The query is sent only when both the phone and the code are non-empty; otherwise they
        // are stored and nothing else happens.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(validateCode)) {//有效验证码和手机号
            requestViolationQuery();
        }
    }

    /**
     * Holds the views of the prefix popup: the 31 labels read in onViewClicked, and the close
     * button.
     */
    static class ViewHolder {
        @BindView(R.id.txt1)
        TextView txt1;
        @BindView(R.id.txt2)
        TextView txt2;
        @BindView(R.id.txt3)
        TextView txt3;
        @BindView(R.id.txt4)
        TextView txt4;
        @BindView(R.id.txt5)
        TextView txt5;
        @BindView(R.id.txt6)
        TextView txt6;
        @BindView(R.id.txt7)
        TextView txt7;
        @BindView(R.id.txt8)
        TextView txt8;
        @BindView(R.id.txt9)
        TextView txt9;
        @BindView(R.id.txt10)
        TextView txt10;
        @BindView(R.id.txt11)
        TextView txt11;
        @BindView(R.id.txt12)
        TextView txt12;
        @BindView(R.id.txt13)
        TextView txt13;
        @BindView(R.id.txt14)
        TextView txt14;
        @BindView(R.id.txt15)
        TextView txt15;
        @BindView(R.id.txt16)
        TextView txt16;
        @BindView(R.id.txt17)
        TextView txt17;
        @BindView(R.id.txt18)
        TextView txt18;
        @BindView(R.id.txt19)
        TextView txt19;
        @BindView(R.id.txt20)
        TextView txt20;
        @BindView(R.id.txt21)
        TextView txt21;
        @BindView(R.id.txt22)
        TextView txt22;
        @BindView(R.id.txt23)
        TextView txt23;
        @BindView(R.id.txt24)
        TextView txt24;
        @BindView(R.id.txt25)
        TextView txt25;
        @BindView(R.id.txt26)
        TextView txt26;
        @BindView(R.id.txt27)
        TextView txt27;
        @BindView(R.id.txt28)
        TextView txt28;
        @BindView(R.id.txt29)
        TextView txt29;
        @BindView(R.id.txt30)
        TextView txt30;
        @BindView(R.id.txt31)
        TextView txt31;
        @BindView(R.id.btn_close)
        Button btnClose;

        ViewHolder(View view) {
            // Fills the fields from the popup's root view through
            // CarVioQueryActivity$ViewHolder_ViewBinding; the Unbinder it returns is not kept.
            ButterKnife.bind(this, view);
        }
    }

}
