/*
 * Keeps a key-to-value map and a key-to-count map that take effect only while
 * DeviceInfo.getRunMode() returns 8. In any other mode, puts and increments do nothing, and reads
 * return the default or 0. Map access is synchronized on the class.
 */
package f.c.c.o.runtime;

import app.plugin.table.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class RuntimeCache {
    private static Map<String, Integer> callCounts = new HashMap<>();
    private static Map<String, Object> values = new HashMap<>();
    private static ThreadMode threadMode = ThreadMode.SINGLE_THREAD;

    public static synchronized void putValue(String key, Object value) {
        if (DeviceInfo.getRunMode() == 8) {
            values.put(key, value);
        }
    }

    public static synchronized void incrementCount(String key) {
        if (DeviceInfo.getRunMode() == 8) {
            // A key that has not yet been counted starts at 1.
            callCounts.put(key, callCounts.get(key) == null ? 1 : callCounts.get(key) + 1);
        }
    }

    public static synchronized Object getValue(String key, Object defaultValue) {
        if (DeviceInfo.getRunMode() != 8) {
            return defaultValue;
        }
        Object value = values.get(key);
        // A key stored with a null value reads back as defaultValue, the same as a missing key.
        return value != null ? value : defaultValue;
    }

    public static synchronized int getCount(String key) {
        if (DeviceInfo.getRunMode() != 8) {
            return 0;
        }
        return callCounts.get(key) == null ? 0 : callCounts.get(key);
    }

    public static ThreadMode getThreadMode() {
        return threadMode;
    }

    public static synchronized void setThreadMode(ThreadMode mode) {
        threadMode = mode;
    }

    public enum ThreadMode {
        SINGLE_THREAD,
        MULTI_THREAD
    }
}
