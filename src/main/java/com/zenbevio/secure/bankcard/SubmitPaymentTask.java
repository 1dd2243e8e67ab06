package com.zenbevio.secure.bankcard;

import android.app.Activity;

import com.zenbevio.secure.g.task.BasePayTask;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.net.TransType;
import com.zenbevio.secure.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs (binds) the entered card. Without an SMS code it asks the bank to send one; with a code
 * it confirms, and that answer ends the signing. A failure is shown with the option to end with
 * it. executeTask takes the SMS code, phone, expiry, CVV2 and the user number.
 */
class SubmitPaymentTask extends BasePayTask {
    private final BankCardFragment fragment;
    private final BankItem bank;
    private final boolean verify;

    SubmitPaymentTask(BankCardFragment fragment, Activity activity, PayInfo payInfo, String progressMessage, BankItem bank, String smsCode) {
        super(activity, payInfo.getPayRequest(), progressMessage);
        this.fragment = fragment;
        this.bank = bank;
        this.verify = !StringUtils.isEmpty(smsCode);
        setTransType(verify ? TransType.TRANS_SIGN_VERIFY : TransType.TRANS_SIGN_APPLY);
    }

    @Override
    protected void addExtraParams(JSONObject param, String... extraParams) {
        try {
            if (bank != null) {
                param.put("card_no", bank.card_no);
                param.put("bank_code", bank.bankcode);
                param.put("card_type", bank.cardtype);
                param.put("acct_name", bank.acct_name);
                param.put("id_type", bank.id_type);
                param.put("id_no", bank.id_no);
            }
            if (extraParams.length == 5) {
                param.put("verify_code", extraParams[0]);
                param.put("bind_mob", extraParams[1]);
                param.put("vali_date", extraParams[2]);
                param.put("cvv2", extraParams[3]);
                param.put("user_id", extraParams[4]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(PayResult payResult) {
        JSONObject json = payResult.toJsonObj();
        if (!"0000".equals(json.optString("ret_code"))) {
            fragment.smsTimer.finish();
            BankCardFragment.dispatchErrorDialog(fragment, json);
        } else if (verify) {
            fragment.activity.onPayResult(payResult);
        } else {
            fragment.focusInvalidField();
        }
    }
}
