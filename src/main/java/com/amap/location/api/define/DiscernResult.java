package com.amap.location.api.define;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of the fake-location check: the code (0 when no stage scored, the scoring stage's log
 * type otherwise, negative or 7 to 9 for the manager's own outcomes), the score, the id of the
 * stage that scored and a detail text.
 */
public class DiscernResult {

    public int code;
    public int score;
    public int stage;
    public String detail;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("score", score);
            json.put("stage", stage);
            json.put("detail", detail == null ? "" : detail);
        } catch (JSONException e) {
            // keys and values are always valid
        }
        return json;
    }
}
