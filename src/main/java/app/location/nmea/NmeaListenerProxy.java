/*
 * Passes NMEA sentences from event 1 to one NmeaListener, rebuilding the timestamp from the two
 * ints NmeaManager split it into.
 */
package app.location.nmea;

import f.c.c.o.engine.gnss.NmeaListener;
import f.c.c.o.registry.Subscription;
import app.location.core.base.runtime.LongPacker;
import app.location.sdk.common.thread.TaskContext;

public class NmeaListenerProxy extends Subscription<NmeaListener> {


    public NmeaListenerProxy(NmeaListener value, TaskContext taskContext) {
        super(value,taskContext);
    }

    @Override
    public void onEvent(int supplier, int arg1, int arg2, Object data) {
         if(supplier == 1){ // NMEA 报文事件
            long time = LongPacker.pack(arg1, arg2);
            // A null sentence is dropped rather than delivered; other event codes are ignored.
            if(data != null){
                getValue().onNmeaReceived(time,(String)data);
            }
        }
    }

}
