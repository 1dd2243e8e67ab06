package com.teldevia.renrendaipai.activity.car_add_server.violationquery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.listview.MyListView;
import com.teldevia.renrendaipai.model.CraVioQueryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a violation query (extra "data", a CraVioQueryModel): the plate, the number of
 * violations and their total points and fines, and one row per violation; or a "no violations"
 * notice.
 */
public class CarVioQueryDetailActivity extends BaseActivity {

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
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.include_1)
    ScrollView include1;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.include_2)
    RelativeLayout include2;
    @BindView(R.id.txt_carNo)
    TextView txtCarNo;
    @BindView(R.id.txt_vioNum)
    TextView txtVioNum;
    @BindView(R.id.txt_integralTotal)
    TextView txtIntegralTotal;
    @BindView(R.id.txt_fineTotal)
    TextView txtFineTotal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carvioquery_detail);
        ButterKnife.bind(this);
        toorbarTxtMainTitle.setText("违章查询结果");
        CraVioQueryModel model = (CraVioQueryModel) getIntent().getSerializableExtra("data");
        CraVioQueryModel.Entity result = model == null ? null : model.getData();
        final List<CraVioQueryModel.Entity.DataEntity> violations = result == null || result.getData() == null
                ? new ArrayList<CraVioQueryModel.Entity.DataEntity>() : result.getData();
        if (result != null) {
            txtCarNo.setText(result.getCarNo());
            txtVioNum.setText(result.getVioNum());
            txtIntegralTotal.setText(result.getIntegralTotal());
            txtFineTotal.setText(result.getFineTotal());
        }
        include1.setVisibility(violations.isEmpty() ? View.GONE : View.VISIBLE);
        include2.setVisibility(violations.isEmpty() ? View.VISIBLE : View.GONE);
        myListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return violations.size();
            }

            @Override
            public Object getItem(int position) {
                return violations.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(CarVioQueryDetailActivity.this).inflate(R.layout.car_vio_detail_item, parent, false);
                }
                CraVioQueryModel.Entity.DataEntity item = violations.get(position);
                ((TextView) convertView.findViewById(R.id.txt_vio_time)).setText(item.getVioTimeS());
                ((TextView) convertView.findViewById(R.id.txt_vio_address)).setText(item.getVioAddress());
                ((TextView) convertView.findViewById(R.id.txt_vio_action)).setText(item.getVioAction());
                ((TextView) convertView.findViewById(R.id.txt_vio_fine)).setText("罚款" + item.getVioFine() + "元  扣" + item.getVioScore() + "分");
                return convertView;
            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.toorbar_layout_main_back) {
            finish();
        }
    }
}
