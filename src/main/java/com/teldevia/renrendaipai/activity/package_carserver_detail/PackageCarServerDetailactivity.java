package com.teldevia.renrendaipai.activity.package_carserver_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.CombinedChart;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.HomePackageDetailModel;

/**
 * The earlier layout of the car-service package page: the same package, reviews and order choices
 * as PackageCarServerDetailactivity1, with a picture of the package instead of the HTML sections
 * and the car services listed on the page.
 */
public class PackageCarServerDetailactivity extends PackageCarServerDetailactivity1 {

    @BindView(R.id.lin_one)
    RelativeLayout lin_one;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.chart2)
    CombinedChart chart2;
    @BindView(R.id.recycler_question)
    RecyclerView recycler_question;
    @BindView(R.id.img_detail)
    ImageView img_detail;
    @BindView(R.id.recyclerview_server)
    RecyclerView recyclerview_server;
    @BindView(R.id.lay_carserver)
    LinearLayout lay_carserver;
    @BindView(R.id.lay_one)
    RelativeLayout lay_one;
    @BindView(R.id.lay_two)
    RelativeLayout lay_two;
    @BindView(R.id.lay_three)
    RelativeLayout lay_three;
    @BindView(R.id.img_pic2)
    ImageView img_pic2;
    @BindView(R.id.txt_name2)
    TextView txt_name2;
    @BindView(R.id.txt_content2)
    TextView txt_content2;
    @BindView(R.id.txt_newMoney2)
    TextView txt_newMoney2;
    @BindView(R.id.txt_oldMoney2)
    TextView txt_oldMoney2;
    @BindView(R.id.img_pic3)
    ImageView img_pic3;
    @BindView(R.id.txt_name3)
    TextView txt_name3;
    @BindView(R.id.txt_content3)
    TextView txt_content3;
    @BindView(R.id.txt_newMoney3)
    TextView txt_newMoney3;
    @BindView(R.id.txt_oldMoney3)
    TextView txt_oldMoney3;
    @BindView(R.id.line_view_1)
    View line_view_1;

    @Override
    protected int layoutId() {
        return R.layout.activity_package_carserver_detail;
    }

    @Override
    protected void showPackageMedia(HomePackageDetailModel.DataEntity data) {
        Glide.with(this).load(data.getImageUrl()).into(img_detail);
    }

    @Override
    protected void showCarServerChoice(String text) {
        txt_name2.setText(text);
    }
}
