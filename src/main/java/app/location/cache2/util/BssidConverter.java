package app.location.cache2.util;

import f.c.c.o.runtime.MacUtils;

/**
 * Turns Wi-Fi macs and cell keys into the long ids of the small offline cache.
 */
public class BssidConverter {

    /**
     * The mac as a number, or -1 when it is not a mac.
     */
    public static long macToLong(String mac) {
        long value = MacUtils.parse(mac);
        return value == 0L ? -1L : value;
    }

    /**
     * A 64-bit FNV-1a hash of the cell key, so the same cell always gets the same id.
     */
    public static long keyToLong(String key) {
        long hash = 0xcbf29ce484222325L;
        for (int i = 0; i < key.length(); i++) {
            hash ^= key.charAt(i);
            hash *= 0x100000001b3L;
        }
        return hash;
    }
}
