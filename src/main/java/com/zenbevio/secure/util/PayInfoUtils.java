package com.zenbevio.secure.util;

import com.zenbevio.secure.model.PayInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Payments in progress by key; the key travels to the pay screen in its intent. */
public class PayInfoUtils {
    private static final Map<String, PayInfo> PAY_INFOS = new HashMap<String, PayInfo>();

    public static synchronized String put(PayInfo payInfo) {
        String key = UUID.randomUUID().toString();
        PAY_INFOS.put(key, payInfo);
        return key;
    }

    public static synchronized PayInfo get(String key) {
        return PAY_INFOS.get(key);
    }

    public static PayInfo getPayInfo(String key) {
        return get(key);
    }

    public static synchronized void remove(String key) {
        PAY_INFOS.remove(key);
    }
}
