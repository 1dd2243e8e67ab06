package com.teldevia.renrendaipai.activity.message;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.message.fragment.FragmentMessageActive;
import com.teldevia.renrendaipai.activity.message.fragment.FragmentMessageOrder;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.model.DeleteUrlModel;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DensityUtils;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class MessageNewActivity extends BaseActivity {
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.radiobutton_order)
    RadioButton radiobuttonOrder;
    @BindView(R.id.radiobutton_active)
    RadioButton radiobuttonActive;
    @BindView(R.id.messageFragment_radioGroup)
    RadioGroup messageFragmentRadioGroup;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.txt_active_num)
    TextView txt_active_num;

    @BindView(R.id.login_img_goback)
    ImageView loginImgGoback;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.toorbar_txt_go)
    TextView toorbarTxtGo;
    @BindView(R.id.relay_top)
    RelativeLayout relayTop;
    private FragmentMessageOrder orderFragment;
    private FragmentMessageActive activeFragment;

    /**
     * 当前选中的tab
     */
    private int currentTab = 0;

    /**
     * 指示器原始位置
     */
    private int indicatorOffset;

    private int indicatorWidth;

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private static final String TAG = "MessageNewActivity";
    private uploadpicModel uploadResult;


    // 对话框
    private void showMarkAllDialog() {

        final MessageDialog2 dialog = new MessageDialog2(this);

        dialog.show();

        dialog.setTopImage(getResources().getDrawable(R.mipmap.top_img_tips)).setContent("您确定要全部标记已读吗?").setButton1Text("取消").setButton2Text("确定");


        dialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (dialog != null)
                    dialog.dismiss();
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {

                markAllRead();

                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }


    private void initIndicatorLine() {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgLine.getLayoutParams();

        params.width = DensityUtils.dpToPx(this, 29);
        params.height = DensityUtils.dpToPx(this, 4);

        imgLine.setLayoutParams(params);

        // 获取图片宽度

        indicatorWidth = DensityUtils.dpToPx(this, 29);

        indicatorOffset = (AppConstants.screenWidth / 2 - indicatorWidth) / 2;


        //滚动动画
        Animation scrollAnimation = new TranslateAnimation(indicatorOffset, indicatorOffset, 0, 0);

        scrollAnimation.setFillAfter(true);
        scrollAnimation.setDuration(100);

        imgLine.startAnimation(scrollAnimation);

    }


    /**
     * 切换tab
     *
     * @param index
     */
    public void switchTab(int index) {

        updateTabTextSize(index);


        transaction = fragmentManager.beginTransaction();

        // 先隐藏所有帧布局
        if (orderFragment != null) {
            transaction.hide(orderFragment);
        }
        if (activeFragment != null) {
            transaction.hide(activeFragment);
        }

        Animation scrollAnimation = null;

        if (index == 1) {

            if (currentTab == 1) {
                scrollAnimation = new TranslateAnimation(indicatorWidth + indicatorOffset * 3, indicatorOffset, 0, 0);

            }

            currentTab = 0;


            if (orderFragment != null) {
                VdsAgent.onFragmentShow(transaction, orderFragment, transaction.show(orderFragment));
            } else {
                orderFragment = new FragmentMessageOrder();


                VdsAgent.onFragmentTransactionAdd(transaction, R.id.content, orderFragment, "fragmentMessageOrder",
                        transaction.add(R.id.content, orderFragment, "fragmentMessageOrder"));
            }


        } else if (index == 2) {

            if (currentTab == 0) {
                scrollAnimation = new TranslateAnimation(indicatorOffset, indicatorWidth + indicatorOffset * 3, 0, 0);

            }

            currentTab = 1;

            if (activeFragment != null) {
                VdsAgent.onFragmentShow(transaction, activeFragment, transaction.show(activeFragment));
            } else {
                activeFragment = new FragmentMessageActive();

                VdsAgent.onFragmentTransactionAdd(transaction, R.id.content, activeFragment, "fragmentMessageActive",
                        transaction.add(R.id.content, activeFragment, "fragmentMessageActive"));
            }

        }

        if (null != scrollAnimation) {
            // 动画执行后保存位置
            scrollAnimation.setFillAfter(true);
            scrollAnimation.setDuration(300);
            imgLine.startAnimation(scrollAnimation);
        }


        transaction.commit();


    }

    public void restoreTabSelection() {
        if (AppState.soundSwitch == 1) {
            radiobuttonOrder.setChecked(true);
        } else {
            radiobuttonActive.setChecked(true);
        }
        switchTab(AppState.soundSwitch);
    }


    /**
     * 接口：获取未读消息数量
     */
    public void requestUnreadCount() {


        Map<String, String> params = new HashMap<String, String>();
        params.put("newsType", "2");
        params.put("token", AppState.token);

        GsonRequest<DeleteUrlModel> gsonRequest = new GsonRequest<DeleteUrlModel>(Request.Method.POST,
                ApiUrls.unreadCountUrl, DeleteUrlModel.class,
                params, new com.android.volley.Response.Listener<DeleteUrlModel>() {
            @Override
            public void onResponse(DeleteUrlModel returnObject) {
                try {

                    if ((returnObject == null) || !"0000".equals(returnObject.getErrorCode())) {

                    } else {

                        txt_active_num.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(txt_active_num, View.GONE);
                        int unReadNum = Integer.parseInt(returnObject.getData());
                        if (unReadNum > 0) {
                            txt_active_num.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(txt_active_num, View.VISIBLE);
                            if (unReadNum > 99) {

                                txt_active_num.setText("99+");
                            } else {
                                txt_active_num.setText(returnObject.getData());
                            }
                        }
                    }

                } catch (Exception e) {

                    txt_active_num.setText(returnObject.getData());
                }

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {


            }
        });


        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }


    public void initViews() {


        toorbarTxtMainTitle.setText("我的消息");
        toorbarTxtGo.setText("全部已读");

        initIndicatorLine();


        messageFragmentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
//按钮切换
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                if (checkedId == R.id.radiobutton_order) {
                    AppState.soundSwitch = 1;
                    switchTab(1);
                } else if (checkedId == R.id.radiobutton_active) {
                    AppState.soundSwitch = 2;
                    switchTab(2);
                }
            }
        });

    }

    /**
     * 接口：全部已读
     */
    public void markAllRead() {

        Map<String, String> params = new HashMap<String, String>();

        params.put("token", AppState.token);

        GsonRequest<uploadpicModel> gsonRequest = new GsonRequest<uploadpicModel>(Request.Method.POST,
                ApiUrls.allReadUrl, uploadpicModel.class,
                params, new com.android.volley.Response.Listener<uploadpicModel>() {
            @Override
            public void onResponse(uploadpicModel returnJsonModel) {
                uploadResult = returnJsonModel;
                handleMarkAllResult();
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

                ToastUtil.showShortToast(MessageNewActivity.this, ErrorMessages.getErrorMessage(arg0, MessageNewActivity.this));

            }
        });

        gsonRequest.setTag(TAG);
        DSLApplication.getRequestQueue().add(gsonRequest);
    }


    public void handleMarkAllResult() {

        if ((uploadResult == null) || "".equals(uploadResult)) {
            ToastUtil.showShortToast(this, "请稍后再试");
        } else if (!"0000".equals(uploadResult.getErrorCode())) {
            ToastUtil.showShortToast(this, uploadResult.getErrorMsg());
        } else {
            ToastUtil.showShortToast(this, "设置成功");

            txt_active_num.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(txt_active_num, View.GONE);

            if (AppState.soundSwitch == 1) {
                if (orderFragment != null) {
                    orderFragment.onRefresh();
                }

            } else {
                if (activeFragment != null) {
                    activeFragment.onRefresh();
                }

            }
        }

    }

    /**
     * 更新tab字体大小
     *
     * @param num
     */
    public void updateTabTextSize(int num) {
        radiobuttonOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        radiobuttonActive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


        if (num == 1) {
            radiobuttonOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else if (num == 2) {
            radiobuttonActive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }


    @OnClick({R.id.toorbar_txt_go, R.id.toorbar_layout_main_back})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        switch (view.getId()) {

            case R.id.toorbar_layout_main_back:

                finish();

                break;


            case R.id.toorbar_txt_go:


                markAllRead();

                break;


        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();


        if (savedInstanceState != null) {
            orderFragment = (FragmentMessageOrder) fragmentManager.findFragmentByTag("fragmentMessageOrder");
            activeFragment = (FragmentMessageActive) fragmentManager.findFragmentByTag("fragmentMessageActive");
        }


        DSLApplication.getInstance().addActivity(this);

        setContentView(R.layout.new_message);

        ButterKnife.bind(this);

        setTransparentStatusBar();



        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        DSLApplication.getRequestQueue().cancelAll(TAG);

        DSLApplication.getInstance().removeActivity(this);

        finish();
    }



    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onStart() {
        super.onStart();

        restoreTabSelection();
        requestUnreadCount();
    }
}
