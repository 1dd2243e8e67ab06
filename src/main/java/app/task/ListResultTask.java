/*
 * Delivers event 1 from a registry to one LocationListener as a list plus a completion flag,
 * ignoring every other event code.
 */
package app.task;

import app.location.callback.LocationListener;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

public class ListResultTask extends Subscription<LocationListener> {
    public ListResultTask(LocationListener locationListener, TaskContext taskContext) {
        super(locationListener, taskContext);
    }

    @Override
    public void onEvent(int what, int arg1, int arg2, Object obj) {
        // Event 1 carries the received list; arg1 > 0 marks it as complete.
        if (what == 1) {
            // Any positive arg1 counts as complete: 2 gives true, while 0 or -1 give false.
            arg1 = arg1 <= 0 ? 0 : 1;
            // A null payload is dropped rather than passed on as an empty list.
            if (obj != null) {
                getValue().onLocationsReceived((List) obj, arg1 != 0);
            }
        }
    }
}
