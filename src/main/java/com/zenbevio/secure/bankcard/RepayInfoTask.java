package com.zenbevio.secure.bankcard;

import android.app.Activity;

import com.zenbevio.secure.g.task.BasePayTask;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.net.TransType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the user agreements of a bank for the card pay screen. A quiet task shows nothing when
 * the list cannot be had.
 */
class RepayInfoTask extends BasePayTask {
    private final BankCardPayFragment fragment;
    private final String bankCode;
    private final boolean quiet;

    RepayInfoTask(BankCardPayFragment fragment, Activity activity, String progressMessage, PayInfo payInfo, String bankCode, boolean quiet) {
        super(activity, payInfo.getPayRequest(), progressMessage);
        this.fragment = fragment;
        this.bankCode = bankCode;
        this.quiet = quiet;
        setTransType(TransType.TRANS_PROTOCOL);
    }

    @Override
    protected void addExtraParams(JSONObject param, String... extraParams) {
        try {
            param.put("bank_code", bankCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(PayResult payResult) {
        JSONObject json = payResult.toJsonObj();
        JSONArray protocols = json.optJSONArray("protocol_list");
        if (!"0000".equals(json.optString("ret_code")) || protocols == null) {
            if (!quiet) {
                fragment.showDialogMessage(json.optString("ret_msg"));
            }
            return;
        }
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < protocols.length(); i++) {
            names.add(protocols.optString(i));
        }
        fragment.protocolList = names;
    }
}
