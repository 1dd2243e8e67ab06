package location.locator;

import static org.junit.Assert.assertEquals;


import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.LocationExample;
import app.core.SdkCore;

@RunWith(RobolectricTestRunner.class)
public class LocationFilterTest {

    private final List<String> reported = new ArrayList<>();

    private static AmapLocation fix(String provider) {
        return new AmapLocation(provider, 1, 0);
    }

    @Test
    public void aLowerPriorityChannelIsDroppedUntilTheIntervalPassesWithoutReport() {
        LocationExample.feed(new double[0][]);
        LocationFilter filter = new LocationFilter(5000L, SdkCore.getWorkLooper()) {
            @Override
            public void onFilteredLocation(AmapLocation location) {
                reported.add(location.D() + ":" + location.C());
            }

            @Override
            public void onDelayedLocation(AmapLocation location) {
            }

            @Override
            public void onReset() {
                reported.add("reset");
            }
        };
        FilteredLocationListener gps = new FilteredLocationListener(300, filter);
        FilteredLocationListener network = new FilteredLocationListener(100, filter);

        gps.onLocationChanged(fix("gps"));
        network.onLocationChanged(fix("network"));
        LocationExample.advance(Duration.ofSeconds(2));
        gps.onLocationChanged(fix("gps"));
        LocationExample.advance(Duration.ofSeconds(4));
        network.onLocationChanged(fix("network"));
        LocationExample.advance(Duration.ofSeconds(6));
        network.onLocationChanged(fix("network"));

        assertEquals("[gps:300, gps:300, reset, network:100]", reported.toString());
    }
}
