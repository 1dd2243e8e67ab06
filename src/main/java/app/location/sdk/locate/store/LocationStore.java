package app.location.sdk.locate.store;

import app.location.sdk.offline.locate.cache.OfflineCache;

/**
 * The offline location store; flush writes what the offline cache still holds in memory.
 */
public class LocationStore {

    private static final LocationStore INSTANCE = new LocationStore();

    public static LocationStore get() {
        return INSTANCE;
    }

    public void flush() {
        OfflineCache.getInstance().commit();
    }
}
