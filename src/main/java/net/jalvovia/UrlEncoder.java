/*
 * Percent-encodes a string as UTF-8, leaving letters, digits, _-!.~'()* and any characters the
 * caller lists unchanged. The input is scanned in alternating runs of safe and unsafe characters:
 * safe runs are copied, and each unsafe run is converted to bytes as one piece, so a surrogate
 * pair becomes correct UTF-8.
 */
package net.jalvovia;

import util.log.LogUtil;

public class UrlEncoder {
    public static final String CHARSET_NAME = "UTF-8";

    public static String encode(String s) {
        // A null extra set leaves only the built-in unreserved characters unescaped.
        return encodeExcept(s, null);
    }

    public static String encodeExcept(String s, String charsNotToEscape) {
        if (s == null) {
            return null;
        }

        int length = s.length();
        StringBuilder out = null;
        int offset = 0;
        while (offset < length) {
            int inOffset = offset;

            // Find the longest sub-sequence of characters that don't need encoding
            while (inOffset < length && isUnreserved(s.charAt(inOffset), charsNotToEscape)) {
                inOffset += 1;
            }

            if (inOffset == length) {
                // If offset is zero, this string doesn't require encoding
                if (offset == 0) {
                    // Returns the same instance when nothing needs escaping, with no buffer
                    // allocated.
                    return s;
                }
                // An offset above zero means an earlier pass escaped something, so out already
                // exists.
                return out.append(s, offset, length).toString();
            }

            // Break up the unreserved section, create the buffer on first use
            if (out == null) {
                out = new StringBuilder();
            }
            if (inOffset > offset) {
                out.append(s, offset, inOffset);
            }

            // Escape each character
            offset = inOffset + 1;
            // Extends the run over every consecutive character that needs escaping.
            while (offset < length && !isUnreserved(s.charAt(offset), charsNotToEscape)) {
                offset += 1;
            }
            try {
                byte[] bytes = s.substring(inOffset, offset).getBytes(CHARSET_NAME);
                for (byte b : bytes) {
                    out.append('%');
                    // Example: a space is byte 0x20, giving "%20"; "é" is the two bytes C3 A9,
                    // giving "%C3%A9". Masking before shifting keeps negative bytes from producing
                    // negative indexes.
                    out.append(HEX_DIGITS[(b & 0xf0) >> 4]);
                    out.append(HEX_DIGITS[b & 0xf]);
                }
            } catch (Exception e) {
                LogUtil.logError(e);
            }
        }
        // Reached when the string ends with an escaped run; an empty string skips the loop and
        // comes back unchanged.
        return out != null ? out.toString() : s;
    }


    /**
     * If true, the character does not need to be escaped.
     */
    private static boolean isUnreserved(char ch, String charsNotToEscape) {
        return ch >= 'A' && ch <= 'Z'
                || ch >= 'a' && ch <= 'z'
                || ch >= '0' && ch <= '9'
                || "_-!.~'()*".indexOf(ch) != INVALID_INDEX
                || (charsNotToEscape != null && charsNotToEscape.indexOf(ch) != INVALID_INDEX);
    }

    private static final int INVALID_INDEX = -1;
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
}
