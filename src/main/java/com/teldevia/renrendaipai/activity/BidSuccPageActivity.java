/*
 * Success page shown after a bid is added: it optionally shows a header, confirms the review step,
 * and lists two agent packages fetched from the server. Tapping a package opens a detail screen
 * chosen by its package type and extra type, while the buttons jump to the binding screen or to
 * MainActivity with AppState values set first. The list is filled asynchronously: initViews
 * creates the empty list and adapter and starts the request, and onPackagesLoaded replaces the
 * contents and notifies the adapter. A layout listener keeps the scroll view pinned to the bottom
 * as content arrives.
 */
package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.allpackagedetaill.AllPackageDetailactivity;
import com.teldevia.renrendaipai.activity.package_carserver_detail.PackageCarServerDetailactivity1;
import com.teldevia.renrendaipai.adapter.PackageListAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.listview.MyListView;
import com.teldevia.renrendaipai.model.HomePackageModel;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidSuccPageActivity extends BaseActivity {
    private final static String TAG = "BidSuccPageActivity";
    @BindView(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @BindView(R.id.login_txt_goback)
    TextView loginTxtGoback;
    @BindView(R.id.toorbar_layout_main_back)
    LinearLayout toorbarLayoutMainBack;
    @BindView(R.id.toorbar_txt_main_title)
    TextView toorbarTxtMainTitle;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.img_invitefriend)
    ImageView imgInvitefriend;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.txt_more_package)
    TextView txt_more_package;
    @BindView(R.id.include_top)
    View include_top;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Read from the showPic extra; true when the extra is missing.
     */
    private boolean showPic = true;
    private Intent intent;
    /**
     * Backing list shared with the adapter; it is changed in place so notifyDataSetChanged sees
     * the new entries.
     */
    private List<HomePackageModel.DataEntity> packageList;
    private PackageListAdapter adapter;

    /**
     * POSTs for package list type 2 with the current token; replies go to onPackagesLoaded and
     * errors are ignored, leaving the list empty.
     */
    private void requestPackages() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        params.put("type", "2");
        GsonRequest<HomePackageModel> request = new GsonRequest<>(Request.Method.POST,
                ApiUrls.getAgentPackageListUrl,
                HomePackageModel.class,
                params,
                new Response.Listener<HomePackageModel>() {
                    @Override
                    public void onResponse(HomePackageModel homePackageModel) {
                        BidSuccPageActivity.this.onPackagesLoaded(homePackageModel);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                });
        request.setTag(TAG);
        DSLApplication.getRequestQueue().add(request);
    }

    private void initViews() {
        this.intent = this.getIntent();
        this.showPic = this.intent.getBooleanExtra("showPic", true);
        if (this.showPic) {
            this.include_top.setVisibility(View.VISIBLE);
            // The VdsAgent calls mirror each visibility change to the GrowingIO analytics SDK.
            VdsAgent.onSetViewVisibility(this.include_top, View.VISIBLE);
        } else {
            this.include_top.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.include_top, View.GONE);
        }
        // Width is IMAGE_MAX_HEIGHT and height keeps a 702:150 ratio; multiplying before dividing
        // limits integer rounding, e.g. a width of 1404 gives 1404 * 150 / 702 = 300.
        Glide.with(this).load(R.mipmap.img_invitefriend).override(AppConstants.IMAGE_MAX_HEIGHT, AppConstants.IMAGE_MAX_HEIGHT * 150 / 702).into(this.imgInvitefriend);
        this.toorbarTxtMainTitle.setText("标书添加成功");
        this.content.setText("平台已为您安排专人审核标书，请保持电话畅通");
        // The list and adapter must exist before requestPackages, because the reply writes into
        // them.
        this.packageList = new ArrayList();
        this.adapter = new PackageListAdapter(this.packageList, this);
        this.myListView.setAdapter(this.adapter);
        this.myListView.setOnItemClickListener(new BidSuccPageActivity.PackageItemClickListener());
        this.requestPackages();
        // Keep the page scrolled to the bottom after every layout pass
        this.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Posting defers fullScroll until the current layout pass is done, so it scrolls
                // against the final content height; the listener is never removed, so the list
                // growing after the reply scrolls again.
                BidSuccPageActivity.this.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        BidSuccPageActivity.this.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });
    }

    /**
     * Shows only two packages, entry 1 then entry 0, so their server order is swapped. Any
     * exception, for example a reply with fewer than two entries, is swallowed.
     */
    public void onPackagesLoaded(HomePackageModel bean) {
        try {
            if (bean != null && "0000".equals(bean.getErrorCode())) {
                this.packageList.clear();
                this.packageList.add(bean.getData().get(1));
                this.packageList.add(bean.getData().get(0));
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bidsuccpage);
        ButterKnife.bind(this);
        DSLApplication.getInstance().addActivity(this);
        this.initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    @OnClick({R.id.toorbar_layout_main_back, R.id.button1, R.id.button2, R.id.img_invitefriend, R.id.txt_more_package})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button1:
                this.startActivity(new Intent(this, MyBindActivity.class));
                this.finish();
                break;
            case R.id.button2:
            case R.id.img_invitefriend:
                // The invite image and button2 both open MainActivity with mainTab 1; the
                // shared value is set before the start call.
                this.intent = new Intent(this, MainActivity.class);
                AppState.mainTab = 1;
                this.startActivity(this.intent);
                this.finish();
                break;
            case R.id.toorbar_layout_main_back:
                this.finish();
                break;
            case R.id.txt_more_package:
                // The more-packages link uses mainTab 5 and also sets packageSubTab to 1.
                this.intent = new Intent(this, MainActivity.class);
                AppState.mainTab = 5;
                AppState.packageSubTab = 1;
                this.startActivity(this.intent);
                this.finish();
        }

    }

    /**
     * Type "4" opens AllPackageDetailactivity in DOUBLE mode; type "3" opens
     * PackageCarServerDetailactivity1 when extraType is "1" and AllPackageDetailactivity
     * otherwise, in HIGH mode. Any other type does nothing.
     */
    public class PackageItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reports the tap to the analytics SDK before handling it.
            VdsAgent.onItemClick(this, parent, view, position, id);
            try {
                if ("4".equals(BidSuccPageActivity.this.packageList.get(position).getPackageType())) {
                    BidSuccPageActivity.this.intent = new Intent(BidSuccPageActivity.this, AllPackageDetailactivity.class);
                    // Prepending "" turns each value into a String extra, whatever its type.
                    BidSuccPageActivity.this.intent.putExtra("agentId", "" + BidSuccPageActivity.this.packageList.get(position).getAgentId());
                    BidSuccPageActivity.this.intent.putExtra("packageId", "" + BidSuccPageActivity.this.packageList.get(position).getPackageId());
                    BidSuccPageActivity.this.intent.putExtra("orderAmount", "" + BidSuccPageActivity.this.packageList.get(position).getPackageAmount());
                    BidSuccPageActivity.this.intent.putExtra("type", ServiceMode.DOUBLE.getName());
                    BidSuccPageActivity.this.startActivity(BidSuccPageActivity.this.intent);
                } else if ("3".equals(BidSuccPageActivity.this.packageList.get(position).getPackageType())) {
                    Intent intent;
                    if (TextUtils.isEmpty(BidSuccPageActivity.this.packageList.get(position).getExtraType()) || !"1".equals(BidSuccPageActivity.this.packageList.get(position).getExtraType())) {
                        intent = new Intent(BidSuccPageActivity.this, AllPackageDetailactivity.class);
                    } else {
                        intent = new Intent(BidSuccPageActivity.this, PackageCarServerDetailactivity1.class);
                    }

                    intent.putExtra("agentId", "" + BidSuccPageActivity.this.packageList.get(position).getAgentId());
                    intent.putExtra("packageId", "" + BidSuccPageActivity.this.packageList.get(position).getPackageId());
                    intent.putExtra("orderAmount", "" + BidSuccPageActivity.this.packageList.get(position).getPackageAmount());
                    intent.putExtra("type", ServiceMode.HIGH.getName());
                    BidSuccPageActivity.this.startActivity(intent);
                }
            } catch (NullPointerException e) {
                ToastUtil.showShortToast(BidSuccPageActivity.this, "数据异常");
            }

        }
    }
}
