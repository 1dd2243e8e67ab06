/*
 * Shows the user's orders as two MyNeedFragment pages, in progress and ended, in a ViewPager
 * driven by a tab indicator, and runs three side tasks around them. Each time the screen starts,
 * it asks the server for the count of in-progress orders and uses it to fill a clickable prompt
 * that leads to TeamPackageActivity. One second later, if needRequest allows, it fetches the
 * pending order list and shows a dialog about orders waiting for renewal. On creation it may also
 * post a one-time popup asking the user to turn notifications on. Replies arrive through listeners
 * passed to GsonRequest and queued on the application's request queue.
 */
package com.teldevia.renrendaipai.activity.myneed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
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
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.MyNeedOrderDetailActivity;
import com.teldevia.renrendaipai.activity.TeamPackageActivity;
import com.teldevia.renrendaipai.adapter.viewpager.ViewPagerFragmentAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.SimpleTitleDialog;
import com.teldevia.renrendaipai.dialog2.SettingNotifyDialog;
import com.teldevia.renrendaipai.model.MyNeedListModel;
import com.teldevia.renrendaipai.model.UserDoingOrderCountModel;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.DeviceInfo;
import com.teldevia.renrendaipai.utils.PermissionHelper;
import com.teldevia.renrendaipai.utils.SharedPrefsUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单
 */

