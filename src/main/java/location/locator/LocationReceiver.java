/*
 * Listener base that adds handleLocation and ignores provider enable and disable events.
 */
package location.locator;

import com.amap.location.support.bean.location.AmapLocation;

import f.c.c.o.engine.gnss.LocationListener;

public abstract class LocationReceiver extends LocationListener {
    public abstract void handleLocation(AmapLocation amapLocation);

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

}
