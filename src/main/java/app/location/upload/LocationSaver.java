/*
 * Handles subscription events that carry a result location and its extras. Each event is checked
 * against the shared MotionConfig's limit flag and throttle interval before the config processes
 * it. When the config reports it is filtered, the config itself is published.
 */
package app.location.upload;

import app.core.SdkCore;
import app.location.core.base.data.LocationExtras;
import f.c.c.o.registry.Subscription;
import util.log.LogUtil;
import app.location.motion.MotionConfig;
import app.location.sdk.common.thread.TaskContext;

public class LocationSaver extends Subscription<MotionConfig> {

    public LocationSaver(MotionConfig obj, final TaskContext taskContext) {
        super(obj, taskContext);
    }

    @Override
    public void onEvent(int respCode, int address, int eventCode, Object data) {
        // Only response code 1 is handled; every other code is ignored.
        if (respCode != 1) {
            return;
        }

        if (data == null) {
            return;
        }

        // The payload must be an Object array with the location first and the extras second;
        // anything else fails the cast.
        Object objs[] = (Object[]) data;
        if (objs.length < 2) {
            LogUtil.warn("nl", "objs size:" + objs.length);
            return;
        }

        com.amap.location.support.bean.location.ResultLocation location = objs[0] != null ? (com.amap.location.support.bean.location.ResultLocation) objs[0] : null;
        LocationExtras extras = objs[1] != null ? (LocationExtras) objs[1] : null;
        MotionConfig config = getValue();

        // When limited, a non-null location whose I0() is not 1 is dropped; a null location still
        // passes.
        if(config.isLimited() && location != null && location.I0()!= 1){
            return;
        }

        long clk = SdkCore.clock().elapsedMillis();
        // Unless filtered, events inside the interval are dropped: with an interval of 5000, a
        // timestamp of 10000 and a clock of 12000, the event is skipped and the timestamp is kept.
        if(! config.isFiltered() && (clk - config.getTimestamp() < config.getIntervalMs())){
            return;
        }
        config.setTimestamp(clk);

        config.processLocation(location, extras);

        try {
            if (config.isFiltered()){
                SdkCore.publisher().publish(config);
            }
        }catch (Exception e){
            LogUtil.logError(e);
        }
    }

}
