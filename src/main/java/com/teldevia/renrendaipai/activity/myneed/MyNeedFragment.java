/*
 * Shows the user's demand orders as one of two tabs, chosen by the "type" argument: "have" keeps
 * rows whose demand status is not 2, 4, 5, 6 or 10 and whose pay status is not 1, any other value
 * keeps the rest, and only "have" runs a one-second countdown on each row's competitive end time.
 * The list is fetched on every onStart and on pull-to-refresh, then filtered, then split so each
 * discounted amount gets its own row, then handed to NeedListAdapter. The adapter calls back here
 * to close a demand, place an order, view a win picture or continue a bid. Continuing a bid stores
 * the order's details in fields, loads the user's bids, opens one of two bottom popups, and sends
 * the chosen bid after a confirmation dialog. Requests use the shared Volley queue with tag "tag"
 * or "MyNeedFragment", and onDestroyView cancels both tags along with the timers.
 */
package com.teldevia.renrendaipai.activity.myneed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.CreateNewBindActivity;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.ShowOffwebviewActivity;
import com.teldevia.renrendaipai.activity.TeamPackageActivity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.activity.allpackagedetaill.orderconfirm.OrderConfirmActivity;
import com.teldevia.renrendaipai.activity.ocr_upload.OcrAddBidActivity;
import com.teldevia.renrendaipai.activity.select_bid.SelectBidActivity;
import com.teldevia.renrendaipai.adapter.NeedListAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.dialog2.WxFollowAltDialog;
import com.teldevia.renrendaipai.model.CheckBinWinPic;
import com.teldevia.renrendaipai.model.IntModel;
import com.teldevia.renrendaipai.model.MyBindListModel;
import com.teldevia.renrendaipai.model.MyNeedListModel;
import com.teldevia.renrendaipai.model.ObjectModel;
import com.teldevia.renrendaipai.model.UserDoingOrderCountModel;
import com.teldevia.renrendaipai.model.Voice_Model;
import com.teldevia.renrendaipai.model.ZhuCeModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.style.AnimatedLoadingDialog;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WeChatUtils;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;
import com.teldevia.renrendaipai.event.TypeHolder;

import de.greenrobot.event.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * XListViewListener handles pull-to-refresh on the order list. OrderActionListener receives the
 * row actions from NeedListAdapter, which gets this fragment as its third constructor argument.
 */
