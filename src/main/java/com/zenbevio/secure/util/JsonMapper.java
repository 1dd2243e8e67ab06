package com.zenbevio.secure.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/** Copies JSON values into the public String and map fields of the same name. */
public class JsonMapper {

    public static void fill(JSONObject json, Object target) {
        if (json == null) {
            return;
        }
        for (Field field : target.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !json.has(field.getName())) {
                continue;
            }
            try {
                if (field.getType() == String.class) {
                    field.set(target, json.optString(field.getName()));
                } else if (Map.class.isAssignableFrom(field.getType())) {
                    JSONObject object = json.optJSONObject(field.getName());
                    if (object != null) {
                        HashMap map = new HashMap();
                        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            map.put(key, object.optString(key));
                        }
                        field.set(target, map);
                    }
                }
            } catch (IllegalAccessException e) {
                LogUtil.log("JsonMapper", e.toString());
            }
        }
    }
}
