/*
 * JSON and dialog helpers of the payment flow: parsing the pay service's result string, showing
 * it in an alert, and debug logging.
 */
package com.teldevia.renrendaipai.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /** The string as a JSON object; an empty object when it is not JSON. */
    public static JSONObject toJsonObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    public static JSONObject parseObject(String json) {
        return toJsonObject(json);
    }

    public static JSONObject parseJson(String json) {
        return toJsonObject(json);
    }

    public static void showDialog(Context context, String title, String message, int icon) {
        new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    public static void showAlertDialog(Context context, String title, String message, int icon) {
        showDialog(context, title, message, icon);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
