package f.c.c.o.runtime;

/**
 * A MAC address as "aa:bb:cc:dd:ee:ff" and as the long of its 48 bits.
 */
public class MacUtils {

    public static String format(long mac) {
        StringBuilder sb = new StringBuilder(17);
        for (int shift = 40; shift >= 0; shift -= 8) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02x", (mac >> shift) & 0xff));
        }
        return sb.toString();
    }

    /**
     * 0 (WifiInfo2.NO_MAC) when the text is not six hex pairs.
     */
    public static long parse(String mac) {
        if (mac == null) {
            return 0L;
        }
        String hex = mac.replace(":", "").replace("-", "");
        if (hex.length() != 12) {
            return 0L;
        }
        try {
            return Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
