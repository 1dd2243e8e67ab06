package app.location.cache;

/**
 * Settings of signal collection.
 */
public class CollectConfig {

    /**
     * Bytes the collected records may upload in one day.
     */
    public long getTrafficLimit() {
        return 1024 * 1024L;
    }

    /**
     * A hot grid's collection: whether Wi-Fi is collected and how many records go in one batch;
     * the hot-area file's address and how long it is kept.
     */
    public static class HotGridConfig {
        private static volatile String url = "";
        private static volatile int ttlHours = 24;
        private final boolean wifiGridEnabled;
        private final int batchSize;

        public HotGridConfig(boolean wifiGridEnabled, int batchSize) {
            this.wifiGridEnabled = wifiGridEnabled;
            this.batchSize = batchSize;
        }

        public static String getUrl() {
            return url;
        }

        public static int getTtlHours() {
            return ttlHours;
        }

        public boolean isWifiGridEnabled() {
            return wifiGridEnabled;
        }

        public int getBatchSize() {
            return batchSize;
        }
    }
}
