package com.teldevia.renrendaipai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.allpackagedetaill.AllPackageDetailactivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.ServeyModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The survey shown to a user who did not order. The backend's showFlag picks one of six sections:
 * 1 asks why (price, compensation, win rate, dissatisfied, other), 2 recommends a package, 3 and 5
 * offer the customer service, 4 gives a coupon.
 */
public class ServeyActivity extends BaseActivity {

    @BindView(R.id.id1_txt_price)
    TextView id1TxtPrice;
    @BindView(R.id.id1_txt_compensate)
    TextView id1TxtCompensate;
    @BindView(R.id.id1_txt_bid_win_rate)
    TextView id1TxtBidWinRate;
    @BindView(R.id.id1_txt_discontent)
    TextView id1TxtDiscontent;
    @BindView(R.id.id1_txt_other)
    TextView id1TxtOther;
    @BindView(R.id.id1_txt_submit)
    TextView id1TxtSubmit;
    @BindView(R.id.id2_img_page_icon)
    SquareAvatarImageView id2ImgPageIcon;
    @BindView(R.id.id2_txt_packageAmount)
    TextView id2_txt_packageAmount;
    @BindView(R.id.id2_txt_pk_name)
    TextView id2TxtPkName;
    @BindView(R.id.id2_txt_compensate)
    TextView id2TxtCompensate;
    @BindView(R.id.id2_txt_y)
    TextView id2TxtY;
    @BindView(R.id.id2_txt_submit)
    TextView id2TxtSubmit;
    @BindView(R.id.id3_txt_customer)
    TextView id3TxtCustomer;
    @BindView(R.id.txt_coupon_name)
    TextView txtCouponName;
    @BindView(R.id.relay_r)
    RelativeLayout relayR;
    @BindView(R.id.id4_couon_money)
    TextView id4CouonMoney;
    @BindView(R.id.id4_coupon_layout)
    RelativeLayout id4CouponLayout;
    @BindView(R.id.id4_coupon_type)
    TextView id4CouponType;
    @BindView(R.id.id4_coupon_suittype)
    TextView id4CouponSuittype;
    @BindView(R.id.id4_coupon_msg)
    TextView id4CouponMsg;
    @BindView(R.id.id4_txt_receive)
    TextView id4_txt_receive;
    @BindView(R.id.relay_coupon)
    RelativeLayout relayCoupon;
    @BindView(R.id.id5_txt_customer)
    TextView id5TxtCustomer;
    @BindView(R.id.id5_txt_agent)
    TextView id5TxtAgent;
    @BindView(R.id.id5_txt_rate)
    TextView id5TxtRate;
    @BindView(R.id.id5_txt_attempt)
    TextView id5TxtAttempt;
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.include1)
    View include1;
    @BindView(R.id.include2)
    View include2;
    @BindView(R.id.include3)
    View include3;
    @BindView(R.id.include4)
    View include4;
    @BindView(R.id.include5)
    View include5;
    @BindView(R.id.include6)
    View include6;

    private ServeyModel.DataBean survey;
    private String reason;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servey);
        ButterKnife.bind(this);
        showSection(0);
        loadSurvey();
    }

    private void showSection(int flag) {
        View[] sections = {include1, include2, include3, include4, include5, include6};
        for (int i = 0; i < sections.length; i++) {
            sections[i].setVisibility(flag == i + 1 ? View.VISIBLE : View.GONE);
        }
    }

    private Map<String, String> tokenParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        return params;
    }

    private void loadSurvey() {
        post(ApiUrls.userSurveyUrl, tokenParams(), new Response.Listener<ServeyModel>() {
            @Override
            public void onResponse(ServeyModel response) {
                if (!"0000".equals(response.getErrorCode()) || response.getData() == null) {
                    finish();
                    return;
                }
                survey = response.getData();
                showSurvey();
            }
        });
    }

    private void showSurvey() {
        ServeyModel.DataBean.AgentPackageBean pk = survey.getAgentPackage();
        if (pk != null) {
            id2TxtPkName.setText(pk.getPackageName());
            id2_txt_packageAmount.setText(pk.getPackageAmount() == null ? "" : pk.getPackageAmount().stripTrailingZeros().toPlainString());
            id2TxtCompensate.setText(pk.getCompensateAmount() == null ? "" : pk.getCompensateAmount().stripTrailingZeros().toPlainString() + "元/次");
            Glide.with(this).load(pk.getHeadUrl()).into(id2ImgPageIcon);
            id5TxtRate.setText(pk.getRate() + "%");
            id5TxtAgent.setText(pk.getAgentName());
        }
        ServeyModel.DataBean.CouponBean coupon = survey.getCoupon();
        if (coupon != null) {
            txtCouponName.setText(coupon.getName());
            id4CouonMoney.setText(coupon.getAmount() == null ? coupon.getDiscount() : coupon.getAmount().stripTrailingZeros().toPlainString());
            id4CouponSuittype.setText(coupon.getInstructions());
        }
        showSection(survey.getShowFlag());
    }

    private void selectReason(TextView option) {
        for (TextView t : new TextView[]{id1TxtPrice, id1TxtCompensate, id1TxtBidWinRate, id1TxtDiscontent, id1TxtOther}) {
            t.setSelected(t == option);
        }
        reason = option.getText().toString();
    }

    /** Sends the chosen reason (or the recommendation's answer) and closes. */
    private void submit(String answer) {
        Map<String, String> params = tokenParams();
        params.put("showFlag", survey == null ? "" : String.valueOf(survey.getShowFlag()));
        params.put("content", answer);
        post(ApiUrls.addUserSurveyLogUrl, params, new Response.Listener<ServeyModel>() {
            @Override
            public void onResponse(ServeyModel response) {
                finish();
            }
        });
    }

    private void receiveCoupon() {
        post(ApiUrls.sendSurveyCouponUrl, tokenParams(), new Response.Listener<ServeyModel>() {
            @Override
            public void onResponse(ServeyModel response) {
                ToastUtil.showShortToast(ServeyActivity.this, "0000".equals(response.getErrorCode()) ? "领取成功" : response.getErrorMsg());
                if ("0000".equals(response.getErrorCode())) {
                    finish();
                }
            }
        });
    }

    private void post(String url, Map<String, String> params, Response.Listener<ServeyModel> listener) {
        GsonRequest<ServeyModel> request = new GsonRequest<ServeyModel>(Request.Method.POST, url, ServeyModel.class, params, listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.showShortToast(ServeyActivity.this, ErrorMessages.getErrorMessage(error, ServeyActivity.this));
                    }
                });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.id1_txt_price || id == R.id.id1_txt_compensate || id == R.id.id1_txt_bid_win_rate
                || id == R.id.id1_txt_discontent || id == R.id.id1_txt_other) {
            selectReason((TextView) view);
        } else if (id == R.id.id1_txt_submit) {
            if (reason == null) {
                ToastUtil.showShortToast(this, "请选择原因");
            } else {
                submit(reason);
            }
        } else if (id == R.id.id2_txt_submit || id == R.id.id5_txt_attempt) {
            ServeyModel.DataBean.AgentPackageBean pk = survey == null ? null : survey.getAgentPackage();
            if (pk != null) {
                Intent intent = new Intent(this, AllPackageDetailactivity.class);
                intent.putExtra("agentId", "" + pk.getAgentId());
                intent.putExtra("packageId", pk.getPackageId());
                intent.putExtra("orderAmount", pk.getPackageAmount() == null ? "" : pk.getPackageAmount().toPlainString());
                startActivity(intent);
            }
            finish();
        } else if (id == R.id.id3_txt_customer || id == R.id.id5_txt_customer) {
            startActivity(new MQIntentBuilder(this).build());
            finish();
        } else if (id == R.id.relay_r || id == R.id.relay_coupon) {
            receiveCoupon();
        } else if (id == R.id.img_close) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getRequestQueue().cancelAll("tag");
    }
}
