/*
 * Reads network request parameters by invoking static getters reflectively, on classes named by
 * string. Each method returns String.valueOf of the result. When the call throws an Exception or
 * returns null, getSession and getSpm return null, getAosChannel returns "amap7a", and every other
 * method returns an empty string.
 */
package app.location.client.params;

import f.c.c.o.runtime.ReflectionUtils;

public class NetworkParams {
    /**
     * Null, not an empty string, signals failure here, so callers must check for null before using
     * the value.
     */
    public static String getSession() {
        Object obj = null;
        try {
            obj = ReflectionUtils.invokeStatic(
                "com.amap.bundle.network.request.param.NetworkParam", "getSession");
        } catch (Exception e) {
            obj = null;
        }
        // String.valueOf turns any non-String result into its toString form.
        return obj != null ? String.valueOf(obj) : null;
    }

    /**
     * Fails to null like getSession, unlike the getters further down.
     */
    public static String getSpm() {
        Object obj = null;
        try {
            obj = ReflectionUtils.invokeStatic(
                "com.amap.bundle.network.request.param.NetworkParam", "getSpm");
        } catch (Exception e) {
            obj = null;
        }
        return obj != null ? String.valueOf(obj) : null;
    }

    /**
     * Invokes a different class from the other getters and falls back to the fixed channel
     * "amap7a" instead of null or an empty string.
     */
    public static String getAosChannel() {
        Object obj = null;
        try {
            obj = ReflectionUtils.invokeStatic("com.autonavi.server.aos.serverkey",
                "getAosChannel");
        } catch (Exception e) {
            obj = null;
        }
        return (obj != null) ? String.valueOf(obj) : "amap7a";
    }

    /**
     * An empty string is returned when the value is unavailable; the same holds for every getter
     * below.
     */
    public static String getDip() {
        Object obj = null;
        try {
            obj = ReflectionUtils.invokeStatic("com.amap.bundle.network.request.param.NetworkParam",
                "getDip");
        } catch (Exception e) {
            obj = null;
        }
        return (obj != null) ? String.valueOf(obj) : "";
    }

    public static String getDiv() {
        Object obj = null;
        try {
            obj = ReflectionUtils.invokeStatic("com.amap.bundle.network.request.param.NetworkParam",
                "getDiv");
        } catch (Exception e) {
            obj = null;
        }
        return (obj != null) ? String.valueOf(obj) : "";
    }

    public static String getDibv() {
        Object obj = null;
        try {
            obj = ReflectionUtils.invokeStatic("com.amap.bundle.network.request.param.NetworkParam",
                "getDibv");
        } catch (Exception e) {
            obj = null;
        }
        return (obj != null) ? String.valueOf(obj) : "";
    }

    public static String getDic() {
        Object obj = null;
        try {
            obj = ReflectionUtils.invokeStatic("com.amap.bundle.network.request.param.NetworkParam",
                "getDic");
        } catch (Exception e) {
            obj = null;
        }
        return (obj != null) ? String.valueOf(obj) : "";
    }

    public static String getMac() {
        Object obj = null;
        try {
            obj = ReflectionUtils.invokeStatic("com.amap.bundle.network.request.param.NetworkParam",
                "getMac");
        } catch (Exception e) {
            obj = null;
        }
        return (obj != null) ? String.valueOf(obj) : "";
    }

    public static String getIsn() {
        Object obj = null;
        try {
            obj = ReflectionUtils.invokeStatic("com.amap.bundle.network.request.param.NetworkParam",
                "getIsn");
        } catch (Exception e) {
            obj = null;
        }
        return (obj != null) ? String.valueOf(obj) : "";
    }

    public static String getCifa() {
        Object obj = null;
        try {
            obj = ReflectionUtils.invokeStatic(
                    "com.amap.bundle.network.request.param.NetworkParam", "getCifa");
        } catch (Exception e) {
            obj = null;
        }
        return (obj != null) ? String.valueOf(obj) : "";
    }

    public static String getTaobaoId() {
        Object obj = null;
        try {
            obj = ReflectionUtils.invokeStatic("com.amap.bundle.network.request.param.NetworkParam",
                "getTaobaoID");
        } catch (Exception e) {
            obj = null;
        }
        return (obj != null) ? String.valueOf(obj) : "";
    }

    /**
     * Like the others, each call repeats the reflective invocation, and an exception inside it
     * yields an empty string rather than propagating.
     */
    public static String getAdiu() {
        Object obj = null;
        try {
            obj = ReflectionUtils.invokeStatic(
                "com.amap.bundle.network.request.param.NetworkParam", "getAdiu");
        } catch (Exception e) {
            obj = null;
        }
        return (obj != null) ? String.valueOf(obj) : "";
    }
}
