/*
 * Adapts the channel events dispatched by GnssStatusProvider into calls on one GnssListener.
 * Channel 1 carries a two-slot array with a measurement list and a clock; channel 2 carries a
 * status value.
 */
package app.gnss.status;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.a;

import f.c.c.o.engine.gnss.GnssListener;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;
import util.log.LogUtil;

import java.util.List;

public class GnssStatusCallback extends Subscription<GnssListener> {
    public GnssStatusCallback(GnssListener value, TaskContext taskContext) {
        super(value, taskContext);
    }

    /**
     * 根据类型分发给监听器
     */
    @Override
    public void onEvent(int channel, int code, int flags, Object extra) {
        if (channel == 1) {
            // A missing payload is dropped without calling the listener.
            if (extra == null) {
                return;
            }
            try {
                // The array layout {list, clock} is fixed by
                // GnssStatusProvider.onGnssMeasurements; either slot may be null and is passed
                // through as null.
                Object[] obj = (Object[]) extra;
                List<a> measurements = null;
                if (obj[0] != null) {
                    measurements = (List<a>) obj[0];
                }
                AmapGnssClock clock = null;
                if (obj[1] != null) {
                    clock = (AmapGnssClock) obj[1];
                }
                getValue().onGnssMeasurements(measurements, clock);
            } catch (Exception e) {
                LogUtil.logError(e);
            }
        } else if (channel == 2) {
            // Status arrives in code; extra is ignored on this channel.
            getValue().onGnssStatus(code);
        }
    }
}
