/*
 * Delivers timed satellite batches to one TimedSatelliteSource, throttled to that source's own
 * interval. Only event 1 whose type bits all lie in the source's mask passes, and at most once per
 * timestamp() clock units.
 */
package app.cache.bluetooth;

import java.util.List;

import app.core.SdkCore;
import app.sdk.data.satellite.BeaconDevice;
import f.c.c.o.engine.satellite.TimedSatelliteSource;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;

public class ThrottledListenerWrapper extends Subscription<TimedSatelliteSource> {
    private long lastSent = 0;

    public ThrottledListenerWrapper(TimedSatelliteSource wrapped, TaskContext marker) {
        super(wrapped, marker);

    }

    @Override
    public void onEvent(int event, int type, int ignore, Object payload) {
        if (event != 1) {
            return;
        }

        int flags = getValue().count();
        if ((flags & type) != type) {
            return;
        }

        long now = SdkCore.getClock().currentMillis();
        // With timestamp 1000 and lastSent 5000, a batch at 5800 (gap 800) is dropped and one at
        // 6001 is delivered. lastSent starts at 0, so the first batch passes once the clock
        // exceeds the interval.
        if (now - lastSent <= getValue().timestamp()) {
            return;
        }
        List<BeaconDevice> data = payload instanceof List ? (List<BeaconDevice>) payload : null;

        getValue().onSatellites(type, data);
        // Only delivered batches move the window; dropped ones do not extend it.
        lastSent = now;
    }
}
