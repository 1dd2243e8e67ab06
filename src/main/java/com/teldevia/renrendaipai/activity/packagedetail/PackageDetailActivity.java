package com.teldevia.renrendaipai.activity.packagedetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.adapter.viewpager.ViewPagerFragmentAdapter;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.HomePackageDetailModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.AnalyticsReporter;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;
import java.text.DecimalFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One package (extras "packageId", "agentId", "orderAmount", "type") in five tabs: introduction,
 * win trend, notice, compensation and reviews, with an order button. After the user has looked at
 * the success-rate chart for a while, a bar offers the online customer service.
 */
public class PackageDetailActivity extends BaseActivity {

    protected ViewPager viewpager;
    protected TextView consultBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_package_detail);
        ((TextView) findViewById(R.id.toorbar_txt_main_title)).setText("套餐详情");
        viewpager = findViewById(R.id.viewpager);
        consultBar = findViewById(R.id.txt_chart_consult);
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        for (int id : new int[]{R.id.toorbar_layout_main_back, R.id.txt_chart_consult, R.id.txt_submit}) {
            findViewById(id).setOnClickListener(clicks);
        }
        initPages();
        if (getIntent().getStringExtra("orderAmount") == null) {
            loadOrderExtras();
        }
    }

    /** A push gives the package alone: its team and amount, which the order needs, come from the package info; the order button asks again while they are missing. */
    protected void loadOrderExtras() {
        Map<String, String> params = new HashMap<>();
        params.put("packageId", getIntent().getStringExtra("packageId"));
        params.put("token", AppState.token);
        GsonRequest<HomePackageDetailModel> request = new GsonRequest<HomePackageDetailModel>(Request.Method.POST, ApiUrls.agentPackageInfoUrl,
                HomePackageDetailModel.class, params, new Response.Listener<HomePackageDetailModel>() {
            @Override
            public void onResponse(HomePackageDetailModel response) {
                if (response.getData() != null) {
                    getIntent().putExtra("agentId", "" + response.getData().getAgentId());
                    getIntent().putExtra("orderAmount", new DecimalFormat("0.##").format(response.getData().getPackageAmount()));
                } else {
                    ToastUtil.showShortToast(PackageDetailActivity.this, response.getErrorMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showShortToast(PackageDetailActivity.this, ErrorMessages.getMessage(error, PackageDetailActivity.this));
            }
        });
        request.setTag("PackageDetailActivity");
        DSLApplication.getRequestQueue().add(request);
    }

    /** The fragments' arguments: the extras the screen was started with. */
    protected Bundle pageArguments() {
        Bundle bundle = new Bundle();
        for (String key : new String[]{"packageId", "agentId", "orderAmount", "type"}) {
            bundle.putString(key, getIntent().getStringExtra(key));
        }
        return bundle;
    }

    protected void initPages() {
        List<Fragment> fragments = new ArrayList<Fragment>(Arrays.asList(new PackageDetailFM1(), new PackageDetailFM2(),
                new PackageDetailFM3(), new PackageDetailFM4(), new PackageDetailFM5()));
        for (Fragment fragment : fragments) {
            fragment.setArguments(pageArguments());
        }
        viewpager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments));
        TabIndicator indicator = findViewById(R.id.line_indicator);
        indicator.setTabData(viewpager, Arrays.asList("套餐介绍", "中标走势", "注意事项", "赔付说明", "用户评价"), new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int position) {
                viewpager.setCurrentItem(position);
            }
        });
    }

    /** The success-rate chart came into view. */
    public void onChartShown() {
        AnalyticsReporter.trackEvent("PackageChartShown");
    }

    /** The chart has been on show for five seconds: offer the customer service. */
    public void onChartShowTimeout() {
        consultBar.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toorbar_layout_main_back) {
            finish();
        } else if (id == R.id.txt_chart_consult) {
            startActivity(new MQIntentBuilder(this).build());
        } else if (id == R.id.txt_submit && getIntent().getStringExtra("orderAmount") == null) {
            loadOrderExtras();
        } else if (id == R.id.txt_submit) {
            Intent intent = new Intent(this, TeamOrderConfirmationNewActivity.class);
            intent.putExtras(pageArguments());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getRequestQueue().cancelAll("PackageDetailActivity");
        DSLApplication.getInstance().removeActivity(this);
    }
}
