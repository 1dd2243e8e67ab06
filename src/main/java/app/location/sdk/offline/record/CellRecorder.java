package app.location.sdk.offline.record;

import offline.locate.CellInfo2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Remembers the keys of the cells that were looked up without offline data (the latest 200), the
 * cells an offline download asks for.
 */
public class CellRecorder {

    private static final int MAX_KEYS = 200;
    private static final CellRecorder INSTANCE = new CellRecorder();

    private final LinkedHashSet<String> missing = new LinkedHashSet<>();

    public static CellRecorder getInstance() {
        return INSTANCE;
    }

    public void record(CellInfo2 cell) {
        if (cell != null && !cell.hasCell && cell.cacheKey != null && !cell.cacheKey.isEmpty()) {
            add(cell.cacheKey);
        }
    }

    public synchronized void add(String key) {
        missing.remove(key);
        missing.add(key);
        if (missing.size() > MAX_KEYS) {
            missing.remove(missing.iterator().next());
        }
    }

    public synchronized int size() {
        return missing.size();
    }

    /**
     * The recorded keys, oldest first; they are forgotten once asked for.
     */
    public synchronized List<String> takeMissing() {
        List<String> keys = new ArrayList<>(missing);
        missing.clear();
        return keys;
    }
}
