package com.zenbevio.secure.bankcard;

import android.app.Activity;

import com.zenbevio.secure.g.task.BasePayTask;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.net.TransType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirms the payment with the SMS code; the answer ends the payment. execute takes the password
 * mode, an unused value, the SMS code and the bank state.
 */
class ConfirmPayTask extends BasePayTask {
    private final BankCardPayFragment fragment;
    private final BankCard card;

    ConfirmPayTask(BankCardPayFragment fragment, Activity activity, PayInfo payInfo, BankCard card, String progressMessage, BankCard paidCard) {
        super(activity, payInfo.getPayRequest(), progressMessage);
        this.fragment = fragment;
        this.card = paidCard;
        setTransType(TransType.TRANS_PAY_VERIFY);
    }

    @Override
    protected void addExtraParams(JSONObject param, String... extraParams) {
        CardParams.put(param, card);
        try {
            if (extraParams.length == 4) {
                param.put("mod_passwd", extraParams[0]);
                param.put("verify_code", extraParams[2]);
                param.put("bank_state", extraParams[3]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(PayResult payResult) {
        fragment.activity.onPayResult(payResult);
    }
}
