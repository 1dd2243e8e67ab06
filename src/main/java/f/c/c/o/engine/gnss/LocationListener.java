/*
 * Abstract base for location callbacks: subclasses must implement four callbacks and may override
 * onSubLocationReport. Each instance carries a name, minimum time, minimum distance and
 * mock-filter flag, which this class only stores and never applies itself.
 */
package f.c.c.o.engine.gnss;

import com.amap.location.support.bean.location.AmapLocation;

public abstract class LocationListener {

    /**
     * Starts empty, not null; the no-argument constructor leaves it so, while setName stores any
     * value given, null included.
     */
    private String mName = "";

    private long mMinTime = 0;

    private double mMinDistance = 0;

    private boolean mFilterMock = false;

    public LocationListener() {
    }

    public LocationListener(String name) {
        mName = name;
    }

    public abstract void onLocationChanged(AmapLocation location);

    public abstract void onProviderDisabled(String provider);

    public abstract void onProviderEnabled(String provider);

    /**
     * The default does nothing, so subclasses that ignore sub-location reports need not override
     * it.
     */
    public void onSubLocationReport(AmapLocation location) {
        // empty.
    }

    public abstract void onStatusChanged(String provider, int status);

    public double getMinDistance() {
        return mMinDistance;
    }

    public void setMinDistance(double minDistance) {
        mMinDistance = minDistance;
    }

    public long getMinTime() {
        return mMinTime;
    }

    public void setMinTime(long minTime) {
        mMinTime = minTime;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public boolean isFilterMock() {
        return mFilterMock;
    }

    public void setFilterMock(boolean filterMock) {
        mFilterMock = filterMock;
    }

}
