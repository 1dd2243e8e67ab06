package location.cache2;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The last fixes the providers gave out, newest last; the network request sends them as its track.
 */
public class RecentLocCache {

    private static final int MAX_SIZE = 10;

    private static final RecentLocCache INSTANCE = new RecentLocCache();

    private final LinkedList<AmapLocation> locations = new LinkedList<>();

    public static RecentLocCache getInstance() {
        return INSTANCE;
    }

    public synchronized void add(AmapLocation location) {
        if (location == null) {
            return;
        }
        locations.addLast(location);
        if (locations.size() > MAX_SIZE) {
            locations.removeFirst();
        }
    }

    /** The newest fix, or null. */
    public synchronized AmapLocation getRecentLocation() {
        return locations.isEmpty() ? null : locations.getLast();
    }

    /** Up to count newest fixes, oldest first. */
    public synchronized List<AmapLocation> takeRecent(int count) {
        int from = Math.max(0, locations.size() - Math.max(0, count));
        return new ArrayList<>(locations.subList(from, locations.size()));
    }
}
