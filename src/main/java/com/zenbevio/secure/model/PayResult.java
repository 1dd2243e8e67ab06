package com.zenbevio.secure.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A result JSON (ret_code, ret_msg, ...) as handed back to the app. */
public class PayResult {
    private final JSONObject json;

    public PayResult(String result) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(result);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        json = parsed;
    }

    /** The result of a payment the user gave up. */
    public static PayResult cancelled() {
        return new PayResult("{'ret_code':'LE0001','ret_msg':'" + com.zenbevio.secure.ui.Res.Str.cancelResult + "'}");
    }

    public JSONObject toJsonObj() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
