package app.location.core.util.device;

import android.util.Base64;
import java.nio.charset.StandardCharsets;

import app.core.SdkCore;
import app.core.codec.Base64Encoder;

/**
 * Encodes request values with the registered DimStore, which is the identity when none is set.
 */
public class Codec {

    public static byte[] encodeBytes(byte[] data) {
        return data == null || SdkCore.getDimStore() == null ? data : SdkCore.getDimStore().encrypt(data, 1);
    }

    public static String encode(String text) {
        return text == null ? null : Base64Encoder.encode(encodeBytes(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
