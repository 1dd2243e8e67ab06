/*
 * Keeps a registry of LocationListeners that share one subscription to the CellInfoDelegate
 * instance. Listeners join through process and leave through dispatchTo. onChanged subscribes this
 * object to the delegate once listeners exist, and unsubscribes it once none remain. Lists the
 * delegate sends to onLocationsReceived are rebroadcast as event 1, and each listener's
 * ListResultTask passes them on to it. The remaining queries forward to the delegate, and isValid
 * adds a minimum interval between checks.
 */
package app.task;

import app.core.SdkCore;
import app.location.callback.LocationListener;
import app.location.callback.LocationResult;
import f.c.c.o.network.DhcpInfo2;
import f.c.c.o.network.WifiInfo2;
import f.c.c.o.registry.Registry;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;
import app.cache.Timestamps;
import app.location.delegate.CellInfoDelegate;

import java.util.List;

public class ThrottledTask extends Registry implements LocationListener, LocationResult {
    /**
     * Clock time of the last isValid call that passed the interval test; it starts at 0, so a
     * first call passes unless the clock still reads below the interval.
     */
    private long lastCheckTime;

    @Override
    public boolean process(LocationListener locationListener, TaskContext taskContext) {
        return register(locationListener, taskContext);
    }

    @Override
    public Subscription createSubscription(Object listener, TaskContext taskContext) {
        return createTask((LocationListener) listener, taskContext);
    }

    /**
     * Each listener gets its own ListResultTask bound to the given task context.
     */
    public Subscription<LocationListener> createTask(LocationListener locationListener, TaskContext taskContext) {
        return new ListResultTask(locationListener, taskContext);
    }

    @Override
    public boolean dispatchTo(LocationListener locationListener) {
        return unregister(locationListener);
    }

    @Override
    public List<WifiInfo2> getLocations() {
        return CellInfoDelegate.getInstance().getLocations();
    }

    @Override
    public String getSource() {
        return CellInfoDelegate.getInstance().getSource();
    }

    @Override
    public boolean isValid() {
        // Refuse the check while the configured interval since the previous one has not passed yet.
        long minInterval = Timestamps.lastUpdate;
        if (minInterval > 0 && SdkCore.getClock().now() - this.lastCheckTime < minInterval) {
            return false;
        }
        // The time is stored before the delegate is asked, so a check counts even when the
        // delegate answers false.
        this.lastCheckTime = SdkCore.getClock().now();
        return CellInfoDelegate.getInstance().isValid();
    }

    @Override
    public void onChanged() {
        // Start listening with the first listener, stop after the last one is gone.
        if (size() <= 0 || this.enabled) {
            if (size() == 0 && this.enabled) {
                this.enabled = false;
                CellInfoDelegate.getInstance().dispatchTo(this);
                return;
            }
            return;
        }
        // enabled takes the delegate's answer, so after a refusal the next onChanged with
        // listeners tries again.
        this.enabled = CellInfoDelegate.getInstance().process(this, SdkCore.getTaskContext());
    }

    @Override
    public void onLocationsReceived(List<WifiInfo2> list, boolean complete) {
        // complete travels as arg1 of 1 or 0, which ListResultTask's positive test turns back into
        // the flag.
        dispatchEvent(1, complete ? 1 : 0, 0, list);
    }

    @Override
    public boolean isEmpty() {
        return CellInfoDelegate.getInstance().isEmpty();
    }

    @Override
    public boolean isComplete() {
        return CellInfoDelegate.getInstance().isComplete();
    }

    @Override
    public WifiInfo2 getLocation() {
        return CellInfoDelegate.getInstance().getLocation();
    }

    @Override
    public int getCount() {
        return CellInfoDelegate.getInstance().getCount();
    }

    @Override
    public boolean isCached() {
        return CellInfoDelegate.getInstance().isCached();
    }

    @Override
    public DhcpInfo2 getSettings() {
        return CellInfoDelegate.getInstance().getSettings();
    }
}