public class MyNeedFragment extends Fragment implements XListView.XListViewListener, OrderActionListener {
    private static final String TAG = "MyNeedFragment";
    Unbinder unbinder;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.btn_order)
    Button btn_order;
    @BindView(R.id.top_txt_prompt)
    TextView top_txt_prompt;
    @BindView(R.id.empt_text)
    TextView empt_text;//空视图数据显示
    @BindView(R.id.img_noneed)
    ImageView img_noneed;//空视图图片显示
    @BindView(R.id.layout_order)
    RelativeLayout layout_order;//下单视图显示
    @BindView(R.id.relay_go_follow)
    RelativeLayout relay_go_follow;//引导关注

    /**
     * Both are written by onCloseDemand. showCloseDialog reads the status to pick its message, and
     * closeCompetitive sends the id.
     */
    private String demandId = null;
    private String demandStatus = null;
    private AnimatedLoadingDialog loadingDialog = null;
    /**
     * Holds the latest close-competitive response until handleCloseResult reads it.
     */
    private ZhuCeModel closeResult = null;
    /**
     * The same list object is shared with NeedListAdapter and the countdown handler. It is cleared
     * and refilled in place rather than replaced, so the adapter keeps seeing it and each change
     * needs notifyDataSetChanged.
     */
    private ArrayList<MyNeedListModel.data> dataList = null;
    private NeedListAdapter adapter = null;
    /**
     * Latest order-list response; updateOrderList reads it right after it is stored.
     */
    private MyNeedListModel myNeedList = null;
    /**
     * Latest in-progress order count response, read by updateTeamPrompt.
     */
    private UserDoingOrderCountModel userDoingOrderCount = null;
    private String type;//判断是为待拍还是拍中需求

    private int position;//续标时点击的item位置
    /**
     * These four are filled by onContinueBid. orderNo is sent by submitContinueBid, bidNumber
     * appears in both popup messages, idcardNo is compared with the chosen bid's id card, and
     * packageType picks which agreement page to open.
     */
    private String orderNo;//续标参数
    private String bidNumber;//续标参数
    private String idcardNo;//续标参数
    private String packageType;//续标参数
    /**
     * Set by the submit button from the selected bid, and sent as the new bid number by
     * submitContinueBid.
     */
    private String selectedBidNumber;//选中标书的投标号
    /**
     * Shared with bindAdapter and refilled in place by handleBindList.
     */
    private List<MyBindListModel.data> bindList;//标书列表
    private SelectXbAdapter bindAdapter;//标书列表适配器

    /**
     * Both popups are built lazily on first show and reused afterwards. Their content views are
     * inflated once in initViews.
     */
    PopupWindow selectBidPopup;//选择标书弹框
    PopupWindow noBidPopup;//没有标书弹框

    private View selectBidView;//选择标书视图
    private View noBidView;//没有标书视图
    private ImageView closeSelectBidImage; //选择标书的关闭图标
    private TextView selectBidMsg;//选择标书的消息提示
    private XListView selectBidList; //选择标书的列表
    private TextView addBidText; //选择标书的新增标书文本
    private Button submitButton;//选择标书的提交按钮
    private TextView argumentText; //补充协议文本
    private LinearLayout argumentLayout; //补充协议布局
    private ImageView closeNoBidImage;//没有标书的关闭图标
    private TextView noBidMsg;//没有标书的消息提示
    private Button noBidAddButton;//没有标书的新增标书文本

    /**
     * Created with the fragment. onDestroyView cancels it and sets it to null, and
     * startCountdownTimer makes a new one in that case.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;//计时器
    private CountDownTimer countDownTimer;//倒计时器
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // What 2 is the only message sent, once per second, by the task from
                // startCountdownTimer.
                case 2:
                    // Each tick lowers every row by one second. For example, "120" becomes "119",
                    // and an empty value is first set to "0" and then becomes "-1".
                    for (int i = 0; i < dataList.size(); i++) {
                        /*更改待拍时间*/
                        if (TextUtils.isEmpty(dataList.get(i).getCompetitiveEndTime())) {
                            dataList.get(i).setCompetitiveEndTime("0");
                        }
                        // The value is stored back as text. A decimal such as "12.7" is truncated
                        // to 12, then decremented and stored as "11".
                        dataList.get(i).setCompetitiveEndTime("" + setStr2Long(dataList.get(i).getCompetitiveEndTime()));//减1秒
                        // The list is redrawn only while at least one row is at or above zero.
                        // Once every row is below zero, the ticks keep running but the view
                        // stops refreshing.
                        if(getStr2Long(dataList.get(i).getCompetitiveEndTime())>=0){
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }

        // Parses the string, dropping any decimal part, and subtracts one second. Double.valueOf
        // throws NumberFormatException on any non-numeric text that reached this point.
        private long setStr2Long(String str) {
            return Double.valueOf(str).longValue()-1;
        }

        // Same parse as setStr2Long without the decrement; it is used to test the value just
        // stored.
        private long getStr2Long(String str) {
            return Double.valueOf(str).longValue();
        }
    };
    private WxFollowAltDialog pendingDialog;
    /**
     * Static, so it is shared by every instance. updateTeamPrompt writes it and the prompt click
     * passes it to TeamPackageActivity.
     */
    public static String agentId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so nothing is attached here; the fragment framework adds the
        // returned view.
        View convertView = inflater.inflate(R.layout.fragment_myneed, null);
        // Binding must happen before onActivityCreated and onStart, which both read the bound
        // views.
        unbinder = ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews needs the bound views and the activity. It runs once per created view, which
        // pairs its EventBus registration with the unregister in onDestroyView.
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the fragment to be created with an arguments bundle; "have" selects the
        // countdown tab and the first filter branch.
        type = getArguments().getString("type");
    }

    @Override
    public void onStart() {
        super.onStart();
        /*如果有网*/
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            progressbar.setVisibility(View.VISIBLE);
            loadMyNeedList();
        } else {
            xListView.setVisibility(View.GONE);
            layout_order.setVisibility(View.GONE);
            empt_text.setVisibility(View.VISIBLE);
            img_noneed.setVisibility(View.VISIBLE);
            img_noneed.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_internet));
            empt_text.setText("呀，网络出问题了~");
        }
    }

    @Override
    public void onRefresh() {//刷新界面
        // The refresh indicator is ended by finishListRefresh in the response or error callback,
        // not here.
        loadMyNeedList();
    }

    @Override
    public void onLoadMore() {//结束刷新状态
        // Pull-to-load is turned off for both lists in initViews, so this only resets the list
        // state.
        finishListRefresh();
    }

    private void finishListRefresh() {//刷新相关
        xListView.stopRefresh();// 刷新完成
        xListView.stopLoadMore();// 加载更多完成
        // Shows the time of this refresh in the list header.
        TimeUtils time = new TimeUtils();
        xListView.setRefreshTime(time.getCurrentTime());//提示
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first, so callbacks of cancelled requests and the timers must not run
        // afterwards; the cancels below ensure that.
        unbinder.unbind();
        adapter.clearListener();
        EventBus.getDefault().unregister(this);
        // Cancels requests tagged "tag" and those tagged "MyNeedFragment" (order confirm, win
        // picture), so none call back after the view is gone.
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getRequestQueue().cancelAll("MyNeedFragment");
        if (timer != null) {
            // A java.util.Timer cannot be scheduled again after cancel(), so a recreated view on
            // the same instance gets a new one in startCountdownTimer.
            timer.cancel();
            timer = null;
        }
        // Stops a pending automatic launch from launchWeChatAfterDelay after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void initViews() {
        // Registers on every view creation; onDestroyView unregisters, so a recreated view
        // registers again without a duplicate.
        EventBus.getDefault().register(this);
        dataList = new ArrayList<>();
        bindList = new ArrayList<>();
        bindAdapter = new SelectXbAdapter(bindList, getActivity());
        // Passing this makes the fragment the adapter's OrderActionListener for the row buttons.
        adapter = new NeedListAdapter(dataList, getActivity(), this);
        xListView.setAdapter(adapter);
        // Only pull-to-refresh is enabled on the order list; onLoadMore just ends the refresh
        // state.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);

        // Both popup layouts are inflated once here, and their listeners are attached now. The
        // PopupWindow objects that show them are created later, on first use.
        selectBidView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_myneed_selecthavebid, null);
        closeSelectBidImage = (ImageView) selectBidView.findViewById(R.id.img_close_y);
        selectBidMsg = (TextView) selectBidView.findViewById(R.id.txt_msg_y);
        selectBidList = (XListView) selectBidView.findViewById(R.id.xListView_y);
        submitButton = (Button) selectBidView.findViewById(R.id.btn_submit_y);
        addBidText = (TextView) selectBidView.findViewById(R.id.txt_addbid_y);
        argumentText = (TextView) selectBidView.findViewById(R.id.txt_argument);
        argumentLayout = (LinearLayout) selectBidView.findViewById(R.id.linear_argument);
        selectBidList.setAdapter(bindAdapter);
        selectBidList.setPullLoadEnable(false);
        selectBidList.setPullRefreshEnable(false);
        selectBidList.setXListViewListener(this);
        selectBidList.setFocusable(true);
        // Fixed agreement line; tapping its layout opens the agreement page chosen below.
        argumentText.setText(Html.fromHtml("<font color='#666666'>续标即表示您已阅读并同意 </font><font color='#e7161c'>《代拍补充协议》</font>"));

        argumentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                // Package types "3" and "4" open the special agreement. Any other value, including
                // null before a continue-bid action, opens the standard one.
                if (packageType != null && (packageType.equals("3") || packageType.equals("4"))) {
                    intent.putExtra("url", ApiUrls.specialSupplementAgreementUrl);
                } else {
                    intent.putExtra("url", ApiUrls.supplementAgreementUrl);
                }
                startActivity(intent);
            }
        });
        selectBidList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is reduced by one to get the adapter index, so a click
                // reported as position 1 toggles bid 0.
                bindAdapter.toggleSelection(position - 1);
            }
        });
        closeSelectBidImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup exists here, because this view is only on screen inside it.
                selectBidPopup.dismiss();
            }
        });
        addBidText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, then the server is asked which add-bid screen to
                // open.
                selectBidPopup.dismiss();
                checkAddBidEntry();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anything outside 0 to size-1, including no selection, only shows a toast.
                int position = bindAdapter.getSelectedPosition();
                if (position >= 0 && position < bindList.size()) {
                    selectedBidNumber = bindList.get(position).getBidNumber();
                    // A null idcardNo skips the identity check. A mismatch asks again before
                    // submitting, and both dialogs end in submitContinueBid.
                    if (idcardNo == null || idcardNo.equals(bindList.get(position).getIdcardNo())) {
                        showConfirmContinueDialog();
                    } else {
                        showIdMismatchDialog();
                    }
                } else {
                    ToastUtil.showShortToast(getActivity(), "未选中");
                }
            }
        });

        noBidView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_myneed_selectnobid, null);
        closeNoBidImage = (ImageView) noBidView.findViewById(R.id.img_close_n);
        noBidMsg = (TextView) noBidView.findViewById(R.id.txt_msg_n);
        noBidAddButton = (Button) noBidView.findViewById(R.id.btn_addbid_n);

        closeNoBidImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This popup exists here, because this button is only visible inside it.
                noBidPopup.dismiss();
            }
        });
        noBidAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noBidPopup.dismiss();
                checkAddBidEntry();
            }
        });
        // Only the "have" tab runs the per-second countdown.
        if ("have".equals(type)) {
            startCountdownTimer();
        }
    }

    public void filterDataList() {// 按页面类型过滤需求订单列表
        // First pass: the two tabs use opposite conditions, so every row returned by the server
        // lands in exactly one of them.
        if (dataList.size() > 0) {
            Iterator<MyNeedListModel.data> iterator = dataList.iterator();// 也可以使用ListIterator迭代器
            while (iterator.hasNext()) {
                MyNeedListModel.data data = iterator.next();
                // For example, a row with status "4", or with pay status "1", is dropped here and
                // kept by the other tab; a row with status "3" and pay status "0" is kept here.
                if ("have".equals(type)) {
                    if ("2".equals(data.getDemandStatus()) || "4".equals(data.getDemandStatus())
                            || "5".equals(data.getDemandStatus()) || "6".equals(data.getDemandStatus())
                            || "10".equals(data.getDemandStatus()) || "1".equals(data.getPayStatus())) {
                        iterator.remove();
                    }
                } else {
                    if (!"2".equals(data.getDemandStatus()) && !"4".equals(data.getDemandStatus())
                            && !"5".equals(data.getDemandStatus()) && !"6".equals(data.getDemandStatus())
                            && !"10".equals(data.getDemandStatus()) && !"1".equals(data.getPayStatus())) {
                        iterator.remove();
                    }
                }
            }
        }
        // Second pass: each row that carries a discounted amount gets a new row holding only that
        // amount, inserted right after it.
        if (dataList.size() > 0) {// 将六折垫付金额拆分为单独的条目
            ListIterator<MyNeedListModel.data> iterator = dataList.listIterator();
            while (iterator.hasNext()) {
                MyNeedListModel.data data = iterator.next();
                if (data.getSixDiscountedAmount() != null) {
                    // For example, [A with amount x, B] becomes [A with no amount, a new row with
                    // amount x, B].
                    MyNeedListModel.data newData = new MyNeedListModel.data();
                    newData.setSixDiscountedAmount(data.getSixDiscountedAmount());
                    data.setSixDiscountedAmount(null);
                    // ListIterator.add inserts after the element just returned, and the next call
                    // to next() skips the inserted element. The new row's amount is never
                    // examined, so the loop ends.
                    iterator.add(newData);
                }
            }
        }
    }

    public void openOrderConfirm(final MyNeedListModel.data data) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // Only the package id is sent. The order screen opens after a "0000" reply; any other
        // reply, null or error only closes the loading dialog.
        params.put("packageId", data.getPackageId());
        GsonRequest<ObjectModel> request = new GsonRequest<ObjectModel>(Request.Method.POST,
                ApiUrls.sendSixNotWinCouponUrl, ObjectModel.class, params, new Response.Listener<ObjectModel>() {
            @Override
            public void onResponse(ObjectModel response) {
                dismissLoading();
                if (response != null && "0000".equals(response.getErrorCode())) {
                    Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
                    intent.putExtra("packageId", data.getPackageId());
                    intent.putExtra("agentId", data.getAgentId());
                    intent.putExtra("type", ServiceMode.HIGH.getName());
                    intent.putExtra("agentName", data.getAgentName());
                    intent.putExtra("bidNumber", data.getBidNumber());
                    // These extras are fixed for this path: the HIGH service mode and a bid count
                    // of "6".
                    intent.putExtra("bidTimes", "6");
                    startActivity(intent);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
            }
        });
        // Tagged so that onDestroyView cancels it.
        request.setTag("MyNeedFragment");
        DSLApplication.getRequestQueue().add(request);
    }

    public void startCountdownTimer() {
        // A TimerTask can be scheduled only once, so each call makes a new one.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 2;
                handler.sendMessage(message);
            }
        };
        // After onDestroyView the old timer is cancelled and null, and a cancelled Timer cannot
        // take new tasks.
        if (timer == null) {
            timer = new Timer();
        }
        // The first tick comes one second after scheduling, then one tick per second on the Timer
        // thread.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Confirmation step after a bid whose id card matches, or when the order has no id card to
     * compare.
     */
    public void showConfirmContinueDialog() {
        final MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.setContent("是否确认续标？").hideTitle().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButton1Text("取消").setButton2Text("确认");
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
                // The bid popup is closed before the request, and the loading dialog takes over
                // until the reply.
                selectBidPopup.dismiss();
                submitContinueBid();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same two buttons and outcome as showConfirmContinueDialog; only the warning text differs,
     * because the chosen bid's id card differs from the order's.
     */
    public void showIdMismatchDialog() {
        final MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.setContent("您选择的续单标书与旧标书身份信息不一致，是否继续操作？").hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButton1Text("取消").setButton2Text("确认");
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
                selectBidPopup.dismiss();
                submitContinueBid();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void loadMyNeedList() {
        Map<String, String> params = new HashMap<String, String>();
        // The session token from AppState is the only parameter.
        params.put("token", AppState.token);
        GsonRequest<MyNeedListModel> request = new GsonRequest<MyNeedListModel>(Request.Method.POST,
                ApiUrls.demandUserListUrl, MyNeedListModel.class, params,
                new Response.Listener<MyNeedListModel>() {
                    @Override
                    public void onResponse(MyNeedListModel response) {
                        // Both callbacks end the pull-refresh state and hide the progress bar, so
                        // a failed load never leaves the spinner running.
                        finishListRefresh();//结束刷新
                        progressbar.setVisibility(View.INVISIBLE);
                        myNeedList = response;
                        // The response is stored in myNeedList first, because updateOrderList
                        // reads it from there.
                        updateOrderList();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                finishListRefresh();//结束刷新
                progressbar.setVisibility(View.INVISIBLE);
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void closeCompetitive() {//关闭竞标
        Map<String, String> params = new HashMap<>();
        // demandId comes from the last onCloseDemand call.
        params.put("demandId", demandId);
        params.put("token", AppState.token);
        // Fixed value sent with every close request.
        params.put("reSubmit", "closeCompetitive");
        GsonRequest<ZhuCeModel> request = new GsonRequest<ZhuCeModel>(Request.Method.POST,
                ApiUrls.closeCompetitiveUrl, ZhuCeModel.class, params, new Response.Listener<ZhuCeModel>() {
            @Override
            public void onResponse(ZhuCeModel response) {
                dismissLoading();
                closeResult = response;
                // A "0000" result reloads the list; any other code shows its message.
                handleCloseResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void loadUserDoingOrderCount() {//获取当前订单进行中数量
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        GsonRequest<UserDoingOrderCountModel> request = new GsonRequest<UserDoingOrderCountModel>(
                Request.Method.POST, ApiUrls.userDoingOrderCountUrl, UserDoingOrderCountModel.class, params,
                new Response.Listener<UserDoingOrderCountModel>() {
                    @Override
                    public void onResponse(UserDoingOrderCountModel response) {
                        // Stored before updateTeamPrompt, which reads it from the field.
                        userDoingOrderCount = response;
                        updateTeamPrompt();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request the team prompt stays hidden.
                top_txt_prompt.setVisibility(View.GONE);
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void checkAddBidEntry() {
        showLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        // The returned data value decides the add-bid screen in navigateAddBid; the token is the
        // only parameter.
        GsonRequest<Voice_Model> request = new GsonRequest<Voice_Model>(Request.Method.POST,
                "https://m.app.example//parameter/queryParameter.do?channel=android", Voice_Model.class, params,
                new Response.Listener<Voice_Model>() {
            @Override
            public void onResponse(Voice_Model response) {
                dismissLoading();
                // The response goes to navigateAddBid even when it is null; that method falls back
                // to the form screen.
                navigateAddBid(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void loadBindList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        GsonRequest<MyBindListModel> request = new GsonRequest<MyBindListModel>(Request.Method.POST,
                ApiUrls.myBindListUrl, MyBindListModel.class, params,
                new Response.Listener<MyBindListModel>() {
                    @Override
                    public void onResponse(MyBindListModel response) {
                        // Hides the progress bar that onContinueBid showed before this request.
                        progressbar.setVisibility(View.GONE);
                        handleBindList(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void submitContinueBid() {//续标提交
        showLoading();
        Map<String, String> params = new HashMap<>();
        // orderNo comes from onContinueBid and the bid number from the popup's submit button; both
        // must be set before this runs.
        params.put("orderNo", orderNo);
        params.put("bidNumber", selectedBidNumber);
        params.put("token", AppState.token);
        GsonRequest<ObjectModel> request = new GsonRequest<ObjectModel>(Request.Method.POST,
                ApiUrls.continueBidUrl, ObjectModel.class, params, new Response.Listener<ObjectModel>() {
            @Override
            public void onResponse(ObjectModel response) {
                dismissLoading();
                // A null response only closes the loading dialog. A "0000" reply reloads the list
                // so the row shows its new state.
                if (response != null) {
                    if ("0000".equals(response.getErrorCode())) {
                        ToastUtil.showShortToast(getActivity(), "续标成功");
                        loadMyNeedList();//重新拉取数据
                    } else {
                        ToastUtil.showShortToast(getActivity(), response.getErrorMsg());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    /**
     * Each branch passes the same "re_finish" and eventType 1 extras. A type-1 TypeHolder reaching
     * onEventMainThread reloads the bid list.
     */
    public void navigateAddBid(Voice_Model voice_model) {
        try {
            // Data "1" opens SelectBidActivity, "3" opens OcrAddBidActivity, and any other value,
            // a non-"0000" code or a thrown exception (for example from a null response) opens
            // CreateNewBindActivity.
            if ("0000".equals(voice_model.getErrorCode())) {
                if ("1".equals(voice_model.getData())) {//旧标书导入
                    Intent intent = new Intent(getActivity(), SelectBidActivity.class);
                    intent.putExtra("addType", "re_finish");
                    intent.putExtra("eventType", 1);
                    startActivity(intent);
                } else if ("3".equals(voice_model.getData())) {//OCR识别
                    Intent intent = new Intent(getActivity(), OcrAddBidActivity.class);
                    intent.putExtra("addType", "re_finish");
                    intent.putExtra("eventType", 1);
                    startActivity(intent);
                } else {//表单填写
                    Intent intent = new Intent(getActivity(), CreateNewBindActivity.class);
                    intent.putExtra("addType", "re_finish");
                    intent.putExtra("eventType", 1);
                    startActivity(intent);
                }
            } else {//表单填写
                Intent intent = new Intent(getActivity(), CreateNewBindActivity.class);
                intent.putExtra("addType", "re_finish");
                intent.putExtra("eventType", 1);
                startActivity(intent);
            }
        } catch (Exception e) {//表单填写
            Intent intent = new Intent(getActivity(), CreateNewBindActivity.class);
            intent.putExtra("addType", "re_finish");
            intent.putExtra("eventType", 1);
            startActivity(intent);
        }
    }

    /**
     * Runs only after loadUserDoingOrderCount has stored its response.
     */
    public void updateTeamPrompt() {
        if ("0000".equals(userDoingOrderCount.getErrorCode())) {
            // Hidden first, so a NullPointerException in the block below, such as from null data,
            // leaves the prompt hidden.
            top_txt_prompt.setVisibility(View.GONE);
            try {
                if (!TextUtils.isEmpty(userDoingOrderCount.getData().toString())) {
                    int count = userDoingOrderCount.getData().getCount();
                    // Written before the prompt becomes visible, so a tap on the prompt passes the
                    // id from this response.
                    agentId=userDoingOrderCount.getData().getAgentId()+"";
                    top_txt_prompt.setVisibility(View.VISIBLE);
                    // For example, a count of 3 asks for 2 more orders (5 - 3), a count of 7 asks
                    // for 3 more (10 - 7), and a count of 10 or more hides the prompt.
                    if (count == 0) {
                        top_txt_prompt.setText("代理人专享套餐，更高赔付等着您！");
                    } else if (count < 5) {
                        top_txt_prompt.setText("再下" + (5 - count) + "单即可享受更高赔付。");
                    } else if (count < 10) {
                        top_txt_prompt.setText("您还下" + (10 - count) + "单即可享受更高赔付。");
                    } else {
                        top_txt_prompt.setVisibility(View.GONE);
                    }
                }
            } catch (NullPointerException e) {
            }
        }
    }

    @Override
    public void onCloseDemand(String demandId, String demandStatus) {
        this.demandId = demandId;
        this.demandStatus = demandStatus;
        showCloseDialog();
    }

    /**
     * ButterKnife routes clicks on these three bound views here.
     */
    @OnClick({R.id.top_txt_prompt, R.id.btn_order, R.id.relay_go_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order://下单
                // The shared AppState tab fields are set before MainActivity starts.
                AppState.mainTab = 2;
                AppState.productSubTab = 1;
                startActivity(new Intent(getActivity(), MainActivity.class));
                break;
            case R.id.top_txt_prompt://专享套餐
                Intent intent = new Intent(getActivity(), TeamPackageActivity.class);
                intent.putExtra("agentId",agentId);
                startActivity(intent);
                break;
            case R.id.relay_go_follow://前往关注
                // Shows the follow dialog and also starts a three-second timer that launches the
                // app on its own. Pressing either dialog button cancels that timer.
                showWeChatDialog();
                launchWeChatAfterDelay();
                AnalyticsReporter.reportFollowWechat("myorder");
                break;
        }
    }

    /**
     * By greenrobot EventBus naming, this method runs on the main thread. Only the "have" tab
     * reacts, and only to type 1, by reloading the bid list.
     */
    public void onEventMainThread(TypeHolder holder) {
        if ("have".equals(type)) {// 仅在"have"类型页面处理
            try {
                switch (holder.getType()) {
                    case 1:
                        // 加载标书列表
                        loadBindList();
                        break;
                }
            } catch (Exception e) {
            }
        }
    }

    public void showWeChatDialog() {
        // The dialog is reused across taps, and its button listeners are set again on each show.
        if (pendingDialog == null) {
            pendingDialog = new WxFollowAltDialog(getActivity());
        }
        pendingDialog.show();
        pendingDialog.setButtonListeners(new DialogClickListener() {

            @Override
            public void onClick() {
                pendingDialog.dismiss();
                // Cancelling the countdown keeps the delayed launch from running after the user
                // has chosen.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }, new DialogClickListener() {

            @Override
            public void onClick() {
                pendingDialog.dismiss();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The launch intent is requested only after the install check, since
                // getLaunchIntentForPackage returns null for a package that is not installed.
                if (!WeChatUtils.isWeChatInstalled(getActivity())) {
                    ToastUtil.showShortToast(getActivity(), "未安装微信客户端");
                } else {
                    // Copies the fixed text to the clipboard, then opens the app's launcher
                    // activity.
                    WeChatUtils.copyToClipboard("示例平台", getActivity());
                    Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(
                            "com.tencent.mm");
                    startActivity(launchIntent);
                }
            }
        });
    }

    public void showSelectBidPopup() {
        // Built once on first call. The dismiss listener attached here restores the window alpha
        // on every later dismissal.
        if (selectBidPopup == null) {
            // The width comes from AppConstants.IMAGE_MAX_WIDTH and the height wraps the content.
            selectBidPopup = new PopupWindow(selectBidView, AppConstants.IMAGE_MAX_WIDTH,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            selectBidPopup.setAnimationStyle(R.style.PushDialogAnimation);
            selectBidPopup.setFocusable(true);
            selectBidPopup.setTouchable(true);
            // A background drawable together with outside-touchable lets a tap outside the popup
            // dismiss it.
            selectBidPopup.setBackgroundDrawable(getActivity().getResources().getDrawable(android.R.color.transparent));
            selectBidPopup.setOutsideTouchable(true);
            selectBidPopup.setContentView(selectBidView);
            selectBidPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(getActivity());
                }
            });
            // The anchor view only supplies the window; the popup is placed at the bottom centre
            // of that window.
            selectBidPopup.showAtLocation(top_txt_prompt, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            selectBidPopup.showAtLocation(top_txt_prompt, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // The window is dimmed after each show and restored by the dismiss listener.
        WindowAlphaUtil.dimWindow(getActivity());
    }

    @Override
    public void onPlaceOrder(MyNeedListModel.data mydata) {//下单
        // The adapter's order action goes straight to the coupon request in openOrderConfirm.
        openOrderConfirm(mydata);
    }

    @Override
    public void onShowWinPicture(final String orderNo, final String bidNumber) {//查看中标图片
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppState.token);
        params.put("bidNumber", bidNumber);
        GsonRequest<CheckBinWinPic> request = new GsonRequest<CheckBinWinPic>(Request.Method.POST,
                ApiUrls.checkBidWinPicUrl, CheckBinWinPic.class, params, new Response.Listener<CheckBinWinPic>() {
            @Override
            public void onResponse(CheckBinWinPic models) {//根据是否有中标图片跳转
                if (models != null && "0000".equals(models.getErrorCode()) && models.getData() != null && !"".equals(models.getData())) {
                    Intent intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                    // winPicPageUrl is filled with two arguments: "Index_Popup" and the bid
                    // number.
                    String url = String.format(ApiUrls.winPicPageUrl, "Index_Popup", bidNumber);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ShowOffwebviewActivity.class);
                    intent.putExtra("orderId", orderNo);
                    intent.putExtra("bidNumber", bidNumber);
                    startActivity(intent);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        // Tagged so that onDestroyView cancels it.
        request.setTag("MyNeedFragment");
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void onContinueBid(int position, String orderNo, String bidNumber, String idcardNo, String packageType) {
        // Everything the later steps read (popup text, agreement choice, id card check, submit) is
        // saved in fields here.
        this.position = position;
        this.orderNo = orderNo;
        this.bidNumber = bidNumber;
        this.idcardNo = idcardNo;
        this.packageType = packageType;
        // The message is set in both popups, because which one opens depends on the bid list that
        // has not loaded yet.
        selectBidMsg.setText(Html.fromHtml("将为投标号为<font color='#FF8901'>" + this.bidNumber + "</font>的订单进行续标"));
        noBidMsg.setText(Html.fromHtml("将为投标号为<font color='#FF8901'>" + this.bidNumber + "</font>的订单进行续标"));
        progressbar.setVisibility(View.VISIBLE);
        loadBindList();
    }

    /**
     * Shows the follow banner unless data is 1. A non-"0000" code leaves it as it was; an
     * exception or a failed request hides it.
     */
    public void loadFollowState() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        GsonRequest<IntModel> request = new GsonRequest<IntModel>(Request.Method.POST, ApiUrls.isSubscribeWeChatUrl,
                IntModel.class, params, new Response.Listener<IntModel>() {

            @Override
            public void onResponse(IntModel response) {
                try {
                    if ("0000".equals(response.getErrorCode())) {
                        if (response.getData() == 1) {
                            relay_go_follow.setVisibility(View.GONE);
                        } else {
                            relay_go_follow.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    relay_go_follow.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                relay_go_follow.setVisibility(View.GONE);
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    private void launchWeChatAfterDelay() {
        // Runs for 3000 ms with a 1000 ms interval. The ticks do nothing, and onFinish launches
        // the app after three seconds unless cancelled.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Closes the follow dialog if it is still open before launching.
                if (pendingDialog != null) pendingDialog.dismiss();
                if(!WeChatUtils.isWeChatInstalled(getActivity())){
                    ToastUtil.showShortToast(getActivity(), "未安装微信客户端");
                }else {
                    WeChatUtils.copyToClipboard("示例平台", getActivity());
                    Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(
                            "com.tencent.mm");
                    startActivity(launchIntent);
                }
            }
        }.start();
    }
    /**
     * Does nothing if no loading dialog has been created yet.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Created once and reused. The back key can cancel it, but a touch outside cannot.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new AnimatedLoadingDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    public void updateOrderList() {
        // On "0000" the shared list is refilled in place and then filtered, so the adapter shows
        // only this tab's rows.
        if ("0000".equals(myNeedList.getErrorCode())) {
            dataList.clear();
            dataList.addAll(myNeedList.getData());
            filterDataList();
            adapter.notifyDataSetChanged();
            // Row count is checked after filtering, so a reply whose rows all belong to the other
            // tab shows the empty state.
            if (dataList.size() > 0) {
                xListView.setVisibility(View.VISIBLE);
                img_noneed.setVisibility(View.GONE);
                empt_text.setVisibility(View.GONE);
                layout_order.setVisibility(View.GONE);
                if (type.equals("have")) {
                }
            } else {
                xListView.setVisibility(View.GONE);
                img_noneed.setVisibility(View.VISIBLE);
                empt_text.setVisibility(View.VISIBLE);
                img_noneed.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
                empt_text.setText("您的订单空空如也~");
                // The order button is offered only on an empty "have" tab.
                if ("have".equals(type)) {
                    layout_order.setVisibility(View.VISIBLE);
                } else {
                    layout_order.setVisibility(View.GONE);
                }
            }
        } else {
            // A non-"0000" reply shows the load-failed state and toasts the server message.
            xListView.setVisibility(View.GONE);
            img_noneed.setVisibility(View.VISIBLE);
            empt_text.setVisibility(View.VISIBLE);
            img_noneed.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
            empt_text.setText("数据加载失败~");
            layout_order.setVisibility(View.GONE);
            ToastUtil.showShortToast(getActivity(), myNeedList.getErrorMsg());
        }
    }

    /**
     * Runs only after closeCompetitive has stored closeResult.
     */
    public void handleCloseResult() {
        if ("0000".equals(closeResult.getErrorCode())) {
            ToastUtil.showShortToast(getActivity(), "结束竞价成功");
            loadMyNeedList();
        } else {
            ToastUtil.showShortToast(getActivity(), closeResult.getErrorMsg());
        }
    }

    private void showCloseDialog() {
        final MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.hideTitle().setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setButton1Text("考虑一下").setButton2Text("立即结束");
        // Statuses "0", "3" and "7" each get their own message; any other status sets no content.
        if ("0".equals(demandStatus)) {
            dialog.setContent(getResources().getString(R.string.myneed_close_message1));
        } else if ("3".equals(demandStatus)) {
            dialog.setContent(getResources().getString(R.string.myneed_close_message2));
        } else if ("7".equals(demandStatus)) {
            dialog.setContent(getResources().getString(R.string.myneed_close_message3));
        }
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
                // The loading dialog stays until either callback of closeCompetitive dismisses it.
                showLoading();
                closeCompetitive();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same lazy build, dismiss listener, placement and dimming as showSelectBidPopup, for the
     * layout shown when the user has no bids.
     */
    public void showNoBidPopup() {
        if (noBidPopup == null) {
            noBidPopup = new PopupWindow(noBidView, AppConstants.IMAGE_MAX_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
            noBidPopup.setAnimationStyle(R.style.PushDialogAnimation);
            noBidPopup.setFocusable(true);
            noBidPopup.setTouchable(true);
            noBidPopup.setBackgroundDrawable(getActivity().getResources().getDrawable(android.R.color.transparent));
            noBidPopup.setOutsideTouchable(true);
            noBidPopup.setContentView(noBidView);
            noBidPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    WindowAlphaUtil.resetWindowAlpha(getActivity());
                }
            });
            noBidPopup.showAtLocation(top_txt_prompt, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            noBidPopup.showAtLocation(top_txt_prompt, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.dimWindow(getActivity());
    }

    private void handleBindList(MyBindListModel response) {
        if ("0000".equals(response.getErrorCode())) {
            // The bid list is refilled only when data is present; otherwise the earlier contents
            // are kept.
            if (response.getData() != null && !"".equals(response.getData())) {
                bindList.clear();
                bindList.addAll(response.getData());
                bindAdapter.notifyDataSetChanged();
            }
            // One or more bids opens the selection popup; none opens the popup that offers adding
            // a bid.
            if (bindList.size() > 0) {
                showSelectBidPopup();
            } else {
                showNoBidPopup();
            }
        } else {
            ToastUtil.showShortToast(getActivity(), response.getErrorMsg());
        }
    }

}
