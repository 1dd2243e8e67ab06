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
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.ui.Res;
import com.zenbevio.secure.util.PayInfoUtils;
import com.zenbevio.secure.widget.TitleView;

/**
 * The pay part's one activity. The extra activity_proxy picks the screen: "BankCardPay" pays with
 * a card, "BankCard" signs (binds) one, both for the payment under the extra pay_key;
 * "Agreement" and "PayIntro" show the agreement and a supported card.
 */
public class BaseActivity extends Activity {
    public static final String EXTRA_PAY_KEY = "pay_key";
    public static final String EXTRA_PROXY = "activity_proxy";

    public String payKey;
    private BaseCardFragment fragment;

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

    @Override
    protected void onResume() {
        super.onResume();
        if (fragment != null) {
            fragment.onResume();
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

    /** Leaving a card screen gives up the payment. */
    @Override
    public void onBackPressed() {
        if (fragment != null) {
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
