package com.zenbevio.secure.bankcard;

import android.app.Activity;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.BankQueryState;

import java.util.List;

import org.json.JSONObject;

/** The card bin lookup of the card pay screen. */
class BankQueryTask extends BankQueryState {
    private final BankCardPayFragment fragment;

    BankQueryTask(BankCardPayFragment fragment, Activity activity, PayInfo payInfo, int offset) {
        super(activity, payInfo, offset);
        this.fragment = fragment;
    }

    @Override
    protected void onBankList(List<BankItem> items) {
        fragment.netTask = null;
        fragment.bankList = items;
        fragment.bankLookupDone = true;
        fragment.lastQueriedNo = cardBin;
        fragment.onBankUnmatched();
    }

    @Override
    protected void onQueryFailed(JSONObject response) {
        fragment.netTask = null;
        fragment.showDialogMessage(response.optString("ret_msg"));
    }
}
