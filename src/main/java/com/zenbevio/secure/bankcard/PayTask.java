package com.zenbevio.secure.bankcard;

import android.app.Activity;

import com.zenbevio.secure.g.task.BasePayTask;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.net.TransType;
import com.zenbevio.secure.ui.Res;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the entered card with the order. "0000" means the bank sent an SMS code, which the
 * confirm step takes; any other answer ends the payment with it. execute takes the password mode,
 * two unused values and the bank state.
 */
class PayTask extends BasePayTask {
    private final BankCardPayFragment fragment;
    private final Activity activity;
    private final BankCard card;
    private final JSONObject records;

    PayTask(BankCardPayFragment fragment, Activity activity, PayInfo payInfo, BankCard card, int retry, JSONObject records) {
        super(activity, payInfo.getPayRequest(), Res.Str.payingTip);
        this.fragment = fragment;
        this.activity = activity;
        this.card = card;
        this.records = records;
        setTransType(TransType.TRANS_PAY_APPLY);
    }

    @Override
    protected void addExtraParams(JSONObject param, String... extraParams) {
        CardParams.put(param, card);
        try {
            param.putOpt("risk_item", records);
            if (extraParams.length == 4) {
                param.put("mod_passwd", extraParams[0]);
                param.put("bank_state", extraParams[3]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(PayResult payResult) {
        if ("0000".equals(payResult.toJsonObj().optString("ret_code"))) {
            fragment.focusNextField();
        } else {
            fragment.smsTimer.finish();
            fragment.activity.onPayResult(payResult);
        }
    }
}
