/*
 * Shows one type of coupon list in a pull-to-refresh XListView, lets the user redeem a coupon
 * code, and opens bottom popups that list a coupon's agents or packages. onAttach reads the type,
 * onCreateView binds the views, and onActivityCreated builds the adapters before the first load.
 * loadCouponList posts the token and type, stores the reply in listModel and draws it with
 * showCouponList. A redeem goes from submitCouponCode through requestConvertCoupon to
 * handleConvertResult, which reloads the list on success. The list adapter calls onAgentSelected
 * or onPackageSelected with an index into listModel's data, and both requests are tagged with the
 * fragment so onDestroyView can cancel them.
 */
package com.teldevia.renrendaipai.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.XListView;
import com.teldevia.renrendaipai.adapter.MyCouponAgentAdapter;
import com.teldevia.renrendaipai.adapter.MyCouponFragmentAdapter;
import com.teldevia.renrendaipai.adapter.MyCouponPackageAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.exidtext.style.ClearEditText;
import com.teldevia.renrendaipai.model.DeleteUrlModel;
import com.teldevia.renrendaipai.model.MyCouponFragmentListModel;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.TimeUtils;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.WindowAlphaUtil;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券列表
 */

public class MyCouponFragment extends Fragment implements XListView.XListViewListener, CouponCallback{
    private static final String TAG = "MyCouponFragment";
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.mycoupon_code_editext)
    ClearEditText mycouponCodeEditext;
    @BindView(R.id.ocupon_code_layout)
    RelativeLayout ocuponCodeLayout;
    @BindView(R.id.xListView)
    XListView xListView;
    @BindView(R.id.empt_img)
    ImageView emptImg;
    @BindView(R.id.empt_txt)
    TextView emptTxt;
    @BindView(R.id.empt_txtmsg)
    TextView emptTxtmsg;
    @BindView(R.id.empt_btn)
    Button emptBtn;
    @BindView(R.id.mycoupon_select_nouse)
    LinearLayout mycouponSelectNouse;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.relat_edit)
    RelativeLayout relatEdit;
    /**
     * Taken from the "type" argument, set to "1" in initViews when missing or empty, then sent as
     * the "type" request parameter and handed to the list adapter.
     */
    private String couponType;
    /**
     * Holds the last reply from loadCouponList; the agent and package callbacks index into its
     * data, so they rely on a reply having arrived.
     */
    private MyCouponFragmentListModel listModel;
    /**
     * The list couponAdapter was built with; it is cleared and refilled in place so the adapter
     * keeps seeing the same instance.
     */
    private List<MyCouponFragmentListModel.data> listData;
    private MyCouponFragmentAdapter couponAdapter;
    /**
     * Backing lists for the two popup adapters, refilled from the chosen coupon on each selection.
     */
    private ArrayList<MyCouponFragmentListModel.data.coupon.agents> agentList;
    private ArrayList<MyCouponFragmentListModel.data.coupon.packages> packageList;
    private MyCouponAgentAdapter agentAdapter;
    private MyCouponPackageAdapter packageAdapter;
    /**
     * Popup contents are inflated once in initViews and reused every time a popup opens.
     */
    private View teamView;
    private View packageView;
    private ListView teamListView;
    private ListView packageListView;
    /**
     * Built on the first show and reused after that.
     */
    private PopupWindow teamPopup;
    private PopupWindow packagePopup;
    /**
     * Captured from the input box by submitCouponCode and read by requestConvertCoupon when it
     * builds its parameters.
     */
    private String couponCode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        couponType = getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mycoupon_fragment, null);
        // From here until unbind in onDestroyView the @BindView fields refer to views in this
        // layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adapters and lists must exist before a response can arrive, because showCouponList
        // writes into listData and notifies couponAdapter.
        initViews();
        // When offline, no request is sent; the list stays visible so a pull-to-refresh can still
        // call loadCouponList, and the empty panel shows the no-network image.
        if (NetworkUtils.isConnected(getActivity())) {
            progressbar.setVisibility(View.VISIBLE);
            loadCouponList();
        } else {
            xListView.setVisibility(View.VISIBLE);
            mycouponSelectNouse.setVisibility(View.VISIBLE);
            emptImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_internet));
            emptTxt.setText("呀，网络出问题了~");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so this fragment's pending requests are
        // cancelled first and their callbacks never touch progressbar or xListView.
        DSLApplication.getRequestQueue().cancelAll(this);
        unbinder.unbind();
        couponAdapter.clearListener();
    }
    @OnClick({R.id.btn_code, R.id.empt_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids are wired to this method by @OnClick, so the view's id picks the action.
            case R.id.btn_code://提交优惠码
                submitCouponCode();
                break;
            case R.id.empt_btn://邀请好友
                // Opens the web view screen with the title and url passed as extras.
                Intent intent = new Intent(getActivity(), AoTuWebviewActivity.class);
                intent.putExtra("title", "邀请好友");
                intent.putExtra("url", ApiUrls.allFriendsPageUrl);
                startActivity(intent);
                break;
        }
    }

    private void initViews() {
        // An empty string is treated the same as a missing argument.
        if (TextUtils.isEmpty(couponType)) {
            couponType = "1";
        }
        listData = new ArrayList<MyCouponFragmentListModel.data>();
        agentList = new ArrayList<MyCouponFragmentListModel.data.coupon.agents>();
        packageList = new ArrayList<MyCouponFragmentListModel.data.coupon.packages>();
        agentAdapter = new MyCouponAgentAdapter(agentList, getActivity());
        packageAdapter = new MyCouponPackageAdapter(packageList, getActivity());
        couponAdapter = new MyCouponFragmentAdapter(listData, getActivity(), couponType, this);
        teamView = LayoutInflater.from(getActivity()).inflate(R.layout.mycoupon_team_listview, null);
        packageView = LayoutInflater.from(getActivity()).inflate(R.layout.mycoupon_package_listview, null);
        teamListView = teamView.findViewById(R.id.listview_team);
        packageListView = packageView.findViewById(R.id.listview_package);
        teamListView.setAdapter(agentAdapter);
        packageListView.setAdapter(packageAdapter);
        xListView.setAdapter(couponAdapter);
        // Only pull-to-refresh is turned on, which matches the empty onLoadMore: the whole list
        // arrives in one request.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(this);
        xListView.setFocusable(true);
        mycouponCodeEditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty box switches the edit area and button to their _h and _r
                // backgrounds; clearing it switches back to _w and _h.
                if (!TextUtils.isEmpty(s)) {
                    relatEdit.setBackground(getResources().getDrawable(R.drawable.mycoupon_fragment_exit_h));
                    btnCode.setBackground(getResources().getDrawable(R.drawable.mycoupon_fragment_btn_r));
                } else {
                    relatEdit.setBackground(getResources().getDrawable(R.drawable.mycoupon_fragment_exit_w));
                    btnCode.setBackground(getResources().getDrawable(R.drawable.mycoupon_fragment_btn_h));
                }
            }

            /**
             * @param s 输入框中最终的字符串信息
             */
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the whole list; unlike the first load, it does not show progressbar.
        loadCouponList();
    }

    public void submitCouponCode() {//提交优惠码
        // TextUtils.isEmpty only checks for null or zero length, so a code made of spaces is still
        // sent to the server.
        couponCode = mycouponCodeEditext.getText().toString();
        if (TextUtils.isEmpty(couponCode)) {
            ToastUtil.show(getActivity(), "请输入优惠码");
        } else {
            progressbar.setVisibility(View.VISIBLE);
            requestConvertCoupon();
        }
    }

    public void loadCouponList() {
        Map<String, String> param = new HashMap<>();
        // The token comes from AppState, so the list belongs to the logged-in user.
        param.put("token", AppState.token);
        param.put("type", couponType);
        GsonRequest<MyCouponFragmentListModel> request = new GsonRequest<MyCouponFragmentListModel>(Request.Method.POST, ApiUrls.queryCouponListUrl, MyCouponFragmentListModel.class, param, new Response.Listener<MyCouponFragmentListModel>() {
            @Override
            public void onResponse(MyCouponFragmentListModel response) {
                // Success and error both end the refresh animation and hide the spinner, so the
                // loading state ends whichever way the request finishes.
                stopRefreshing();
                progressbar.setVisibility(View.INVISIBLE);
                // Stored before showCouponList, which reads listModel rather than taking the
                // response as an argument.
                listModel = response;
                showCouponList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopRefreshing();
                progressbar.setVisibility(View.INVISIBLE);
                ToastUtil.show(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        // Both requests here are tagged with this fragment.
        request.setTag(this);
        DSLApplication.getRequestQueue().add(request);
    }

    public void handleConvertResult(DeleteUrlModel model) {
        if (model != null) {
            // "0000" is the success code, the same one showCouponList checks; on success the
            // spinner is shown again and the list reloaded so the redeemed coupon appears.
            if ("0000".equals(model.getErrorCode())) {
                ToastUtil.show(getActivity(), "兑换成功");
                progressbar.setVisibility(View.VISIBLE);
                loadCouponList();
            } else {
                ToastUtil.show(getActivity(), model.getErrorMsg());
            }
        } else {
            ToastUtil.show(getActivity(), "兑换失败");
        }
    }

    public void requestConvertCoupon() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("token", AppState.token);
        param.put("couponCode", couponCode);
        // The fixed "convertCode" value is sent with every redeem request.
        param.put("reSubmit", "convertCode");
        GsonRequest<DeleteUrlModel> request = new GsonRequest<DeleteUrlModel>(Request.Method.POST, ApiUrls.couponCodeConvertUrl,
                DeleteUrlModel.class, param, new Response.Listener<DeleteUrlModel>() {
            @Override
            public void onResponse(DeleteUrlModel response) {
                progressbar.setVisibility(View.GONE);
                handleConvertResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                ToastUtil.show(getActivity(), ErrorMessages.getMessage(error, getActivity()));
            }
        });
        request.setTag(this);
        DSLApplication.getRequestQueue().add(request);
    }

    private void stopRefreshing() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
        TimeUtils timeRefresh = new TimeUtils();
        // Puts the current time into the refresh header's last-updated text.
        xListView.setRefreshTime(timeRefresh.getCurrentTime());
    }

    public void showCouponList() {
        if ("0000".equals(listModel.getErrorCode())) {
            // Clearing and refilling the same list, rather than replacing it, keeps couponAdapter
            // bound to listData.
            listData.clear();
            listData.addAll(listModel.getData());
            couponAdapter.notifyDataSetChanged();
            // For example, 3 coupons show the list and hide the empty panel; 0 coupons hide the
            // list and show the no-coupon image, message and invite button.
            if (listData.size() > 0) {
                xListView.setVisibility(View.VISIBLE);
                mycouponSelectNouse.setVisibility(View.GONE);
            } else {
                xListView.setVisibility(View.GONE);
                mycouponSelectNouse.setVisibility(View.VISIBLE);
                emptTxtmsg.setVisibility(View.VISIBLE);
                emptBtn.setVisibility(View.VISIBLE);
                emptImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_coupon));
                emptTxt.setText("竟然一张优惠券都没有~");
                // Html.fromHtml turns the font tag into colored text for the last part of the
                // message.
                emptTxtmsg.setText(Html.fromHtml("偷偷告诉你，邀请好友下单可获得<font color='#E7161C'>大额优惠券</font>"));
            }
        } else {
            // For any code other than "0000", listData is left as it was but the list is hidden,
            // and the server's message is shown in a toast.
            xListView.setVisibility(View.GONE);
            mycouponSelectNouse.setVisibility(View.VISIBLE);
            emptImg.setImageDrawable(getResources().getDrawable(R.mipmap.qx_no_order_data));
            emptTxt.setText("数据加载失败~");
            ToastUtil.show(getActivity(), listModel.getErrorMsg());
        }
    }

    @Override
    public void onAgentSelected(int index) {
        agentList.clear();
        agentList.addAll(listModel.getData().get(index).getCoupon().getAgents());
        agentAdapter.notifyDataSetChanged();
        showTeamPopup();
    }

    @Override
    public void onPackageSelected(int index) {
        packageList.clear();
        packageList.addAll(listModel.getData().get(index).getCoupon().getPackages());
        packageAdapter.notifyDataSetChanged();
        showPackagePopup();
    }

    public void showTeamPopup() {
        // The first call builds and configures the popup and later calls reuse it; both paths show
        // it at the bottom center of the window that holds xListView.
        if (teamPopup == null) {
            teamPopup = new PopupWindow(teamView, AppConstants.IMAGE_MAX_WIDTH, WindowManager.LayoutParams.WRAP_CONTENT);
            teamPopup.setAnimationStyle(R.style.PushDialogAnimation);
            teamPopup.setFocusable(true);
            teamPopup.setTouchable(true);
            // Together with setOutsideTouchable, a background drawable lets a tap outside the
            // popup dismiss it.
            teamPopup.setBackgroundDrawable(new BitmapDrawable());
            //使popup外部能点击
            teamPopup.setOutsideTouchable(true);
            teamPopup.setContentView(teamView);
            teamPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the dimming applied in showTeamPopup each time the popup closes.
                    WindowAlphaUtil.restoreWindow(getActivity());
                }
            });
            teamPopup.showAtLocation(xListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            teamPopup.showAtLocation(xListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Runs on every show, so each show is matched by the restore in the dismiss listener.
        WindowAlphaUtil.dimWindow(getActivity());
    }

    /**
     * Same lazy build and dim/restore pattern as showTeamPopup, for the package list.
     */
    public void showPackagePopup() {
        if (packagePopup == null) {
            packagePopup = new PopupWindow(packageView, AppConstants.IMAGE_MAX_WIDTH, WindowManager.LayoutParams.WRAP_CONTENT);
            packagePopup.setAnimationStyle(R.style.PushDialogAnimation);
            packagePopup.setFocusable(true);
            packagePopup.setTouchable(true);
            packagePopup.setBackgroundDrawable(new BitmapDrawable());
            //使popup外部能点击
            packagePopup.setOutsideTouchable(true);
            packagePopup.setContentView(packageView);
            packagePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.restoreWindow(getActivity());
                }
            });
            packagePopup.showAtLocation(xListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            packagePopup.showAtLocation(xListView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        WindowAlphaUtil.dimWindow(getActivity());
    }
}
