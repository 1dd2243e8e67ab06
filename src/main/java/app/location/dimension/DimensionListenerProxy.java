/*
 * Wraps one LocationFlags listener as a subscription and passes event 1 on to it when the
 * listener's flags cover the event's flag.
 */
package app.location.dimension;

import app.location.settings.LocationFlags;
import f.c.c.o.registry.Subscription;
import app.location.core.base.runtime.LongPacker;
import app.location.sdk.common.thread.TaskContext;

import org.json.JSONObject;

/**
 * 定位维度变化代理接口
 */
public class DimensionListenerProxy extends Subscription<LocationFlags> {

    public DimensionListenerProxy(LocationFlags value, TaskContext taskContext) {
        super(value,taskContext);
    }
    @Override
    public void onEvent(int what, int arg1, int arg2, Object data) {
        if(what == 1){
            long flag = LongPacker.pack(arg1, arg2);
            JSONObject content = data != null?(JSONObject) data:null;
            // Forwards only when every bit of the event flag is in the listener's flags: listener
            // 0b0110 with flag 0b0100 passes, flag 0b1100 does not, and a zero flag always passes.
            if((getValue().getFlags() & flag) == flag) {
                getValue().writeFlags(flag, content);
            }
        }
    }
}
