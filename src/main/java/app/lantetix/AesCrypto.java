/*
 * Encrypts data with AES in CBC mode, using a key built from a caller string and an IV that is
 * rebuilt from an embedded byte list on each call. deriveKey limits the string to 16 characters,
 * and sha1Hex turns it into the first 16 lowercase hex digits of its SHA-1 digest, whose bytes
 * form the key.
 */
package app.lantetix;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.core.codec.Base64Encoder;

public class AesCrypto {
    // 逗号分隔的字节串经反转、解码、再反转后得到 IV
    private static byte[] decodeIv() {
        StringBuffer reversed = new StringBuffer("");
        String[] parts = reversed.reverse().toString().split(",");
        byte[] encoded = new byte[parts.length];
        for (int i = 0; i < parts.length; ++i) {
            // Each token must parse as a byte from -128 to 127; otherwise NumberFormatException
            // reaches the caller of encrypt.
            encoded[i] = Byte.parseByte(parts[i]);
        }
        byte[] decoded = Base64Encoder.decode(encoded, 2);
        String s = new String(decoded);
        StringBuffer reversedText = new StringBuffer(s);
        String[] ivParts = reversedText.reverse().toString().split(",");
        byte[] iv = new byte[ivParts.length];
        for (int i = 0; i < ivParts.length; ++i) {
            iv[i] = Byte.parseByte(ivParts[i]);
        }
        return iv;
    }

    // 将字符串补足并截断为 16 个字符，再取其 SHA1 十六进制串的前 16 位作为键
    public static byte[] deriveKey(String s) throws Exception {
        if (s == null) {
            s = "";
        }
        StringBuilder stringBuilder = new StringBuilder(16);
        while (true) {
            stringBuilder.append(s);
            if (stringBuilder.length() >= 16) {
                break;
            }
            s = "";
        }
        if (stringBuilder.length() > 16) {
            // Example: a 20-character string keeps its first 16 characters before hashing.
            stringBuilder.setLength(16);
        }
        return sha1Hex(stringBuilder.toString());
    }

    // 使用 AES/CBC/PKCS5Padding 加密
    public static byte[] encrypt(String str, byte[] data) throws Exception {
        SecretKeySpec ke = new SecretKeySpec(deriveKey(str), "AES");
        // The key and IV are both rebuilt on every call; nothing is cached between calls.
        IvParameterSpec iv = new IvParameterSpec(decodeIv());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, ke, iv);
        // PKCS5 always adds 1 to 16 bytes, so 20 input bytes give 32 output bytes, and 16 give 32.
        return cipher.doFinal(data);
    }

    private static byte[] sha1Hex(String str) throws NoSuchAlgorithmException {
        if (str != null && !"".equals(str)) {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digest.update(str.getBytes());
            byte[] hash = digest.digest();
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                int value = b;
                // Adding 256 maps a signed byte to 0..255, for example -1 to 255, which is written
                // as "ff".
                if (b < 0) {
                    value = b + 256;
                }
                // A leading zero keeps two digits per byte, so 10 becomes "0a".
                if (value < 16) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(value));
            }
            if (hex.length() > 16) {
                // SHA-1 gives 20 bytes, or 40 hex digits. Keeping 16 digits yields 16 ASCII bytes,
                // a 128-bit AES key.
                hex.setLength(16);
            }
            return hex.toString().getBytes();
        }
        return null;
    }
}
