/*
 * Adapts receiver callbacks to one LocationFilter. Each non-null location is passed to j0 with
 * this listener's channelId and then to receiveLocation, while handleLocation goes straight to
 * onDelayedLocation.
 */
package location.locator;

import com.amap.location.support.bean.location.AmapLocation;

public class FilteredLocationListener extends LocationReceiver {
    private int channelId;
    private LocationFilter filter;

    public FilteredLocationListener(int channelId, LocationFilter locationFilter) {
        this.channelId = channelId;
        filter = locationFilter;
    }

    @Override
    public void handleLocation(AmapLocation amapLocation) {
        filter.onDelayedLocation(amapLocation);
    }

    @Override
    public void onLocationChanged(AmapLocation amapLocation) {
        if (amapLocation != null && filter != null) {
            amapLocation.j0(channelId);
            filter.receiveLocation(amapLocation);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status) {
    }
}
