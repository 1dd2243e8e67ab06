package app.location.sdk.offline.util;

import app.location.cache2.util.BssidConverter;
import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.CellRecord;

/**
 * The keys of the offline location data: a cell's key, its hash, and a Wi-Fi mac's key.
 */
public class OfflineKeys {

    /**
     * The key of the scan's serving cell (the primary one, else the first valid registered one);
     * "" when there is none.
     */
    public static String cellKey(LocationExtras extras) {
        CellRecord cell = extras.primary;
        for (int i = 0; cell == null && i < extras.cells.size(); i++) {
            CellRecord c = extras.cells.get(i);
            if (c.registered && c.isValid()) {
                cell = c;
            }
        }
        return cell == null || !cell.isValid() ? "" : cell.getKey();
    }

    public static long keyHash(String key) {
        return BssidConverter.keyToLong(key);
    }

    /**
     * The mac itself; -1 for no mac (0 or -1).
     */
    public static long macKey(long mac) {
        return mac == 0L || mac == -1L ? -1L : mac;
    }
}