public class MyNeedNewActivity extends BaseActivity {

    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.top_txt_prompt)
    TextView top_txt_prompt;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.line_indicator)
    TabIndicator lineIndicator;

    /**
     * Two instances of the same fragment class, told apart only by the "type" argument set in
     * initFragments.
     */
    private MyNeedFragment haveFragment;
    private MyNeedFragment finishFragment;
    private ViewPagerFragmentAdapter pagerAdapter;

    /**
     * fragments and tabTitles are parallel lists: index 0 is the in-progress page and index 1 is
     * the ended page.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;
    /**
     * Static, so the value from the last count reply that carried data is shared by every instance
     * and outlives this activity. It stays null until such a reply arrives, and is forwarded to
     * TeamPackageActivity.
     */
    public static String agentId;

    /*弹框提示通知*/
    private Button notifySubmitBtn;
    private ImageView notifyImage;
    /**
     * Created lazily on the first showPopupWindow call.
     */
    private PopupWindow popupWindow;
    private TextView notifyTitle;
    private ImageView notifyDel;
    /**
     * Inflated once in initViews and reused by every showing of popupWindow.
     */
    private View notifyView;
    private Intent intent;
    /**
     * Holds the last non-empty pending order list. showPendingOrderDialog reads its size to choose
     * the button text and, when there is exactly one order, reads that first entry.
     */
    private ArrayList<MyNeedListModel.data> orders = null;
    private CountDownTimer countDownTimer;
    /**
     * Gates the delayed order list request. It starts from the launching intent's "isNeedRequst"
     * extra (default true) and is reset to true in onStop. So if the activity is launched with
     * false, the first onStart skips the request, but after leaving and returning the next onStart
     * performs it.
     */
    private boolean needRequest = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynewneed);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer)
            countDownTimer.cancel();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just on creation, so the prompt and the pending order check
        // refresh each time the screen becomes visible again.
        requestDoingOrderCount();
        startCountDown();
    }

    @Override
    protected void onStop() {
        super.onStop();
        needRequest = true;
    }

    //通知权限提示
    public void checkNotifyPermission(){
        // Requires both that notifications are off and that "app_notify" has never been set. The
        // flag is written right after posting, so the popup is offered at most once per stored
        // preferences, even if notifications stay off.
        if(!PermissionHelper.isNotificationEnabled(this)){
            if(!SharedPrefsUtil.getBoolean(this,"app_notify",false)){
                // Posting with a short delay lets onCreate finish before the popup is shown;
                // message 0 is the only case the handler acts on.
                handler.sendEmptyMessageDelayed(0,100);
                SharedPrefsUtil.putBoolean(this, "app_notify", true);
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showPopupWindow();
                    break;
            }
        }
    };

    /**
     * Must run before initViews builds the fragments list, which adds these two instances in this
     * order.
     */
    public void initFragments() {
        haveFragment = new MyNeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "have");
        haveFragment.setArguments(bundle);
        finishFragment = new MyNeedFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "finish");
        finishFragment.setArguments(bundle2);
    }


    public void  initViews(){
        intent=getIntent();
        needRequest = intent.getBooleanExtra("isNeedRequst",true);
        orders = new ArrayList<>();
        toorbarTxtMainTitle.setText(R.string.my_order);
        // Inflated before initNotifyPopup, which looks up its child views, and before any
        // showPopupWindow call can use it.
        notifyView = LayoutInflater.from(this).inflate(R.layout.popwindow_notify, null);
        initNotifyPopup();
        initFragments();
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        fragments.add(haveFragment);
        fragments.add(finishFragment);
        tabTitles.add("进行中");
        tabTitles.add("已结束");
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(0);
        // The callback passed with the titles moves the pager to the tab position it receives,
        // keeping tab clicks and the visible page in step.
        lineIndicator.setViewPagerSwitchSpeed(viewpager, 600);
        lineIndicator.setTabData(viewpager, tabTitles, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int position) {
                viewpager.setCurrentItem(position);
            }
        });
        checkNotifyPermission();
    }


    private void startCountDown(){
        // Used only as a one-second delay: onTick does nothing, and onFinish fires once about 1000
        // ms after start.
        countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {}

            @Override
            public void onFinish() {
                // needRequest is read when the timer finishes, not when it starts.
                if(needRequest){
                    requestOrderList();
                }

            }
        };
        countDownTimer.start();
    }

    public void requestDoingOrderCount(){
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        // On success the parsed model goes to onOrderCountLoaded. On failure the prompt is hidden,
        // so no stale text stays visible.
        GsonRequest<UserDoingOrderCountModel> request = new GsonRequest<UserDoingOrderCountModel>(Request.Method.POST,
                ApiUrls.USER_DOING_ORDER_COUNT,
                UserDoingOrderCountModel.class,
                params,
                new com.android.volley.Response.Listener<UserDoingOrderCountModel>() {
                    @Override
                    public void onResponse(UserDoingOrderCountModel model) {
                        onOrderCountLoaded(model);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        top_txt_prompt.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(top_txt_prompt, View.GONE);
                    }
                });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void requestOrderList(){
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        // A failed reply is ignored, leaving orders and the screen unchanged.
        GsonRequest<MyNeedListModel> request = new GsonRequest<MyNeedListModel>(Request.Method.POST, ApiUrls.MY_NEED_LIST,
                MyNeedListModel.class, params,
                new com.android.volley.Response.Listener<MyNeedListModel>() {
                    @Override
                    public void onResponse(MyNeedListModel needListModel) {
                        onOrderListLoaded(needListModel);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }
    private void onOrderListLoaded(MyNeedListModel needListModel){
        try {
            if (needListModel == null || "".equals(needListModel)) {
                return;
            }
            // An empty list returns early and keeps the previous contents of orders. A non-empty
            // list replaces them and shows the dialog, so the dialog appears on every start whose
            // request finds pending orders. A null data list throws, and the catch below swallows
            // it.
            if (needListModel.getData().size() <= 0) {
                return;
            } else {
                orders.clear();
                orders.addAll(needListModel.getData());
                showPendingOrderDialog();
            }
        } catch (Exception e) {
        }
    }

    //每个版本只弹一次通知设置提示
    private void checkNotifySetting() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("CheckSetNotify", MODE_PRIVATE);
            boolean isShow = sharedPreferences.getBoolean("isShow", false);
            String versionName = sharedPreferences.getString("versionName", "");
            if (!isShow || !versionName.equals(DeviceInfo.getInstance(this).getVersionName())) {
                showPermissionDialog();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isShow", true);
                editor.putString("versionName", DeviceInfo.getInstance(this).getVersionName());
                editor.putString("shareDataTime", DateUtils.getCurrentTime());
                editor.commit();
            }
        } catch (Exception e) {
        }
    }

    public void onOrderCountLoaded(UserDoingOrderCountModel noticeBeans){
        // Only the error code "0000" changes the prompt; any other code leaves its visibility as
        // it was.
        if ("0000".equals(noticeBeans.getErrorCode())) {
            // Hidden first, so the prompt ends up hidden if the data object is null (its toString
            // throws the caught NullPointerException) or prints empty.
            top_txt_prompt.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(top_txt_prompt, View.GONE);
            try{
                if (!TextUtils.isEmpty(noticeBeans.getData().toString())) {
                    int orderCount = noticeBeans.getData().getCount();
                    agentId = noticeBeans.getData().getAgentId()+"";
                    top_txt_prompt.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(top_txt_prompt, View.VISIBLE);
                    // A count of 0 shows the agent package line. A count of 1 to 4 counts down to
                    // 5, so 3 orders gives 5 - 3 = 2. A count of 5 to 9 counts down to 10, so 7
                    // orders gives 3. A count of 10 or more hides the prompt.
                    if (orderCount == 0) {
                        top_txt_prompt.setText("代理人专享套餐，更高赔付等着您！");
                    } else if (orderCount < 5) {
                        top_txt_prompt.setText("再下" + (5 - orderCount) + "单即可享受更高赔付。");
                    } else if (orderCount < 10) {
                        top_txt_prompt.setText("您还下" + (10 - orderCount) + "单即可享受更高赔付。");
                    } else {
                        top_txt_prompt.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(top_txt_prompt, View.GONE);
                    }
                }
            }catch(NullPointerException e){}
        }
    }

    //通知权限弹出框
    public void showPermissionDialog() {
        // Back and outside touches cannot cancel this dialog, so the user must pick a button. The
        // first button opens this app's settings page; the second only closes the dialog.
        final SettingNotifyDialog dialog = new SettingNotifyDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                Intent intent = MyNeedNewActivity.this.buildAppSettingsIntent();
                MyNeedNewActivity.this.startActivity(intent);
                dialog.dismiss();

            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();

            }
        });
    }

    public void showPopupWindow() {
        // Built once, then reused. Either branch shows it at the bottom of the title view's window
        // and pairs the show with the matching VdsAgent call.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(notifyView, AppConstants.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PushDialogAnimation);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(notifyView);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restoreBackground(MyNeedNewActivity.this);
                }
            });
            popupWindow.showAtLocation(toorbarTxtMainTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(popupWindow, toorbarTxtMainTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            popupWindow.showAtLocation(toorbarTxtMainTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            VdsAgent.showAtLocation(popupWindow, toorbarTxtMainTitle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Darkened on every show. The dismiss listener restores the background, so every path that
        // closes the popup, including outside touches, undoes this.
        WindowAlphaUtil.darkenBackground(this);
    }

    /**
     * On API 9 and up, uses the application details action with a package URI. On API 8 and below,
     * uses the InstalledAppDetails component with the package name as an extra.
     */
    private Intent buildAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {  // above 2.3
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {  // 2.2
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());

        }
        return intent;
    }

    private void initNotifyPopup() {
        notifyTitle = (TextView) notifyView.findViewById(R.id.notify_title);
        notifyDel = (ImageView) notifyView.findViewById(R.id.notify_del);
        notifyImage = (ImageView) notifyView.findViewById(R.id.img_notify_mn);
        notifySubmitBtn = (Button) notifyView.findViewById(R.id.notify_submit_btn);
        // The word for notification is shown in red through an HTML font tag.
        notifyTitle.setText(Html.fromHtml("打开<font color='#E41219'>通知</font>，订单状态早知道"));
        // Width is the window width minus 12 dp, and height is that width divided by 2.89,
        // truncated. For a 1080 px window where dip2px gives 36 px, that is 1044 by 361.
        Glide.with(this).load(R.mipmap.img_notify_pop_bg).override(AppConstants.windowWidth-DensityUtils.dip2px(this,12),(int)((AppConstants.windowWidth-DensityUtils.dip2px(this,12))/2.89)).into(notifyImage);
        notifySubmitBtn.setOnClickListener(view -> onNotifySubmitClick(view));
        notifyDel.setOnClickListener(view -> onNotifyDelClick(view));
    }
    /**
     * Opens the notification settings screen and closes the popup; the popup's dismiss listener
     * then restores the window background.
     */
    private void onNotifySubmitClick(View view) {
        VdsAgent.lambdaOnClick(view);
        startActivity(PermissionHelper.getNotificationSettingsIntent(this));
        popupWindow.dismiss();
    }

    private void onNotifyDelClick(View view) {
        VdsAgent.lambdaOnClick(view);
        popupWindow.dismiss();
    }



    /**
     * With more than one pending order the button only acknowledges; with exactly one it leads to
     * renewal.
     */
    public void showPendingOrderDialog(){
        String confirmStr;
        if (orders.size() > 1) {
            confirmStr = "我知道了";
        } else {
            confirmStr = "去续标";
        }
        SimpleTitleDialog dialog = new SimpleTitleDialog(MyNeedNewActivity.this);
        dialog.show();
        dialog.setContent("您还有待续标订单未处理<br>请先处理待续标订单")
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_wait))
                .setButtonText(confirmStr);
        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (null != dialog)
                    dialog.dismiss();
                try {
                    // Only a single pending order navigates; with several, the click just closes
                    // the dialog. The detail screen receives the first order's fields under these
                    // extra keys. Any exception while reading them is swallowed, so the click then
                    // only dismisses.
                    if (orders.size() == 1) {
                        Intent intent = new Intent(MyNeedNewActivity.this, MyNeedOrderDetailActivity.class);
                        intent.putExtra("bidNumber", orders.get(0).getBidNumber());
                        intent.putExtra("demandStatus", orders.get(0).getDemandStatus());
                        intent.putExtra("payStatus", orders.get(0).getPayStatus() );
                        intent.putExtra("demandid", orders.get(0).getDemandId());
                        intent.putExtra("demandamount", orders.get(0).getDemandAmount());
                        intent.putExtra("checkStatus", orders.get(0).getCheckStatus());
                        intent.putExtra("ordertype", orders.get(0).getOrderType());
                        intent.putExtra("invoiceId", orders.get(0).getInvoiceId());
                        intent.putExtra("orderid", orders.get(0).getOrderId());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
    }


  /**
   * Bound to three views by the generated binding. The back area finishes the activity. The prompt
   * opens TeamPackageActivity with agentId, which may be null if no count reply with data has
   * arrived.
   */
  @OnClick({R.id.toorbar_layout_main_back,R.id.top_txt_prompt, R.id.toorbar_txt_main_title})
  public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.toorbar_layout_main_back:
                finish();
                break;
            case R.id.toorbar_txt_main_title:
                break;
            case R.id.top_txt_prompt:
                intent = new Intent(this, TeamPackageActivity.class);
                intent.putExtra("agentId", agentId);
                startActivity(intent);
                break;
        }
  }


}
