package com.zenbevio.secure.bankcard;

import android.app.Activity;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.BankQueryState;

import java.util.List;

import org.json.JSONObject;

/** The card bin lookup of the card sign screen. */
class BankQueryCallback extends BankQueryState {
    private final BankCardFragment fragment;

    BankQueryCallback(BankCardFragment fragment, Activity activity, PayInfo payInfo, int offset) {
        super(activity, payInfo, offset);
        this.fragment = fragment;
    }

    @Override
    protected void onBankList(List<BankItem> items) {
        fragment.bankQueryTask = null;
        fragment.bankItems = items;
        fragment.lastQueriedPrefix = bankNoPrefix;
        fragment.lookupBank();
    }

    @Override
    protected void onQueryFailed(JSONObject response) {
        fragment.bankQueryTask = null;
        BankCardFragment.dispatchErrorDialog(fragment, response);
    }
}
