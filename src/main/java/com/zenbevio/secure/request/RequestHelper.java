package com.zenbevio.secure.request;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.net.TransType;
import com.zenbevio.secure.util.LogUtil;
import com.zenbevio.secure.util.ParamUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/** Posts the pay part's requests to the app backend's card-pay endpoints. */
public class RequestHelper {
    static final String SERVER_URL = "https://m.app-host.example/mobi/v1/llpay/";

    /** The order fields every request carries. */
    public static JSONObject createBaseParams(Context context, PayRequest request) {
        JSONObject params = new JSONObject();
        try {
            params.put("oid_partner", request.oid_partner);
            params.put("oid_userno", request.oid_userno);
            params.put("no_order", request.no_order);
            params.put("pay_product", request.pay_product);
            params.put("money_order", request.money_order);
            params.put("platform", "android");
        } catch (JSONException e) {
            LogUtil.log("RequestHelper", e.toString());
        }
        return params;
    }

    /**
     * Posts params as a form to the path of the request type and returns the answer; a failed
     * connection gives a failure answer in the same shape.
     */
    public static JSONObject execute(Context context, JSONObject params, PayRequest request, TransType type) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SERVER_URL + type.path).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(ParamUtil.buildUrl("", params, "UTF-8").getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return new JSONObject(body.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            LogUtil.log("RequestHelper", e.toString());
            try {
                return new JSONObject().put("ret_code", "LE1001").put("ret_msg", e.toString());
            } catch (JSONException never) {
                return new JSONObject();
            }
        }
    }
}
