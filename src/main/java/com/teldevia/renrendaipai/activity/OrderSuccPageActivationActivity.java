/*
 * Shows the screen that follows a successful order: a banner image, an optional block for picking
 * and submitting a bid application date, a prompt to enable notifications, and links to a
 * verification web page or a WeChat follow dialog. onCreate binds the views and runs initView,
 * which reads the bidNumber and ShowAppliTime extras and seeds year, month and dayOfMonth with
 * today's date. Date changes flow through the DatePicker callback into those three fields, and the
 * dialog's confirm button turns them into applyTime. onSubmitClicked then posts bidNumber,
 * applyTime and the token through Volley, and handleApplyResult reacts to the reply. Requests
 * carry TAG so that onDestroy can cancel them.
 */
package com.teldevia.renrendaipai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog2.WxFollowDialog;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.PermissionHelper;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WeChatUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class OrderSuccPageActivationActivity extends BaseActivity implements DatePicker.OnDateChangedListener{
    /**
     * Tag set on every request from this screen; onDestroy cancels everything with this tag.
     */
    private static final String TAG = "OrderSuccPageActivation";
    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.tet_submit)
    TextView tet_submit;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_tip)
    TextView txt_tip;
    @BindView(R.id.linear_appli) //显示申请标书布局
            LinearLayout linear_appli;
    @BindView(R.id.txt_follow)
    TextView txt_follow;
    @BindView(R.id.txt_notify)
    TextView txt_notify;
    @BindView(R.id.relay_app_notify)
    RelativeLayout relay_app_notify;
    @BindView(R.id.img_notify)
    ImageView img_notify;

    /**
     * Holds the launching intent at first, then is overwritten by the intents built for the web
     * page and WeChat launches, so it cannot be relied on to still hold the original extras.
     */
    private Intent intent;
    private String bidNumber;
    /**
     * Currently selected date, with month kept 1-based (1 to 12), unlike Calendar and DatePicker,
     * which count months from 0.
     */
    private int year  ;
    private int month;
    private int dayOfMonth;
    /**
     * Built only when the date dialog is confirmed and null until then, which onSubmitClicked
     * treats as no date chosen.
     */
    private String applyTime;

    /**
     * Created lazily by showLoading and reused for every request.
     */
    private AnimatedLoadingDialog loadingDialog=null;
    private boolean showAppliTime=false;

    private void initDate() {
        Calendar instance = Calendar.getInstance();//日历对象
         year = instance.get(Calendar.YEAR);
        // Calendar months run 0 to 11, so 1 is added to store the human month number.
        month = instance.get(Calendar.MONTH)+1;
         dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
    }

    private void initView() {
        intent = getIntent();
        // Not checked for null; the value is used unchanged in the web page URL and in the submit
        // parameters.
        bidNumber = intent.getStringExtra("bidNumber");
        showAppliTime=intent.getBooleanExtra("ShowAppliTime",false);
        toorbarTxtMainTitle.setText("下单成功");
        txt_tip.setText(Html.fromHtml("标书申请时间是指您在上海国拍中申请标书的时间"));

        // Scales the top image to width W = IMAGE_MAX_HEIGHT minus 30dp and height W*345/112 in
        // integer math, so a W of 224 gives 690; multiplying before dividing keeps the precision.
        Glide.with(this).load(R.mipmap.success_order_img1)
                .override(AppConstants.IMAGE_MAX_HEIGHT-DensityUtils.dpToPx(this,30.0F), (AppConstants.IMAGE_MAX_HEIGHT-DensityUtils.dpToPx(this,30.0F)) * 345 / 112)
                .into(topImg);

        // Same idea for the notification banner with a 20dp margin, but the height is W/4.74
        // truncated to int, so a W of 474 gives 100.
        Glide.with(this).load(R.mipmap.notify_ba).override(AppConstants.IMAGE_MAX_HEIGHT-DensityUtils.dpToPx(this,20.0F),
                (int) ((AppConstants.IMAGE_MAX_HEIGHT-DensityUtils.dpToPx(this,20.0F)) / 4.74)).into(img_notify);

        //申请时间显示今天的日期
        initDate();

        //显示申请布局
        if (showAppliTime){
            // The date block is shown only when the caller set ShowAppliTime to true; the extra
            // defaults to false.
            linear_appli.setVisibility(View.VISIBLE);
        }else {
            linear_appli.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.txt_notify,R.id.img_notify,R.id.tet_submit,R.id.button1, R.id.button2,R.id.toorbar_layout_main_back ,R.id.txt_follow,R.id.lay_bid_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_notify:
            case R.id.img_notify:
                // Both the text and the image open the system notification settings; onStart
                // re-checks the permission when the user comes back.
                startActivity(PermissionHelper.getNotificationSettingsIntent(this));
                break;

            case R.id.lay_bid_apply: //标书申请时间设置
                showDatePickerDialog();
                break;
            case R.id.tet_submit: //提交申请时间
                onSubmitClicked();
                break;
            case R.id.button1:
                // Opens the activation page for this bid in the in-app web view and closes this
                // screen, so Back will not return here.
                intent = new Intent(OrderSuccPageActivationActivity.this, AoTuWebviewActivity.class);
                intent.putExtra("title", "标书激活验证");
                    intent.putExtra("url", ApiUrls.activationPageUrl + "?bidNumber="+bidNumber);
                startActivity(intent);
                finish();
                break;
            case R.id.txt_follow: //关注微信
                followWechat();
                break;
            case R.id.button2:
                this.finish();
                break;
            case R.id.toorbar_layout_main_back:
                this.finish();
                break;
        }
    }


    /**
     * The DatePicker is seeded with the stored date, and this activity is its change listener, so
     * the fields change on every scroll even if the user later cancels; the next opening then
     * starts from that scrolled date.
     */
    private void showDatePickerDialog(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Zero-pads month and day to two digits after the year, so month 3 and day 7 add
                // 0307 to the year digits; the result is both shown and sent.
                StringBuffer sb = new StringBuffer();
                sb.append(year);
                if (month>=10){
                    sb.append(month);
                }else {
                    sb.append(0).append(month);
                }

                if (dayOfMonth>=10){
                    sb.append(dayOfMonth);
                }else {
                    sb.append(0).append(dayOfMonth);
                }
                applyTime=sb.toString();
                txt_time.setText(applyTime);
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog ad = alertDialog.create();
        View viewDialog = View.inflate(this, R.layout.date_picker_dialog1, null);
        DatePicker timePicker = (DatePicker) viewDialog.findViewById(R.id.datePicker);
        ad.setTitle("设置日期");
        ad.setView(viewDialog);
        ad.show();
        // DatePicker expects a 0-based month, hence month - 1.
        timePicker.init(year, month - 1, dayOfMonth, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordersuccpage_activite);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        // 将该Activity添加到容器中
        DSLApplication.getInstance().addActivity(this);
        initView();
    }

    // 获取/更新 通知权限状态
    public void updateNotifyVisibility() {
        // 判断是否开启通知权限，如果没开启，提示开启。
        if (!PermissionHelper.isNotificationEnabled(this)) {
            relay_app_notify.setVisibility(View.VISIBLE);
        } else {
            relay_app_notify.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just on creation, so returning from the settings screen shows
        // or hides the notification prompt to match the current permission.
        updateNotifyVisibility();
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            this.year=year;
            // Converts the picker's 0-based month back to the 1-based form the rest of the class
            // uses.
            this.month=monthOfYear+1;
            this.dayOfMonth=dayOfMonth;

    }

    /**
     * 显示动画进度条
     */
    public void showLoading() {

        // Only one dialog is ever created; later calls just show it again.
        if (loadingDialog==null){
            loadingDialog=new AnimatedLoadingDialog(this);
            loadingDialog.setCancelable(true); // 点击返回键取消
            loadingDialog.setCanceledOnTouchOutside(false); // 点击外部不可取消
        }
        loadingDialog.show();
    }

    /**
     * 关闭动画进度条
     */
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
    /**
     * 申请时间提交
     */
    public void submitApply() {
        // Sends bidNumber, applyTime and the shared AppState.token as POST params; the spinner
        // stays up until one of the two listeners hides it.
        Map<String, String> params = new HashMap<>();
        params.put("bidNumber", bidNumber);
        params.put("applyTime", applyTime);
        params.put("token", AppState.token);
        showLoading();
        GsonRequest<ObjectModel> request = new GsonRequest<ObjectModel>(Request.Method.POST,
                ApiUrls.addBidApplyTimeUrl, ObjectModel.class, params,
                new Response.Listener<ObjectModel>() {
                    @Override
                    public void onResponse(ObjectModel response) {

                        hideLoading();
                        handleApplyResult(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();

                // Failures are turned into a message by ErrorMessages and shown as a toast;
                // nothing else changes, so the user can submit again.
                ToastUtil.showShortToast(OrderSuccPageActivationActivity.this, ErrorMessages.getErrorMessage(error,OrderSuccPageActivationActivity.this));
            }
        });
        // Tagging lets onDestroy drop this request so its listeners do not run against a destroyed
        // screen.
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * 申请时间回调
     * @param response
     */
    public void handleApplyResult(ObjectModel response) {

        // Error code 0000 counts as success and hides the submit button, preventing a second
        // submission from this screen; any other code shows the server's errorMsg.
        if ("0000".equals(response.getErrorCode())) {
            tet_submit.setVisibility(View.GONE);
            ToastUtil.showShortToast(this, "设置成功！");
        }else {
            ToastUtil.showShortToast(this, response.getErrorMsg());
        }
    }

    /**
     * 申请时间提交
     */
    public void onSubmitClicked() {
        // Blocks submission until a date has been confirmed in the dialog; the analytics event is
        // sent only for attempts that pass this check.
        if (TextUtils.isEmpty(applyTime)) {
            ToastUtil.showShortToast(this, "请选择时间！");
            return;
        }
        AnalyticsReporter.reportBidApplyTime("ordersuccess");
        submitApply();
    }

    public void followWechat() {
        final WxFollowDialog followDialog = new WxFollowDialog(this);
        followDialog.show();
        // The first listener is the cancel action and the second the go-to-WeChat action; both are
        // attached after show.
        followDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() { // 取消
                followDialog.dismiss();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() { // 跳转微信
                followDialog.dismiss();
                // If WeChat is missing, only a toast appears; otherwise the account is followed
                // and the WeChat app is launched. The follow event is reported in both cases.
                if (!WeChatUtils.isWeChatInstalled(OrderSuccPageActivationActivity.this)) {
                    ToastUtil.showShortToast(OrderSuccPageActivationActivity.this, "未安装微信客户端");
                } else {
                    WeChatUtils.followWeChatAccount("示例服务号", OrderSuccPageActivationActivity.this);
                    intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    startActivity(intent);
                }
                // 跳转微信公众号 - 统计
                AnalyticsReporter.reportFollowWechat("ordersuccess");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, pending requests tagged TAG are cancelled and the activity is
        // removed from the app-wide container it joined in onCreate.
        super.onDestroy();
        // 取消网络请求
        DSLApplication.getRequestQueue().cancelAll(TAG);
        hideLoading();
        // 把当前Activity从activity容器中移除
        DSLApplication.getInstance().removeActivity(this);
        // 销毁当前Activity
        this.finish();
    }


}
