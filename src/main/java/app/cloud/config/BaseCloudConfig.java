/*
 * Keeps one JSON config object in memory, backed by a string stored in CloudSwitchPrefs under the
 * key given to the constructor, and offers typed lookups with caller defaults. Writes go through
 * setConfig under the write lock and either persist or clear the stored copy. Reads take the read
 * lock and go through getConfig, which parses the stored string on first use. The typed getters
 * log any exception and fall back to their default, so lookups do not throw.
 */
package app.cloud.config;

import util.log.LogUtil;
import f.c.c.o.registry.Registry;
import app.status.CloudSwitchPrefs;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云控配置基类，配置由读写锁保护并持久化保存。
 */
public abstract class BaseCloudConfig extends Registry<CloudCallback> {
    /**
     * The write lock guards replacing and persisting the config, and getters hold the read lock so
     * they never observe a replacement half done.
     */
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private String key;
    /**
     * Null until first loaded or after setConfig(null); volatile so the unlocked first check in
     * getConfig sees an assigned object.
     */
    private volatile JSONObject config;

    public BaseCloudConfig(String key) {
        this.key = key;
    }

    public void setConfig(JSONObject config) {
        lock.writeLock().lock();
        try {
            this.config = config;
            // A null config removes the stored copy, so the next getConfig parses the default "{}"
            // and caches an empty object.
            if (config != null) {
                CloudSwitchPrefs.putString3(this.key, config.toString());
            } else {
                CloudSwitchPrefs.removeKey(this.key);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public JSONObject getConfig() {
        // This lazy load also runs under a read lock, which many readers share, so it is
        // serialised on the lock object and only one reader parses and assigns.
        if (config == null) {
            synchronized (lock) {
                if (config == null) {
                    try {
                        // Unparseable stored text leaves config null, so this parse is tried again
                        // on every later call.
                        config = new JSONObject(CloudSwitchPrefs.getString2(key, "{}"));
                    } catch (JSONException e) {
                        LogUtil.logError(e);
                    }
                }
            }
        }
        JSONObject current = config;
        // Reading the volatile once keeps the null check and the returned value consistent;
        // callers never get null.
        return current == null ? new JSONObject() : current;
    }

    /**
     * The typed getters follow this pattern: an opt lookup with the caller's default, so
     * getInt("a", 5) on {} returns 5.
     */
    public double getDouble(String key, double defaultValue) {
        lock.readLock().lock();
        try {
            return getConfig().optDouble(key, defaultValue);
        } catch (Exception e) {
            LogUtil.errorWithTrace(key + "", e);
        } finally {
            lock.readLock().unlock();
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        lock.readLock().lock();
        try {
            return getConfig().optInt(key, defaultValue);
        } catch (Exception e) {
            LogUtil.errorWithTrace(key + "", e);
        } finally {
            lock.readLock().unlock();
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultVal) {
        lock.readLock().lock();
        try {
            return getConfig().optLong(key, defaultVal);
        } catch (Exception e) {
            LogUtil.errorWithTrace(key + "", e);
        } finally {
            lock.readLock().unlock();
        }
        return defaultVal;
    }

    public String getString(String key, String defaultVal) {
        lock.readLock().lock();
        try {
            return getConfig().optString(key, defaultVal);
        } catch (Exception e) {
            LogUtil.errorWithTrace(key + "", e);
        } finally {
            lock.readLock().unlock();
        }
        return defaultVal;
    }

    @Override
    public String toString() {
        return getConfig().toString();
    }

    public JSONArray getJSONArray(String key, JSONArray defaultVal) {
        lock.readLock().lock();
        try {
            if (getConfig().has(key)) {
                // When the key exists but holds a non-array, optJSONArray yields null and that
                // null is returned instead of defaultVal; getJSONObject below behaves the same
                // way.
                return getConfig().optJSONArray(key);
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace(key + "", e);
        } finally {
            lock.readLock().unlock();
        }
        return defaultVal;
    }

    /**
     * Returns the cached instance itself, not a copy, so any change the caller makes is seen by
     * every later lookup.
     */
    public JSONObject getConfigSnapshot() {
        lock.readLock().lock();
        try {
            return getConfig();
        } finally {
            lock.readLock().unlock();
        }
    }

    public JSONObject getJSONObject(String key, JSONObject defaultVal) {
        lock.readLock().lock();
        try {
            if (getConfig().has(key)) {
                return getConfig().optJSONObject(key);
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace(key + "", e);
        } finally {
            lock.readLock().unlock();
        }
        return defaultVal;
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        lock.readLock().lock();
        try {
            return getConfig().optBoolean(key, defaultVal);
        } catch (Exception e) {
            LogUtil.errorWithTrace(key + "", e);
        } finally {
            lock.readLock().unlock();
        }
        return defaultVal;
    }

    public boolean hasKey(String key) {
        lock.readLock().lock();
        try {
            return getConfig().has(key);
        } finally {
            lock.readLock().unlock();
        }
    }
}
