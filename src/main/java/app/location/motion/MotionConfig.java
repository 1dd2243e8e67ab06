/*
 * Holds the settings of one motion-based location request as mutable fields with plain getters and
 * setters, and leaves processLocation to subclasses, which receive each located result with its
 * extras. No setter checks a value or ties it to another, so callers must keep pairs such as
 * minTimeout and maxTimeout consistent themselves. The only derived value is getEffectiveInterval.
 */
package app.location.motion;

import app.location.core.base.data.LocationExtras;

public abstract class MotionConfig
{
    /**
     * The FLAG_ values other than FLAG_NONE are distinct single bits, so several can be combined
     * with bitwise OR and tested with AND.
     */
    public static final int FLAG_1024 = 1024;
    public static final int FLAG_128 = 128;
    public static final int FLAG_16 = 16;
    public static final int FLAG_1 = 1;
    public static final int FLAG_256 = 256;
    public static final int FLAG_2 = 2;
    public static final int FLAG_32 = 32;
    public static final int FLAG_4 = 4;
    public static final int FLAG_512 = 512;
    public static final int FLAG_64 = 64;
    public static final int FLAG_8 = 8;
    public static final int FLAG_NONE = 0;
    private static final int MILLIS_PER_SECOND = 1000;

    private static final int DAY_MILLIS = 86400000;

    private boolean filtered;
    private boolean limited;
    private boolean locked;
    private int maxTimeout = 10000;
    private int minTimeout = 3000;
    private int mode = 0;
    private boolean ready;
    private long timestamp;

    private int type = 0;

    /**
     * Defaults to one day (86400000 ms), the same value getEffectiveInterval returns when the
     * request is not limited.
     */
    private int intervalMs = DAY_MILLIS;

    public MotionConfig() {}

    public MotionConfig(int type) {
        this.type = type;
    }

    /**
     * Ignores intervalMs unless limited is set, and then caps it at one second: intervalMs 5000
     * gives 1000 and 500 gives 500, while with limited false any intervalMs gives 86400000.
     */
    public long getEffectiveInterval() {
        return this.limited ? Math.min(this.intervalMs, MILLIS_PER_SECOND) : DAY_MILLIS;
    }

    public int getIntervalMs() {
        return this.intervalMs;
    }

    public int getMaxTimeout() {
        return this.maxTimeout;
    }

    public int getMinTimeout() {
        return this.minTimeout;
    }

    public int getMode() {
        return this.mode;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getType() {
        return this.type;
    }

    public boolean isFiltered() {
        return this.filtered;
    }

    public boolean isLimited() {
        return this.limited;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * The only abstract member, so each concrete request type must supply it.
     */
    public abstract void processLocation(com.amap.location.support.bean.location.ResultLocation location, LocationExtras extras);

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public void setIntervalMs(int intervalMs) {
        this.intervalMs = intervalMs;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setMaxTimeout(int maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    public void setMinTimeout(int minTimeout) {
        this.minTimeout = minTimeout;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
