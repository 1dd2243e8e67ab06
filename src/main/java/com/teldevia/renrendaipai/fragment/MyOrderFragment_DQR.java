/*
 * Shows the user's orders fetched with orderStatus 0, counts each row's remaining time down once a
 * second, and lets the user settle all of them in one step. onActivityCreated calls initViews,
 * which builds the shared orderList and adapter, starts the timer and calls onRefresh. onRefresh
 * empties orderList and requests it again, and updateOrderList refills it and stores orderAmount
 * and orderIds from the response. The submit button reads those two fields: an amount of exactly
 * "0.00" sends a confirm request, and any other value first checks for a payment in progress
 * before leading to OrderDetailActivity. The timer thread only posts messages; refreshHandler
 * applies the countdown to orderList and the adapter.
 */
package com.teldevia.renrendaipai.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.MainActivity;
import com.teldevia.renrendaipai.activity.MyOrderActivity;
import com.teldevia.renrendaipai.activity.OrderDetailActivity;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.adapter.ConfirmOrderAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.teldevia.renrendaipai.model.CheckPayModel;
import com.teldevia.renrendaipai.model.MyOrderModel;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MyOrderFragment_DQR extends Fragment implements XListView.XListViewListener {

    private XListView listView;
    private ConfirmOrderAdapter adapter;
    private MyOrderModel orderModel;
    private uploadpicModel uploadResult;

    /**
     * The adapter is built on this same instance, so rows are cleared and appended in place for
     * the adapter to keep seeing the current data.
     */
    private ArrayList<MyOrderModel.data.list> orderList;

    LinearLayout emptyLayout;
    private LinearLayout payLayout;
    ImageView emptyImage;
    TextView emptyTitle;

    private TextView payMoneyText, noMessageText;
    private Button submitButton;
    private ProgressBar progressBar;
    /**
     * Both hold values from the last successful list response and stay null until one arrives; the
     * submit button, the confirm request and the pay check all read them. orderAmount is compared
     * as text, so only the exact string "0.00" counts as nothing to pay.
     */
    private String orderAmount = null;
    private String orderIds = null;
    /**
     * Cancelled in onDetach; startTimer cancels any earlier timer and task before scheduling a new
     * pair.
     */
    private Timer timer;
    private TimerTask timerTask;
    // Counts each order's remaining time down by one every tick
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        // Acts only on what == 2, the code startTimer's task sends. Each tick parses every row's
        // updateTime as a long and writes back one less, e.g. "120" becomes "119"; a non-numeric
        // value makes Long.valueOf throw. A row is decremented even when already negative, and the
        // adapter is told to redraw only when a row's new value is zero or more.
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                for (int i = 0; i < orderList.size(); i++) {
                    orderList.get(i).setUpdateTime(""+(Long.valueOf(orderList.get(i).getUpdateTime())-1));
                    if (Long.valueOf(orderList.get(i).getUpdateTime()) < 0){

                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * Stops both the pull-down and pull-up indicators and stamps the header with the current time;
     * the list request calls it on success and on error, so the spinner stops either way.
     */
    private void resetListViewState() {
        listView.stopLoadMore();
        listView.stopRefresh();
        TimeUtils timeUtil = new TimeUtils();
        listView.setRefreshTime(timeUtil.getCurrentTime());
    }

    /**
     * Reads uploadResult, so it must run after requestConfirmOrder has stored a response. The
     * first button reloads the list and closes; the second opens MainActivity and closes.
     */
    private void showConfirmDialog() {
        final MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.setButton1Text("确定").setButton2Text("首页");
        // A "0000" error code means success: a plain message without a title. Any other code shows
        // the failure title, the tips image and the server's message.
        if ("0000".equals(uploadResult.getErrorCode())) {
            dialog.setContent("确认订单成功").hideTitle();
        } else {
            dialog.setTitle("确认订单失败").setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                    .setContent(uploadResult.getErrorMsg());
        }
        dialog.setButtonListeners(new DialogClickListener() {

            @Override
            public void onClick() {
                onRefresh();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, new DialogClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // Set before MainActivity starts so that screen sees the new mainTab.
                AppState.mainTab = 1;
                startActivity(intent);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void initViews() {
        orderList = new ArrayList<MyOrderModel.data.list>();
        adapter = new ConfirmOrderAdapter(orderList, getActivity());
        payLayout = (LinearLayout) getView().findViewById(R.id.lay_paymoney);
        listView = (XListView) getView().findViewById(R.id.xListView);
        progressBar = (ProgressBar) getView().findViewById(R.id.progressbar);
        submitButton = (Button) getView().findViewById(R.id.dre_btn_submit);
        payMoneyText = (TextView) getView().findViewById(R.id.dre_txt_paymoney);
        noMessageText = (TextView) getView().findViewById(R.id.txt_no_message);

        emptyLayout = (LinearLayout) getView().findViewById(R.id.linear_empty_view);
        emptyTitle = (TextView) getView().findViewById(R.id.empty_title);
        emptyImage = (ImageView) getView().findViewById(R.id.empty_img);

        listView.setAdapter(adapter);

        // Started only after orderList and adapter exist, because the handler reads both on its
        // first tick one second later.
        startTimer();

        // Only pull-down refresh triggers onRefresh; pull-up is off, and onLoadMore would only
        // reset the indicators.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setFocusable(true);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful response orderAmount is null, so this check fails
                // and the pay-check path runs with orderIds still null.
                if ("0.00".equals(orderAmount)) {
                    requestConfirmOrder();
                } else {
                    checkPayStatus();
                }

            }
        });

        // First load; the pull gesture and the success dialog reach the same entry point.
        onRefresh();
    }
    // Starts a one-second tick that drives the countdown handler
    public void startTimer() {
        // Cancelling a Timer ends its thread and drops its scheduled tasks; the old task is
        // cancelled as well so it cannot post another message.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        if (timer != null) {
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 2;
                refreshHandler.sendMessage(message);
            }
        };
        // First message after one second, then one per second, each handled by refreshHandler.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Both outcomes reset the list indicators, but only success reaches updateOrderList. A failure
     * only shows a toast, leaving the list that onRefresh emptied and the views as they were.
     */
    public void requestOrderList() {
        String url = ApiUrls.agentOrderListUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderStatus", "0");
        params.put("token", AppState.token);
        GsonRequest<MyOrderModel> myOrderRequest = new GsonRequest<MyOrderModel>(
                Request.Method.POST, url, MyOrderModel.class, params, new Response.Listener<MyOrderModel>() {
            @Override
            public void onResponse(MyOrderModel response) {
                resetListViewState();
                orderModel = response;
                updateOrderList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                resetListViewState();
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(error, getActivity()));
            }
        });
        DSLApplication.getRequestQueue().add(myOrderRequest);
    }

    /**
     * Used when there is nothing to pay: posts the stored orderIds with the token and passes the
     * parsed result to onConfirmResult. A network error only shows a toast and does not reload the
     * list.
     */
    public void requestConfirmOrder() {
        String url = ApiUrls.payZeroUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderIds", orderIds);
        params.put("token", AppState.token);
        GsonRequest<uploadpicModel> request = new GsonRequest<uploadpicModel>(
                Request.Method.POST, url, uploadpicModel.class, params, new Response.Listener<uploadpicModel>() {
            @Override
            public void onResponse(uploadpicModel response) {
                uploadResult = response;
                onConfirmResult();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(getActivity(), ErrorMessages.getErrorMessage(error, getActivity()));
            }
        });
        DSLApplication.getRequestQueue().add(request);
    }

    public void checkPayStatus() {
        String url = ApiUrls.checkPayUrl;
        Map<String, String> params = new HashMap<String, String>();
        // The same orderIds value is sent here under the name orderNos.
        params.put("orderNos", orderIds);
        params.put("token", AppState.token);
        Request request = new GsonRequest<CheckPayModel>(
                Request.Method.POST, url, CheckPayModel.class, params, new Response.Listener<CheckPayModel>() {
            @Override
            public void onResponse(CheckPayModel response) {
                handleCheckPayResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed check does not block payment; the user goes on to the detail screen
                // with coupons hidden, as when no payment is in progress.
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderIds", orderIds);
                intent.putExtra("isshow_coupon", "false");
                startActivity(intent);
            }
        });
        // The tag lets this request be cancelled by tag on the shared queue.
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void updateOrderList() {
        // Data fields are read only under the "0000" code.
        if ("0000".equals(orderModel.getErrorCode())) {
            MyOrderActivity.updateResidueQuantity(orderModel.getData().getResidueQuantity());

            orderAmount = orderModel.getData().getOrderAmount();
            orderIds = orderModel.getData().getOrderIds();
            // Appends rather than replaces; the clear in onRefresh is what keeps rows from
            // repeating across refreshes.
            orderList.addAll(orderModel.getData().getList());
            adapter.notifyDataSetChanged();
            if (orderList.size() > 0) {

                listView.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);

                // Shows the amount in red between the two labels, e.g. "12.50" gives the total
                // label, 12.50 in red, then the unit. Exactly "0.00" switches the button to the
                // confirm wording; any other text, such as "0" or "0.0", keeps the pay wording and
                // the pay-check path.
                payMoneyText.setText(Html.fromHtml("待付总额<font color='#ED1C24'>"+orderAmount+"</font>元"));
                if ("0.00".equals(orderAmount)) {
                    submitButton.setText("确认订单");
                } else {
                    submitButton.setText("立即支付");
                }
            } else {

                listView.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitle.setText("暂无订单信息哦~");
            }

        } else {

            // A non-"0000" response hides the list and pay bar and shows the server's message in
            // the empty view.
            listView.setVisibility(View.GONE);
            payLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTitle.setText(orderModel.getErrorMsg());
        }
    }

    public void onConfirmResult() {
        // Success shows the dialog; any other code only shows the server's message as a toast.
        if ("0000".equals(uploadResult.getErrorCode())) {
            showConfirmDialog();
        } else {
            ToastUtil.showShortToast(getActivity(), uploadResult.getErrorMsg());
        }
    }

    @Override
    public void onRefresh() {
        // Emptied before the request so the screen clears at once and the response's rows replace
        // the old ones instead of joining them.
        orderList.clear();
        adapter.notifyDataSetChanged();
        requestOrderList();
    }

    @Override
    public void onLoadMore() {
        resetListViewState();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews looks widgets up through getView(), which is available only once onCreateView
        // has returned.
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_dsh, null);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Stops new ticks after detaching; messages already queued still reach the handler.
        if (timer != null) {
            timer.cancel();
        }
    }
    /**
     * Raised when the pay check returns data: the first button only closes, and the second
     * continues to OrderDetailActivity with the same extras as the other pay paths.
     */
    public void showPayWaitDialog() {
        final MessageDialog2 dialog = new MessageDialog2(getActivity());
        dialog.show();
        dialog.setContent("  有支付中的订单后台正在处理，为避免重复支付，请5分钟后再付款或核对无误后再进行支付！")
                .hideTitle().setTopImage(getResources().getDrawable(R.mipmap.top_img_wait)).setButton1Text("稍后再说").setButton2Text("继续支付");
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
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderIds", orderIds);
                intent.putExtra("isshow_coupon", "false");
                startActivity(intent);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void handleCheckPayResult(CheckPayModel model) {
        // A null model or null data both count as nothing in progress and lead straight to the
        // detail screen; only non-null data raises the wait dialog.
        if (model != null && !"".equals(model)) {
            if (model.getData() != null && !"".equals(model.getData())) {
                showPayWaitDialog();
            } else {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderIds", orderIds);
                intent.putExtra("isshow_coupon", "false");
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderIds", orderIds);
            intent.putExtra("isshow_coupon", "false");
            startActivity(intent);
        }
    }
}
