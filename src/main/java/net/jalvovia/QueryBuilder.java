/*
 * Builds the commonparmeter query fragment that carries device and app details. Values from
 * DeviceInfo, the network operator and any extra params are joined as key=value pairs, encrypted
 * through the SDK's dim store, Base64 encoded, URL encoded, and placed after "&commonparmeter=".
 * getOaidParams runs the same steps on the OAID alone.
 */
package net.jalvovia;

import app.core.SdkCore;
import app.core.codec.Base64Encoder;
import app.plugin.table.DeviceInfo;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 公共参数
 */
public class QueryBuilder {
    /**
     * 日志 Tag
     */
    private static final String TAG = "HttpRequestHelper";
    private static final String SOURCE_SUFFIX = "&sourcefrom=loadrunner_test";

    private static void logParams(String url) {
    }

    public static String getCommonParams() {
        // Null params yields only the fixed device fields.
        return buildCommonParams(null);
    }

    public static String buildCommonParams(Map<String, String> params) {
        String cparams = "";
        try {
            StringBuilder sb = new StringBuilder();
            // Values are appended without URL encoding, since the whole string is encrypted and
            // encoded afterwards; a null String value shows up as the text "null".
            sb.append("model=").append(DeviceInfo.getModel()).
                    append("&brand=").append(DeviceInfo.getBrand()).
                    append("&osinfo=").append("android" + DeviceInfo.getOsName()).
                    append("&osVer=").append(DeviceInfo.getOsVersion()).
                    append("&appName=").append(DeviceInfo.getAppName()).
                    append("&packageName=").append(DeviceInfo.getPackageName()).
                    append("&diu=").append(DeviceInfo.getDeviceId()).
                    append("&imsi=").append(DeviceInfo.getImsi()).
                    append("&productVerion=").append(DeviceInfo.getProductVersion()).
                    append("&colVer=").append(DeviceInfo.getColVersion()).
                    append("&utdid=").append(DeviceInfo.getUtdid()).
                    append("&adiu=").append(DeviceInfo.getAdiu()).
                    append("&sn=").append(DeviceInfo.getSerialNumber()).
                    append("&oaid=").append(DeviceInfo.getOaid()).
                    append("&networkOperator=").append(SdkCore.getEngineFacade().getDataStore().getNetworkOperator()).
                    append("&src=").append(DeviceInfo.getSource()).
                    append("&license=").append(DeviceInfo.getLicense()).
                    append("&productId=").append(DeviceInfo.getProductId()).
                    append("&mapkey=").append(DeviceInfo.getMapKey());
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Extra pairs follow the fixed fields in the map's iteration order; a key
                    // matching a fixed name is added a second time, not replaced.
                    sb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
                }
            }
            // Encrypt argument 1 and Base64 flag 2 are passed as given; the result is then URL
            // encoded so it can sit in a query string.
            String encodedStr = Base64Encoder.encode(SdkCore.getDimStore().encrypt(
                    sb.toString().getBytes("UTF-8"), 1), 2);
            cparams = URLEncoder.encode(encodedStr, "UTF-8");
            // For product id 8 the suffix is added after encoding, so it stays a separate plain
            // query parameter.
            if (DeviceInfo.getProductId() == 8) {
                cparams += SOURCE_SUFFIX;
            }
        } catch (Exception e) {
            // Any failure leaves an empty value, so callers still get "&commonparmeter=" with
            // nothing after it.
            cparams = "";
        }
        return "&commonparmeter=" + cparams;
    }

    public static String getOaidParams() {
        StringBuilder sb = new StringBuilder();
        // Only the OAID goes into this payload.
        sb.append("oaid=").append(DeviceInfo.getOaid());
        String cparams = "";
        try {
            String encodedStr = Base64Encoder.encode(SdkCore.getDimStore().encrypt(
                    sb.toString().getBytes("UTF-8"), 1), 2);
            cparams = URLEncoder.encode(encodedStr, "UTF-8");
            logParams(cparams);
            if (DeviceInfo.getProductId() == 8) {
                cparams += SOURCE_SUFFIX;
            }
        } catch (Exception e) {
            cparams = "";
        }
        // Uses the same parameter name as buildCommonParams.
        return "&commonparmeter=" + cparams;
    }

}
