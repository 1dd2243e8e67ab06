/*
 * Validates and normalizes adcode strings and derives a three-digit country code from them.
 */
package app.location.request;

import android.text.TextUtils;

import util.log.LogUtil;

public class AdcodeUtils {

    public static boolean isValidAdcode(String adCode) {
        if (TextUtils.isEmpty(adCode)) {
            return false;
        }
        return adCode.length() <= 9 && adCode.length() >= 6;
    }

    public static String normalizeAdcode(String adCode) {
        return padAdcode(adCode);
    }

    public static String getCountryCode(String adCode) {
        String code = normalizeAdcode(adCode);
        // Validity is checked on the raw string, so "110101.0" passes at length 8, normalizes to
        // "110101" and returns "156".
        if (TextUtils.isEmpty(code) || !isValidAdcode(adCode)) {
            return "";
        }
        if (code.length() == 6) {
            return "156";
        }
        // A 9-digit code gives its first three digits; an 8-digit "12345678" is padded to
        // "012345678" and gives "012".
        return code.substring(0, 3);
    }

    private static String padAdcode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String paddedCode = "";

        try {
            if (text.contains(".")) {
                // A decimal string is truncated through int; if parsing fails, the text is kept as
                // it is.
                text = String.valueOf((int) Double.valueOf(text).doubleValue());
            }
        } catch (Exception e) {
        }
        switch (text.length()) {
            case 6:
            case 9:
                paddedCode = text;
                break;
            case 7:
                paddedCode = "00" + text;
                break;
            case 8:
                paddedCode = "0" + text;
                break;
            // Other lengths leave the result empty.
            default:
                LogUtil.info("GlobalDBUtil", "invalid adcode:" + text);
                break;
        }
        return paddedCode;
    }
}
