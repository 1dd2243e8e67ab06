package com.zenbevio.secure.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Query strings to and from JSON. */
public class ParamUtil {

    /** Appends the fields of params to url as a query; a null encoding leaves values as they are. */
    public static String buildUrl(String url, JSONObject params, String encoding) {
        StringBuilder sb = new StringBuilder(url);
        String separator = url.length() == 0 ? "" : (url.contains("?") ? "&" : "?");
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            String value = params.optString(key);
            try {
                if (encoding != null) {
                    value = URLEncoder.encode(value, encoding);
                }
            } catch (UnsupportedEncodingException e) {
                LogUtil.log("ParamUtil", e.toString());
            }
            sb.append(separator).append(key).append('=').append(value);
            separator = "&";
        }
        return sb.toString();
    }

    /** Parses "a=1&b=2" into {"a":"1","b":"2"}. */
    public static JSONObject parse(String query) {
        JSONObject json = new JSONObject();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                json.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
                LogUtil.log("ParamUtil", e.toString());
            }
        }
        return json;
    }
}
