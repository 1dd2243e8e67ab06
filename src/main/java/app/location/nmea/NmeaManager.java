/*
 * Acts as the single NMEA listener registered with GpsDelegate while it has subscribers,
 * forwarding every sentence to them as event 1. It also remembers the latest sentence containing
 * GGA, with its timestamp, for time-matched lookups.
 */
package app.location.nmea;

import app.core.SdkCore;
import f.c.c.o.engine.gnss.NmeaListener;
import f.c.c.o.registry.Registry;
import f.c.c.o.registry.Subscription;
import f.c.c.o.runtime.LocationUtil;
import app.location.core.base.runtime.LongPacker;
import app.location.sdk.common.thread.TaskContext;
import app.location.delegate.GpsDelegate;

public class NmeaManager extends Registry<NmeaListener> implements NmeaListener {
    private String tag = "nmeamgr";

    // 事件类型定义
    // NMEA 原始报文事件
    private static final int NMEA_RAW_EVENT = 1;
    private long lastNmeaTime = 0;
    private String lastNmea;

    @Override
    public Subscription<NmeaListener> createSubscription(NmeaListener value, TaskContext context) {
        return newProxy(value,context);
    }

    public Subscription<NmeaListener> newProxy(NmeaListener value, TaskContext context) {
        return new NmeaListenerProxy(value,context);
    }

    @Override
    public void onNmeaReceived(long timestamp, String nmea) {
        // Only non-empty sentences containing GGA replace the cache, but every sentence, even
        // null, is still dispatched.
        if (!LocationUtil.isNullOrEmpty(nmea) && nmea.contains("GGA")) {
            lastNmea = nmea;
            lastNmeaTime = timestamp;
        }
        int[] unpack = LongPacker.unpack(timestamp);
        dispatchEvent(NMEA_RAW_EVENT,unpack[0],unpack[1],nmea);
    }
    public String[] getNmeaFieldsNear( long time) {
        if (!LocationUtil.isNullOrEmpty(lastNmea)) {
            // Matches within one second either way: cached at 5000 ms, a query at 5800 returns the
            // split fields and one at 6200 returns null.
            if (Math.abs(time - lastNmeaTime) <= 1000) {
                return lastNmea.split(",");
            }
        }
        return null;
    }

    @Override
    public void onChanged() {
        // Adds itself once when subscribers appear and removes itself when none remain; a failed
        // add is retried on the next change.
        if(size()> 0 && !enabled){
            enabled = GpsDelegate.getInstance().addNmeaListener(this, SdkCore.getTaskContext());
        }else{
            if(size() == 0 && enabled){
                enabled = false;
                GpsDelegate.getInstance().removeNmeaListener(this);
            }
        }
    }

}
