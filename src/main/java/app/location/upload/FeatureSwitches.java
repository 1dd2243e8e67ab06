/*
 * Declares configuration queries: timing values, size bounds, counts, a ratio, mode flags and
 * lifecycle states.
 */
package app.location.upload;

public interface FeatureSwitches {
    /**
     * The only setter here; every other member is a read-only query.
     */
    void setEnabled(boolean b);

    boolean isEnabled();

    boolean isCacheValid();

    boolean isOffline();

    int getMaxSize();

    int getMinSize();

    boolean isStrict();

    boolean isSupported();

    boolean isDebug();

    boolean isRetry();

    long getTimeout();

    long getInterval();

    long getDelay();

    long getDeadline();

    long getWindow();

    int getCount();

    int getLimit();

    double getRatio();

    boolean isBackground();

    boolean isForeground();

    boolean isPaused();

    boolean isReady();
}
