package com.teldevia.renrendaipai.activity.packagediscountdetail.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.packagediscountdetail.PackageDiscountDetailActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.listview.MyListView;
import com.teldevia.renrendaipai.model.PackageDiscountListModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The packages the user may take at a discount: each row shows the discounted and the original
 * price and opens the package's discount page.
 */
public class PackageDiscountListActivity extends BaseActivity {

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
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.nestscrollview)
    NestedScrollView nestscrollview;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private final List<PackageDiscountListModel.DataBean> packages = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return packages.size();
        }

        @Override
        public Object getItem(int position) {
            return packages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(PackageDiscountListActivity.this).inflate(R.layout.package_discount_list_item, parent, false);
            }
            PackageDiscountListModel.DataBean item = packages.get(position);
            ((TextView) convertView.findViewById(R.id.txt_package_name)).setText(item.getPackageName());
            ((TextView) convertView.findViewById(R.id.txt_package_amount)).setText(item.getPackageAmount() + "元");
            ((TextView) convertView.findViewById(R.id.txt_package_oldamount)).setText("原价" + item.getOriginalPackageAmount() + "元");
            return convertView;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_package_discount_list);
        ButterKnife.bind(this);
        toorbarTxtMainTitle.setText("折扣套餐");
        myListView.setAdapter(adapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PackageDiscountListModel.DataBean item = packages.get(position);
                Intent intent = new Intent(PackageDiscountListActivity.this, PackageDiscountDetailActivity.class);
                intent.putExtra("packageId", item.getPackageId());
                intent.putExtra("agentId", item.getAgentId());
                intent.putExtra("orderAmount", item.getPackageAmount());
                startActivity(intent);
            }
        });
        loadPackages();
    }

    private void loadPackages() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        progressbar.setVisibility(View.VISIBLE);
        GsonRequest<PackageDiscountListModel> request = new GsonRequest<PackageDiscountListModel>(Request.Method.POST, ApiUrls.discountPackageListUrl,
                PackageDiscountListModel.class, params, new Response.Listener<PackageDiscountListModel>() {
            @Override
            public void onResponse(PackageDiscountListModel response) {
                progressbar.setVisibility(View.GONE);
                if ("0000".equals(response.getErrorCode()) && response.getData() != null) {
                    packages.clear();
                    packages.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShortToast(PackageDiscountListActivity.this, response.getErrorMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                ToastUtil.showShortToast(PackageDiscountListActivity.this, ErrorMessages.getErrorMessage(error, PackageDiscountListActivity.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.toorbar_layout_main_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
    }
}
