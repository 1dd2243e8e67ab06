/*
 * Delivers satellite batches to one SatelliteSink. Only event 1 is passed on, and only when every
 * bit of the batch type is in the sink's count() mask. A payload that is not a List becomes null,
 * and any exception is logged instead of reaching the dispatcher.
 */
package app.cache.bluetooth;

import java.util.List;

import app.sdk.data.satellite.BeaconDevice;
import f.c.c.o.engine.satellite.SatelliteSink;
import util.log.LogUtil;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;

public class BluetoothListenerWrapper extends Subscription<SatelliteSink> {
    public BluetoothListenerWrapper(SatelliteSink preferLooper, TaskContext l) {
        super(preferLooper, l);
    }

    @Override
    public void onEvent(int event, int type, int ignore, Object payload) {
        try {
            if (event != 1) {
                return;
            }

            int listenerType = getValue().count();
            // For example, mask 3 with type 2 gives 2 & 3 = 2 and is delivered. Type 4 gives 0,
            // which differs from 4, so it is dropped.
            if ((listenerType & type) != type) {
                return;
            }

            List<BeaconDevice> data = payload instanceof List ? (List<BeaconDevice>) payload : null;
            getValue().onSatellites(type, data);
        } catch (Exception e) {
            LogUtil.errorWithTrace("BluetoothListenerWrapper", e);
        }
    }
}
