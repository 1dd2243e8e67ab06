package com.zenbevio.secure.widget.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.ui.Res;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Lists each instalment of the order's repayment plan: date and amount. */
public class RepaymentDetailDialog extends BaseDialog {

    public RepaymentDetailDialog(Activity activity, PayRequest payRequest) {
        super(activity);
        setTitle(Res.Str.titleRepayment);
        StringBuilder text = new StringBuilder();
        try {
            JSONArray plan = new JSONObject(payRequest.repayment_plan).getJSONArray("repaymentPlan");
            for (int i = 0; i < plan.length(); i++) {
                JSONObject item = plan.getJSONObject(i);
                text.append(item.optString("date")).append("  ").append(item.optString("amount"))
                        .append(Res.Str.amountSuffix).append('\n');
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TextView view = new TextView(activity);
        view.setPadding(32, 32, 32, 32);
        view.setText(text);
        setContentView(view);
    }
}
