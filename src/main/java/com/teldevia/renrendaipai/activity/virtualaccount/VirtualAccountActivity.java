package com.teldevia.renrendaipai.activity.virtualaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.BaseActivity;
import com.teldevia.renrendaipai.activity.OrderTransactionRecord;
import com.teldevia.renrendaipai.activity.PersonalPromotion;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.VirtualModel;
import com.teldevia.renrendaipai.net2.ErrorMessages;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's purse: the balance that can be withdrawn, with the ways to withdraw it, to see the
 * money's record and to earn more by inviting friends.
 */
public class VirtualAccountActivity extends BaseActivity {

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
    @BindView(R.id.virtual_total_amount)
    TextView virtualTotalAmount;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.virtual_frogen_amount)
    TextView virtualFrogenAmount;
    @BindView(R.id.txt_frogentips)
    TextView txtFrogentips;
    @BindView(R.id.virtual_withdrawable_amount)
    TextView virtualWithdrawableAmount;
    @BindView(R.id.img_tx)
    ImageView imgTx;
    @BindView(R.id.img_go)
    ImageView imgGo;
    @BindView(R.id.layout_tx)
    RelativeLayout layoutTx;
    @BindView(R.id.img_mx)
    ImageView imgMx;
    @BindView(R.id.img_go1)
    ImageView imgGo1;
    @BindView(R.id.layout_mx)
    RelativeLayout layoutMx;
    @BindView(R.id.img_zq)
    ImageView imgZq;
    @BindView(R.id.install_img_go9)
    ImageView installImgGo9;
    @BindView(R.id.layout_zq)
    RelativeLayout layoutZq;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_virtual_account);
        ButterKnife.bind(this);
        toorbarTxtMainTitle.setText("我的钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPurse();
    }

    private void loadPurse() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        progressbar.setVisibility(View.VISIBLE);
        GsonRequest<VirtualModel> request = new GsonRequest<VirtualModel>(Request.Method.POST, ApiUrls.userPurseUrl, VirtualModel.class, params,
                new Response.Listener<VirtualModel>() {
                    @Override
                    public void onResponse(VirtualModel response) {
                        progressbar.setVisibility(View.GONE);
                        if ("0000".equals(response.getErrorCode()) && response.getData() != null) {
                            String amount = new DecimalFormat("0.00").format(response.getData().getAvailableAmount());
                            virtualTotalAmount.setText(amount);
                            virtualWithdrawableAmount.setText(amount);
                        } else {
                            ToastUtil.showShortToast(VirtualAccountActivity.this, response.getErrorMsg());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbar.setVisibility(View.GONE);
                ToastUtil.showShortToast(VirtualAccountActivity.this, ErrorMessages.getErrorMessage(error, VirtualAccountActivity.this));
            }
        });
        request.setTag("tag");
        DSLApplication.getRequestQueue().add(request);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.activity_main_toolbar) {
            finish();
        } else if (id == R.id.txt_frogentips || id == R.id.lay_virtual_frogen_amount) {
            ToastUtil.showShortToast(this, "冻结金额为提现处理中的金额");
        } else if (id == R.id.layout_tx) {
            startActivity(new Intent(this, WithdrawalActivity.class));
        } else if (id == R.id.layout_mx) {
            startActivity(new Intent(this, OrderTransactionRecord.class));
        } else if (id == R.id.layout_zq) {
            startActivity(new Intent(this, PersonalPromotion.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getRequestQueue().cancelAll("tag");
        DSLApplication.getInstance().removeActivity(this);
    }
}
