package app.core.codec;

import android.util.Base64;

/**
 * Base64 with android.util.Base64's flags (0 default, 2 NO_WRAP ...). Decoding bad input gives null.
 */
public class Base64Encoder {

    public static String encode(byte[] data, int flags) {
        return data == null ? null : Base64.encodeToString(data, flags);
    }

    public static byte[] decode(byte[] data, int flags) {
        try {
            return data == null ? null : Base64.decode(data, flags);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static byte[] decode(String text, int flags) {
        try {
            return text == null ? null : Base64.decode(text, flags);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
