/*
 * Turns registry events 1 to 4 from SatelliteManager into start, stop, first-fix and
 * satellite-change calls on one GnssSatelliteListener.
 */
package app.location.satellite;

import app.location.stats.LocationStats;

import f.c.c.o.engine.gnss.GnssSatelliteListener;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

public class SatelliteListenerProxy extends Subscription<GnssSatelliteListener> {


    public SatelliteListenerProxy(GnssSatelliteListener value, TaskContext taskContext) {
        super(value,taskContext);
    }

    @Override
    public void onEvent(int supplier, int arg1, int arg2, Object data) {
        if(supplier == 1){ // 启动事件
            getValue().onStarted();
        }else if(supplier == 2){ // 停止事件
            getValue().onStopped();
        }else if(supplier== 3){ // 第一次定位事件
            getValue().onFirstFix(arg1);
        }else if(supplier== 4){ // 卫星变化事件
            if(data!= null){
                // arg2 carries snr times 100 as an int, so dividing by 100f restores it to two
                // decimals; a null list skips the call.
                getValue().onSatelliteChanged(arg1,arg2/100f,(List<LocationStats>)data);
            }
        }
    }

}
