/*
 * Interface that is started with thresholds, a reason and JSON extras, fed locations with a
 * LocationListener, then stopped and released.
 */
package f.c.c.o.tracking;

import f.c.c.o.engine.gnss.LocationListener;

import org.json.JSONObject;

public interface TrackingEngine {
    void start(int enabled, long redThreshold, long halfInventoryThreshold, String timeoutReason, JSONObject extra);

    boolean isReady();

    boolean feedLocation(long payloadSize, float currentPointId, LocationListener locationListener);

    boolean isRunning();

    void release();

    boolean stop();
}
