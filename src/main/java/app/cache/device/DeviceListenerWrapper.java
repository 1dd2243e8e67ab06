/*
 * Turns session event codes into listener calls: 1 carries a record list and skips null, 2 carries
 * three ints, and 3 signals the end. Any other code is ignored.
 */
package app.cache.device;

import app.location.core.data.cell.CellRecord;
import f.c.c.o.engine.session.SessionListener;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

public class DeviceListenerWrapper extends Subscription<SessionListener> {
    public DeviceListenerWrapper(SessionListener preferLooper, TaskContext l) {
        super(preferLooper, l);
    }

    @Override
    public void onEvent(int event, int type, int ignore, Object payload) {
        switch (event) {
            case 1:
                if (payload != null) {
                    getValue().onSessions((List<CellRecord>)payload);
                }
                break;
            case 2:
                // A payload that is not an int array throws ClassCastException. Arrays shorter
                // than three are dropped silently.
                int[] stats = (int[]) payload;
                if (stats != null && stats.length >= 3) {
                    getValue().onSessionUpdate(stats[0], stats[1], stats[2]);
                }
                break;
            case 3:
                getValue().onSessionEnd();
                break;
            default:
                return;
        }
    }
}
