/*
 * Holds cached-location state: a last-update time starting at -1, a dirty flag, a set of seen ids
 * and a bounded result map.
 */
package app.location.cache3;

import com.amap.location.support.bean.location.ResultLocation;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public class LocationCache {
    private long lastUpdate = -1;
    private boolean dirty = false;
    private HashSet<Long> seenIds = new HashSet<>();

    // keeps at most 10 entries, the eldest one is evicted first
    private LinkedHashMap<Long, ResultLocation> recentLocations =
            new LinkedHashMap<Long, ResultLocation>(10) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Long, ResultLocation> eldest) {
            // Insertion order is used, so putting an existing key again does not protect it from
            // eviction.
            return this.size() > 10;
        }
    };
}
