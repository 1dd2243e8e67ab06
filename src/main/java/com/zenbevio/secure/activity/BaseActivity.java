package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BankCardFragment;
import com.zenbevio.secure.bankcard.BankCardPayFragment;
import com.zenbevio.secure.bankcard.BaseCardFragment;
import com.zenbevio.secure.g.task.BasePayTask;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.net.TransType;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.service.provider.ABCPayService;
import com.zenbevio.secure.service.provider.CCBPayService;
import com.zenbevio.secure.service.provider.CMBPayService;
import com.zenbevio.secure.service.provider.ICBCPayService;
import com.zenbevio.secure.ui.Res;
import com.zenbevio.secure.util.PayInfoUtils;
import com.zenbevio.secure.widget.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pay part's one activity. The extra activity_proxy picks the screen: "BankCardPay" pays with
 * a card, "BankCard" signs (binds) one, "BankApp" pays through the bank the order names, all for
 * the payment under the extra pay_key;
 * "Agreement" and "PayIntro" show the agreement and a supported card.
 */
public class BaseActivity extends Activity {
    public static final String EXTRA_PAY_KEY = "pay_key";
    public static final String EXTRA_PROXY = "activity_proxy";

    public String payKey;
    private BaseCardFragment fragment;
    private BasePayService bankPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payKey = getIntent().getStringExtra(EXTRA_PAY_KEY);
        String proxy = getIntent().getStringExtra(EXTRA_PROXY);
        if ("BankCardPay".equals(proxy)) {
            fragment = new BankCardPayFragment();
        } else if ("BankCard".equals(proxy)) {
            fragment = new BankCardFragment();
        }
        if (fragment != null) {
            fragment.activity = this;
            fragment.onCreate(savedInstanceState);
            return;
        }
        if ("BankApp".equals(proxy)) {
            startBankPay(PayInfoUtils.get(payKey));
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setPadding(24, 24, 24, 24);
        if ("PayIntro".equals(proxy)) {
            BankItem item = (BankItem) getIntent().getSerializableExtra("EXTRA_SUPPORT_BANKITEM");
            layout.addView(new TitleView(this, Res.Str.titleDefault));
            text.setText(item == null ? Res.Str.cardNotSupported : item.bankname + "  " + item.getCardTypeString());
        } else {
            layout.addView(new TitleView(this, Res.Str.payProtocol.substring(2)));
            String protocol = getIntent().getStringExtra("protocol");
            text.setText(protocol == null ? Res.Str.payProtocol.substring(2) : protocol);
        }
        layout.addView(text);
        setContentView(layout);
    }

    /** Asks the backend for the bank's pay address and parameters, then hands them to the bank's provider. */
    private void startBankPay(final PayInfo payInfo) {
        final String provider = payInfo.getPayRequest().pay_way_provider;
        if ("ICBC".equals(provider)) {
            bankPay = new ICBCPayService(this, provider);
        } else if ("CCB".equals(provider)) {
            bankPay = new CCBPayService(this, provider);
        } else if ("ABC".equals(provider)) {
            bankPay = new ABCPayService(this, provider);
        } else if ("CMB".equals(provider)) {
            bankPay = new CMBPayService(this, provider);
        } else {
            onPayResult(new PayResult("{'ret_code':'LE1001','ret_msg':'" + Res.Str.cardNotSupported + "'}"));
            return;
        }
        BasePayTask task = new BasePayTask(this, payInfo.getPayRequest(), Res.Str.payingTip) {
            @Override
            protected void addExtraParams(JSONObject param, String... extraParams) {
                try {
                    param.put("pay_way_provider", provider);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResult(PayResult payResult) {
                JSONObject answer = payResult.toJsonObj();
                if ("0000".equals(answer.optString("ret_code"))) {
                    bankPay.startPay(new PayResult(payInfo.getPayRequest().mPayOrder).toJsonObj(), answer.optString("bank_url"), answer);
                } else {
                    onPayResult(payResult);
                }
            }
        };
        task.setTransType(TransType.TRANS_BANK_PAY);
        task.execute();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (fragment != null) {
            fragment.onPostCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (fragment != null) {
            fragment.onStart();
        }
    }

    /** Back from the bank's app, its result (if it gave one) ends the payment. */
    @Override
    protected void onResume() {
        super.onResume();
        if (fragment != null) {
            fragment.onResume();
        }
        PayResult result = bankPay == null ? null : bankPay.getResult();
        if (result != null) {
            onPayResult(result);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fragment != null) {
            fragment.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (fragment != null) {
            fragment.onDestroy();
        }
        if (bankPay != null) {
            bankPay.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (fragment != null && fragment.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
    }

    /** Leaving a card screen or a bank's page gives up the payment, unless the bank has a result. */
    @Override
    public void onBackPressed() {
        PayResult result = bankPay == null ? null : bankPay.getResult();
        if (result != null) {
            onPayResult(result);
        } else if (fragment != null || bankPay != null) {
            onPayResult(PayResult.cancelled());
        } else {
            super.onBackPressed();
        }
    }

    /** Hands the result to the pay service waiting for it, and closes the screen. */
    public void onPayResult(PayResult result) {
        PayInfo payInfo = PayInfoUtils.get(payKey);
        if (payInfo != null) {
            payInfo.result.offer(result.toString());
        }
        finish();
    }
}
