/*
 * Shows the user's messages in a pull-to-refresh list that is filled page by page from the message
 * list endpoint. The user can open a message, delete one, or mark all as read. onCreate binds the
 * views and calls initView, which wires the list and toolbar and starts the first load through
 * onRefresh. Each network reply is stored in a field (campaign or responseModel) and then handled
 * by onMessagesLoaded, onDeleteResult or onMarkAllReadResult. resultList is the one list shared by
 * the adapter, the click handlers and those result methods. The delete flow needs the long-click
 * to set messageId and selectedPosition before the dialog's confirm button calls requestDelete.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.adapter.CampaignAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.CampaignModel;
import com.teldevia.renrendaipai.model.uploadpicModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.widget.popup.ChannelPayer;
import com.teldevia.renrendaipai.widget.popup.callback.PayCallbackHelper;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.widget.popup.payer.DefaultChannelPayer;
import com.teldevia.renrendaipai.dialog.MessageDialog2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements XListViewListener so the list itself calls onRefresh on pull-down and onLoadMore on
 * pull-up, while onClick serves the two toolbar views.
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener {

    private LinearLayout backLayout;
    private TextView titleText;
    @BindView(R.id.toorbar_txt_main_go)
    TextView toorbar_txt_main_go;

    private XListView listView;
    private CampaignAdapter adapter;
    private Intent intent;
    /**
     * Handed to CampaignAdapter by reference in initView, so every change here reaches the screen
     * only after adapter.notifyDataSetChanged; index i matches list position i + 1 because of the
     * header row.
     */
    private ArrayList<CampaignModel.data.result> resultList;
    private CampaignModel campaign = null;
    /**
     * page is 1-based and sent as "page". pageSize is sent as "rows" and also marks the end of the
     * data: a reply with fewer than 5 entries means there is no further page.
     */
    private int page = 1;
    private int pageSize = 5;

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_title)
    TextView emptyTitle;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.linear_empty_view)
    LinearLayout linearEmptyView;

    private ChannelPayer dataStore;

    private ChannelPayer deleteHelper;

    /**
     * Holds the last reply of either the mark-all-read or the delete request; each listener
     * assigns it just before calling its handler, so the handler reads the reply it was called
     * for.
     */
    private uploadpicModel responseModel;

    /**
     * Both are set on long-click: messageId is sent as "newsId" by requestDelete, and
     * selectedPosition is the resultList index (not the adapter position) that onDeleteResult
     * removes once the server answers "0000".
     */
    private String messageId = "";
    private int selectedPosition;

    // 显示全部标记已读的对话框
    private void showMarkAllReadDialog() {

        final MessageDialog2 customDialog = new MessageDialog2(MessageActivity.this);
        customDialog.show();
        customDialog.hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setContent("您确定要全部标记已读吗?")
                .setButton1Text("取消")
                .setButton2Text("确定");
        // Button 1 only dismisses; button 2 sends the request and dismisses at once without
        // waiting, so the outcome is reported later by onMarkAllReadResult as a toast.
        customDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (customDialog != null) {
                    customDialog.dismiss();
                }
            }
        }, new DialogClickListener() {

            @Override
            public void onClick() {
                requestMarkAllRead();
                if (customDialog != null) {
                    customDialog.dismiss();
                }
            }
        });
    }


    // 显示删除提示对话框
    private void showDeleteDialog() {

        final MessageDialog2 customDialog = new MessageDialog2(MessageActivity.this);
        customDialog.show();
        customDialog.hideTitle()
                .setTopImage(getResources().getDrawable(R.mipmap.top_img_tips))
                .setContent("您确定要删除此条信息吗?")
                .setButton1Text("取消")
                .setButton2Text("删除");
        // Confirming uses the messageId and selectedPosition set by the long-click that opened
        // this dialog; the dialog closes before the server answers.
        customDialog.setButtonListeners(new DialogClickListener() {
            @Override
            public void onClick() {
                if (customDialog != null) {
                    customDialog.dismiss();
                }
            }
        }, new DialogClickListener() {

            @Override
            public void onClick() {
                requestDelete();
                if (customDialog != null) {
                    customDialog.dismiss();
                }
            }
        });
    }


    /**
     * Called on both the success and the error path of requestMessages, so the pull header and
     * load-more footer never stay in their loading state; it also stamps the header with the
     * current time.
     */
    private void onLoadComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
        TimeUtils timeUtils = new TimeUtils();
        listView.setRefreshTime(timeUtils.getCurrentTime());
    }


    /**
     * Uses toorbar_txt_main_go and the empty-view fields directly, so ButterKnife must have bound
     * them first, as onCreate does.
     */
    public void initView() {
        resultList = new ArrayList<CampaignModel.data.result>();
        adapter = new CampaignAdapter(MessageActivity.this, resultList, 1);
        backLayout = (LinearLayout) this.findViewById(R.id.toorbar_layout_main_back);
        titleText = (TextView) this.findViewById(R.id.toorbar_txt_main_title);
        titleText.setText(R.string.message_title);

        toorbar_txt_main_go.setText("全部已读");

        listView = (XListView) this.findViewById(R.id.xListView);
        backLayout.setOnClickListener(this);

        toorbar_txt_main_go.setOnClickListener(this);

        listView.setAdapter(adapter);
        // Both gestures are enabled here and answered by this activity's onRefresh and onLoadMore
        // through setXListViewListener.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setFocusable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                // 列表带头部，位置需减一
                resultList.get(position - 1).setIsRead("2");
                // The read flag is changed locally before the detail opens, so the row redraws in
                // its new state without reloading the list.
                adapter.notifyDataSetChanged();

                // 我的消息信息id
                final String itemId = resultList.get(position - 1).getId();

                // Only the message id is passed, under the key "id"; MessageDetailActivity loads
                // the content itself.
                intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra("id", itemId);
                startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener( new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Same header offset as the tap handler: adapter position 3 selects resultList
                // index 2.
                messageId = resultList.get(position-1).getId();
                selectedPosition = position - 1;

                showDeleteDialog();


                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });

        dataStore = new DefaultChannelPayer();
        deleteHelper = new PayCallbackHelper();

        // 有可用的网络时加载消息
        if (NetworkUtils.isNetworkAvailable(this)) {
            // onRefresh resets to page 1 and clears the list before requesting, so this first load
            // starts from an empty state.
            onRefresh();
        } else {
            // Offline at start, the list is hidden and the empty view shows the no-network
            // picture; no request is sent.
            linearEmptyView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
            listView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(listView, View.GONE);
            emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_internet));
            emptyTitle.setText("呀，网络出问题了~");

        }


    }


    public void requestMarkAllRead() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", AppState.token);
        GsonRequest<uploadpicModel> request = new GsonRequest<uploadpicModel>(Request.Method.POST, ApiUrls.MESSAGE_READ_ALL_URL, uploadpicModel.class, map,
                new Response.Listener<uploadpicModel>() {
                    @Override
                    public void onResponse(uploadpicModel req) {
                        responseModel = req;

                        onMarkAllReadResult();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.show(MessageActivity.this, ErrorMessages.getMessage(error, MessageActivity.this));
                    }
                });
        // The shared tag lets onDestroy cancel this request if the screen closes first.
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }


    public void requestDelete() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("newsId", messageId);
        map.put("token", AppState.token);
        GsonRequest<uploadpicModel> request = new GsonRequest<uploadpicModel>(Request.Method.POST, ApiUrls.MESSAGE_DELETE_URL, uploadpicModel.class, map,
                new Response.Listener<uploadpicModel>() {
                    @Override
                    public void onResponse(uploadpicModel req) {
                        responseModel = req;

                        onDeleteResult();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.show(MessageActivity.this, ErrorMessages.getMessage(error, MessageActivity.this));
                    }
                });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void requestMessages() {

        Map<String, String> map = new HashMap<String, String>();
        // Values go out as strings: page 2 with pageSize 5 becomes page="2", rows="5".
        map.put("page", page + "");
        map.put("rows", pageSize + "");
        map.put("token", AppState.token);

        GsonRequest<CampaignModel> request = new GsonRequest<CampaignModel>(Request.Method.POST, ApiUrls.MESSAGE_LIST_URL, CampaignModel.class,
                map, new Response.Listener<CampaignModel>() {
            @Override
            public void onResponse(CampaignModel result) {
                // The indicators are stopped before the reply is examined, so they stop whatever
                // error code comes back.
                onLoadComplete();
                campaign = result;
                onMessagesLoaded();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                onLoadComplete();
                if (page > 1) {
                    page--;
                }
                ToastUtil.show(MessageActivity.this, ErrorMessages.getMessage(error, MessageActivity.this));
            }
        });

        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }


    /**
     * Appends and never replaces, because onRefresh has already cleared resultList for page 1.
     * Example with 12 messages: pages 1 and 2 each add 5, page 3 adds 2, and since 2 < 5 the
     * footer switches to the no-more text.
     */
    public void onMessagesLoaded() {
        if(campaign.getErrorCode().equals("0000")) {
            resultList.addAll(campaign.getData().getResult());
            adapter.notifyDataSetChanged();
            if (campaign.getData().getResult().size() < pageSize) {
                // A short page with nothing loaded at all (page 1 returned 0 entries) gets the
                // no-messages footer text instead.
                if (resultList.size() <= 0) {
                    listView.set_Nomore(getResources().getString(R.string.xlistview_footer_nomsg));
                } else {
                    listView.set_Nomore(getResources().getString(R.string.xlistview_footer_nomore));
                }
            }

            // The empty view and the list are shown alternately, so exactly one of them is visible
            // after each successful page.
            if (resultList.size() == 0) {
                linearEmptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                listView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(listView, View.GONE);
                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_message));
                emptyTitle.setText("暂无消息哦！");
            } else {
                listView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(listView, View.VISIBLE);
                linearEmptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.GONE);
            }
        } else if (campaign.getErrorCode().equals("9003")) {
            intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Removes by the index captured at long-click time, not by id, so it relies on resultList
     * keeping the same order between the long-click and the reply.
     */
    public void onDeleteResult() {
        if ("0000".equals(responseModel.getErrorCode())) {

            ToastUtil.show(MessageActivity.this, "删除成功");

            resultList.remove(selectedPosition);
            adapter.notifyDataSetChanged();

            // Deleting the last loaded row brings up the no-message empty view; otherwise the
            // empty view is hidden.
            if (resultList.size() == 0) {
                linearEmptyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.VISIBLE);
                emptyImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_message));
                emptyTitle.setText("暂无消息哦！");
            } else {
                linearEmptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(linearEmptyView, View.GONE);
            }


        } else {
            ToastUtil.show(MessageActivity.this, responseModel.getErrorMsg());
        }
    }

    /**
     * A missing reply gives a generic try-later toast. On "0000" only rows already in resultList
     * get isRead "0" locally; rows on pages not yet loaded are not touched.
     */
    public void onMarkAllReadResult() {
        if (responseModel == null || "".equals(responseModel)) {

            ToastUtil.show(MessageActivity.this, "请稍后再试");
            return;

        } else if ("0000".equals(responseModel.getErrorCode())) {
            ToastUtil.show(MessageActivity.this, "设置成功");

            for (int i = 0; i < resultList.size(); i++) {
                resultList.get(i).setIsRead("0");

            }
            adapter.notifyDataSetChanged();

        } else {
            ToastUtil.show(MessageActivity.this, responseModel.getErrorMsg());
        }
    }


    /**
     * The adapter is notified right after clear; page 1 is then added by onMessagesLoaded when it
     * arrives.
     */
    @Override
    public void onRefresh() {
        page = 1;
        resultList.clear();
        adapter.notifyDataSetChanged();

        requestMessages();
    }


    /**
     * Advances the page before requesting, so the first pull-up after a refresh asks for page 2.
     */
    @Override
    public void onLoadMore() {
        page++;

        requestMessages();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // 标题栏返回键
            case R.id.toorbar_layout_main_back:
                // Closing goes through finish, which leads to onDestroy and cancels any pending
                // requests.
                finish();
                break;
            case R.id.toorbar_txt_main_go:
                // 确定要全部标记已读吗
                showMarkAllReadDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Registers with the application's activity manager, then sets the layout and binds views
     * before initView, because initView uses the bound fields and views from this layout.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.message);
        // 使用butterknife绑定view
        ButterKnife.bind(this);

        // 调用初始化组件方法
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every queued request tagged "tag" in the shared application queue, including
        // those from other screens using the same tag, so no reply handler runs against this
        // destroyed activity.
        DSLApplication.getRequestQueue().cancelAll("tag");

        DSLApplication.getInstance().removeActivity(this);
        finish();
    }


}
