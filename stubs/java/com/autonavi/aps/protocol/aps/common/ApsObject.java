// Stand-in for the APS location protocol library (com.autonavi.aps.protocol), which no registry serves: the base of its messages.
package com.autonavi.aps.protocol.aps.common;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A protocol message: it keeps the values its setters get and writes them as JSON, the request
 * body's plain form. A setter called again with the same value type adds to a list, as a
 * repeated field does.
 */
public class ApsObject {
    private final JSONObject fields = new JSONObject();

    private static Object toJson(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof ApsObject) {
            return ((ApsObject) value).fields;
        }
        if (value instanceof byte[]) {
            return Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof String) {
            return value;
        }
        return String.valueOf(value);
    }

    protected void put(String name, Object value) {
        try {
            Object old = fields.opt(name);
            if (old == null) {
                fields.put(name, toJson(value));
            } else if (old instanceof JSONArray) {
                ((JSONArray) old).put(toJson(value));
            } else {
                fields.put(name, new JSONArray().put(old).put(toJson(value)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    protected void append(String name, Object value) {
        try {
            if (!fields.has(name)) {
                fields.put(name, new JSONArray());
            }
            fields.getJSONArray(name).put(toJson(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
