package com.teldevia.renrendaipai.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.CompensationMoney_Install;
import com.teldevia.renrendaipai.activity.HomeMoreActivity;
import com.teldevia.renrendaipai.activity.LoginActivity;
import com.teldevia.renrendaipai.activity.MessageActivity;
import com.teldevia.renrendaipai.activity.MyAccountInstall;
import com.teldevia.renrendaipai.activity.MyBankActivity;
import com.teldevia.renrendaipai.activity.MyBindActivity;
import com.teldevia.renrendaipai.activity.OrderTransactionRecord;
import com.teldevia.renrendaipai.activity.PersonalPromotion;
import com.teldevia.renrendaipai.activity.coupon.MyCouponNewActivity;
import com.teldevia.renrendaipai.activity.myneed.MyNeedNewActivity;
import com.teldevia.renrendaipai.activity.virtualaccount.VirtualAccountActivity;
import com.teldevia.renrendaipai.application.DSLApplication;
import com.teldevia.renrendaipai.model.CouponPopModel;
import com.teldevia.renrendaipai.net2.GsonRequest;
import com.teldevia.renrendaipai.utils.ApiUrls;
import com.teldevia.renrendaipai.utils.AppState;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * The "my account" tab of MainActivity: the signed-in user's name (or a login entry when AppState
 * has no token), rows that open the account screens, and the coupon popup the backend offers.
 */
public class HomeMyAccountFragment extends Fragment implements View.OnClickListener {

    /** Account rows and the screen each opens; a row but "more" opens LoginActivity while there is no token. */
    private static final int[] ROW_IDS = {R.id.layout_account_install, R.id.layout_account_need,
            R.id.layout_account_bind, R.id.layout_account_coupon, R.id.layout_account_bank,
            R.id.layout_account_compensation, R.id.layout_account_purse, R.id.layout_account_record, R.id.layout_account_message,
            R.id.layout_account_promotion, R.id.layout_account_more};
    private static final Class<?>[] ROW_SCREENS = {MyAccountInstall.class, MyNeedNewActivity.class,
            MyBindActivity.class, MyCouponNewActivity.class, MyBankActivity.class,
            CompensationMoney_Install.class, VirtualAccountActivity.class, OrderTransactionRecord.class, MessageActivity.class,
            PersonalPromotion.class, HomeMoreActivity.class};

    private TextView txt_account_name;
    private TextView txt_account_login;
    private Dialog couponDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.homemyaccountfragment, null);
        txt_account_name = (TextView) view.findViewById(R.id.txt_account_name);
        txt_account_login = (TextView) view.findViewById(R.id.txt_account_login);
        txt_account_login.setOnClickListener(this);
        for (int id : ROW_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A login or logout may have happened while another tab was shown.
        if (!hidden) {
            initView();
        }
    }

    public void initView() {
        if (TextUtils.isEmpty(AppState.token)) {
            txt_account_name.setText(R.string.account_not_login);
            txt_account_login.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(txt_account_login, View.VISIBLE);
        } else {
            txt_account_name.setText(!TextUtils.isEmpty(AppState.nickname) ? AppState.nickname : AppState.phoneNumber);
            txt_account_login.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(txt_account_login, View.GONE);
            requestCouponPop();
        }
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (TextUtils.isEmpty(AppState.token) && view.getId() != R.id.layout_account_more) {
            open(LoginActivity.class);
            return;
        }
        for (int i = 0; i < ROW_IDS.length; i++) {
            if (ROW_IDS[i] == view.getId()) {
                open(ROW_SCREENS[i]);
            }
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    /** Asks whether a newly received coupon is to be shown; popupFlag 1 shows it once. */
    private void requestCouponPop() {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppState.token);
        GsonRequest<CouponPopModel> request = new GsonRequest<CouponPopModel>(1, ApiUrls.couponPopupUrl, CouponPopModel.class, params,
                new Response.Listener<CouponPopModel>() {
                    @Override
                    public void onResponse(CouponPopModel model) {
                        if (isAdded() && model.getData() != null && model.getData().getPopupFlag() == 1
                                && model.getData().getUserCoupon() != null && couponDialog == null) {
                            showCouponPop(model.getData().getUserCoupon());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        DSLApplication.getRequestQueue().add(request);
    }

    private void showCouponPop(CouponPopModel.DataBean.UserCouponBean userCoupon) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_account_coupon, null);
        viewCouponPopHolder holder = new viewCouponPopHolder(view);
        CouponPopModel.DataBean.UserCouponBean.CouponBean coupon = userCoupon.getCoupon();
        // Type "3" is a discount shown with the txtZ marker; the others are amounts with txtY.
        boolean discount = "3".equals(coupon.getType());
        holder.mycouonItemMoney.setText(discount ? coupon.getDiscount() : coupon.getAmount());
        holder.txtY.setVisibility(discount ? View.GONE : View.VISIBLE);
        holder.txtZ.setVisibility(discount ? View.VISIBLE : View.GONE);
        holder.mycouponItemUsemoney.setText(coupon.getThreshold() == 0 ? "无门槛" : "满" + coupon.getThreshold() + "元可用");
        holder.couponType.setText(coupon.getName());
        holder.mycouponItemTime.setText("有效期:" + userCoupon.getStartDate() + "～" + userCoupon.getEndDate());
        holder.txt_time.setText(userCoupon.getReceiveTime());
        couponDialog = new Dialog(getActivity());
        couponDialog.setContentView(view);
        holder.relay_bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
                open(ROW_SCREENS[3]);
            }
        });
        couponDialog.show();
    }

    static class viewCouponPopHolder {
        TextView mycouonItemMoney;
        TextView txtY;
        TextView txtZ;
        TextView mycouponItemUsemoney;
        RelativeLayout mycouponLayout;
        TextView mycouponItemSuittype;
        TextView mycouponItemTime;
        TextView mycouponItemMsg;
        TextView couponType;
        TextView txt_time;
        RelativeLayout relay_bot;

        viewCouponPopHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
