package app.location.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.LocationExample;
import app.core.SdkCore;
import app.gnss.GnssRestrictor;
import app.gnss.GnssTestHost;
import app.scan.signal.SystemServices;

@RunWith(RobolectricTestRunner.class)
public class LocationClientTest {

    @Test
    public void aMainRequestHandsGpsFixesToTheListenerUntilItIsRemoved() {
        final List<AmapLocation> received = new ArrayList<>();
        LocationClient client = start(received);

        client.requestFromMain(1, 1000, 0, false, true);
        LocationExample.advance(Duration.ZERO);
        LocationExample.simulate(new double[][]{{39.9087, 116.3975, 8}, {39.9092, 116.3975, 8}});
        assertEquals(2, received.size());
        assertEquals("gps", received.get(1).D());
        assertEquals(39.9092, received.get(1).getLatitude(), 1e-9);

        client.removeFromMain();
        LocationExample.advance(Duration.ZERO);
        LocationExample.simulate(new double[][]{{39.9100, 116.3975, 8}});
        assertEquals(2, received.size());
    }

    @Test
    public void aWindowWithoutGpsIsCountedAsSuchOnlyWhileLocationIsOn() {
        LocationClient client = start(new ArrayList<AmapLocation>());
        GnssTestHost host = new GnssTestHost();
        SdkCore.registerListener(host);
        client.requestFromMain(1, 1000, 0, false, true);
        LocationExample.advance(Duration.ZERO);
        LocationExample.advance(Duration.ofSeconds(5));
        assertEquals(1, host.reported(100109).size());
        assertEquals(1, host.reported(100214).size());

        shadowOf(SystemServices.getLocationManager()).setLocationEnabled(false);
        LocationExample.advance(Duration.ofSeconds(5));
        shadowOf(SystemServices.getLocationManager()).setLocationEnabled(true);
        assertEquals(2, host.reported(100109).size());
        assertEquals(1, host.reported(100214).size());
        client.removeFromMain();
        LocationExample.advance(Duration.ZERO);
    }

    private static LocationClient start(final List<AmapLocation> received) {
        LocationExample.feed(new double[0][]);
        // A fresh restrictor: the one an earlier test loaded may hold a fence around these fixes.
        ReflectionHelpers.setStaticField(GnssRestrictor.class, "instance", null);
        return new LocationClient(LocationExample.collect(received), true, SdkCore.getWorkLooper());
    }
}
