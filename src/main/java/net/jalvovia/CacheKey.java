/*
 * Holds the settings of one network request: path, headers, body, retry count, timeout, caching
 * flags, method and an owner. Callers fill the public fields directly, may add the two signature
 * headers built from device data, and can call reset to reuse the same object.
 */
package net.jalvovia;

import app.plugin.table.DeviceInfo;
import app.core.codec.Base64Encoder;
import f.c.c.o.runtime.LocationUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求的参数
 */
public class CacheKey {
    public String path;
    public Map<String, String> headers = new HashMap<String, String>();
    public byte[] body;
    public int retryCount = 3;
    public int timeoutMillis = 10000;

    public boolean cacheable = true;
    /**
     * Cleared by a reader that wants the cached response as it stands.
     */
    public boolean needsRefresh = true;
    public boolean post;
    /**
     * Held weakly so a pending request does not keep its owner from being garbage collected.
     */
    public WeakReference<Object> owner;

    /**
     * 请求头字段名
     */
    public static final String SRC_KEY_NAME = "aps_c_src";
    public static final String KEY_NAME = "aps_c_key";

    public static String buildKeyValue() {
        // Joins product version and SDK version with an asterisk between them.
        return DeviceInfo.getProductVersion() + "*" + DeviceInfo.getSdkVersion();
    }

    public static String buildSrcValue() {
        return "lc_" + DeviceInfo.getProductId();
    }

    /**
     * 请求头添加公共参数
     */
    public void addSignatureHeaders() {
        // Both values are Base64 encoded with flag 2 before being stored, using the platform
        // default charset for getBytes; calling this again replaces the earlier values under the
        // same names.
        headers.put(SRC_KEY_NAME, Base64Encoder.encode(buildSrcValue().getBytes(), 2));
        headers.put(KEY_NAME, Base64Encoder.encode(buildKeyValue().getBytes(), 2));
    }

    public void setPost() {
        post = true;
    }

    /**
     * Puts the request back to its defaults, so one object can be sent again.
     */
    public void reset() {
        path = null;
        headers.clear();
        body = null;
        retryCount = 3;
        timeoutMillis = 10000;
        cacheable = true;
        needsRefresh = true;
        post = false;
        owner = null;
    }

    public void putParam(String key, String value) {
        // Null or empty keys and values are dropped silently, so passing an empty If-None-Match
        // adds no header at all.
        if (LocationUtil.isNullOrEmpty(key) || LocationUtil.isNullOrEmpty(value)) {
            return;
        }
        headers.put(key, value);
    }
}
