package com.amap.location.api.define;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of the fake-location check: a is the code (0 when no stage scored, the scoring stage's
 * log type otherwise, negative or 7 to 9 for the manager's own outcomes), b the score, c the id of
 * the stage that scored and d a detail text.
 */
public class g_2 {

    public int a;
    public int b;
    public int c;
    public String d;

    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", a);
            json.put("score", b);
            json.put("stage", c);
            json.put("detail", d == null ? "" : d);
        } catch (JSONException e) {
            // keys and values are always valid
        }
        return json;
    }
}
