/*
 * Wraps one LocationListener as a subscription and turns the numbered events that ProviderRequest
 * dispatches into calls on that listener. Fixes are throttled by the listener's own minTime and
 * minDistance, because the shared request runs at the smallest values over all listeners.
 */
package app.gnss.request;

import com.amap.location.support.bean.location.AmapLocation;

import app.core.SdkCore;
import f.c.c.o.engine.gnss.LocationListener;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;

public class LocationRequestCallback extends Subscription<LocationListener> {
    /**
     * Last fix passed on through the throttled path; with lastLocationTime it is updated only
     * there, never on the fast path.
     */
    private AmapLocation lastLocation;

    /**
     * Clock time of that delivery; starting at 0 makes the first elapsed value equal the current
     * clock reading.
     */
    private long lastLocationTime;

    public LocationRequestCallback(LocationListener locationListener, TaskContext taskContext) {
        super(locationListener, taskContext);
    }

    /**
     * 根据类型执行操作
     */
    @Override
    public void onEvent(int channel, int code, int flag, Object extra) {
        // Channel numbers match ProviderRequest's gnssListener: 1 fix, 2 status change, 3 provider
        // enabled, 4 provider disabled; other channels are ignored.
        switch (channel) {
            case 1:
                if (extra == null) {
                    return;
                }
                AmapLocation location = (AmapLocation) extra;
                // A listener that filters mock drops any fix whose g() is positive, even though
                // the shared request may deliver it for other listeners.
                if (getValue().isFilterMock() && location.g() > 0) {
                    return;
                }
                // Listeners asking for 1000 ms or less and 1 m or less get every fix unthrottled.
                if (getValue().getMinTime() <= 1000L && getValue().getMinDistance() <= 1.0) {
                    getValue().onLocationChanged(location);
                } else {
                    // Example: minTime 5000 and minDistance 50 with the last delivery at 10000 ms;
                    // a fix at 13000 whose u0 value is 20 is dropped, and one at 15500 passes on
                    // time alone.
                    long disTance = SdkCore.getClock().now() - lastLocationTime;
                    double curDistance = location.u0(lastLocation);
                    if (curDistance > getValue().getMinDistance() || disTance > getValue().getMinTime()) {
                        lastLocation = location;
                        lastLocationTime = SdkCore.getClock().now();
                        getValue().onLocationChanged(location);
                    }
                }
                break;
            case 2:
                // Status arrives as the provider name in extra and the status value in code.
                getValue().onStatusChanged((String) extra, code);
                break;
            case 3:
                getValue().onProviderEnabled((String) extra);
                break;
            case 4:
                getValue().onProviderDisabled((String) extra);
                break;
        }
    }
}
