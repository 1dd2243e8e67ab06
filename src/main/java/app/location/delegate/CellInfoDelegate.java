/*
 * Singleton that forwards every LocationResult call to the object supplied by
 * SdkCore.getServices(), looked up lazily through LazyDelegate on the first call and reused
 * afterwards. Each override passes arguments and return values through unchanged, including
 * process and dispatchTo, which hand the given LocationListener straight to the wrapped object.
 */
package app.location.delegate;

import app.core.SdkCore;
import f.c.c.o.network.DhcpInfo2;
import f.c.c.o.network.WifiInfo2;
import app.location.callback.LocationResult;
import app.location.callback.LocationListener;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

public class CellInfoDelegate extends LazyDelegate<LocationResult> implements LocationResult {
    private CellInfoDelegate(){

    }
    private static final CellInfoDelegate instance = new CellInfoDelegate();

    public static CellInfoDelegate getInstance(){
        return instance;
    }

    /**
     * Runs under LazyDelegate's lock; a null from the services is not cached, so the lookup
     * repeats on the next call, and forwarding while it is null throws NullPointerException.
     */
    @Override
    public LocationResult createDelegate() {
        return fetchDelegate();
    }

    /**
     * Looks the object up afresh each time, ignoring the cached delegate.
     */
    public LocationResult fetchDelegate() {
        return SdkCore.getServices().getLocationResult();
    }

    @Override
    public List<WifiInfo2> getLocations() {
        return getDelegate().getLocations();
    }

    @Override
    public WifiInfo2 getLocation() {
        return getDelegate().getLocation();
    }

    @Override
    public int getCount() {
        return getDelegate().getCount();
    }

    @Override
    public boolean isEmpty() {
        return getDelegate().isEmpty();
    }

    @Override
    public DhcpInfo2 getSettings() {
        return getDelegate().getSettings();
    }

    @Override
    public boolean isComplete() {
        return getDelegate().isComplete();
    }

    @Override
    public boolean isCached() {
        return getDelegate().isCached();
    }

    @Override
    public String getSource() {
        return getDelegate().getSource();
    }

    @Override
    public boolean isValid() {
        return getDelegate().isValid();
    }

    @Override
    public boolean process(LocationListener locationListener, TaskContext taskContext) {
        return getDelegate().process(locationListener,taskContext);
    }

    @Override
    public boolean dispatchTo(LocationListener locationListener) {
      return  getDelegate().dispatchTo(locationListener);
    }
}
