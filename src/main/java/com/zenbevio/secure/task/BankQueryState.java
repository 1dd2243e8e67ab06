package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.net.BaseTask;
import com.zenbevio.secure.net.TransType;
import com.zenbevio.secure.request.RequestHelper;
import com.zenbevio.secure.util.JsonMapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up the banks of a card bin. execute takes the bin and the query flag; the answer's
 * bank list goes to onBankList, any other answer to onQueryFailed.
 */
public abstract class BankQueryState extends BaseTask {
    public String cardBin;
    public String bankNoPrefix;
    protected final PayInfo payInfo;
    private final int offset;

    public BankQueryState(Context context, PayInfo payInfo, int offset) {
        super(context);
        this.payInfo = payInfo;
        this.offset = offset;
    }

    @Override
    public void execute(String... params) {
        cardBin = params[0];
        bankNoPrefix = params[0];
        super.execute(params);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        JSONObject request = RequestHelper.createBaseParams(context, payInfo.getPayRequest());
        try {
            request.put("card_no", params[0]);
            request.put("flag_amt_limit", params[1]);
            request.put("offset", offset);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestHelper.execute(context, request, payInfo.getPayRequest(), TransType.TRANS_CARD_BIN);
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray banks = response.optJSONArray("support_banklist");
        if (!"0000".equals(response.optString("ret_code")) || banks == null) {
            onQueryFailed(response);
            return;
        }
        List<BankItem> items = new ArrayList<BankItem>();
        for (int i = 0; i < banks.length(); i++) {
            BankItem item = new BankItem();
            JsonMapper.fill(banks.optJSONObject(i), item);
            items.add(item);
        }
        onBankList(items);
    }

    protected abstract void onBankList(List<BankItem> items);

    protected abstract void onQueryFailed(JSONObject response);
}
