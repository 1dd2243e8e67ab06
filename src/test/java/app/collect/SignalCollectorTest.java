package app.collect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.WifiScanResultBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.LocationExample;
import app.core.SdkCore;
import app.location.cache.CollectConfig.HotGridConfig;
import app.location.core.data.cell.LteCell;
import app.location.stats.LocationStats;
import app.scan.signal.SystemServices;
import geo.location.sdk.app.CollectionService.Signals.LocationRequest;
import location.state.LocationState;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class SignalCollectorTest {

    private static void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(SystemServices.getLocationManager()).simulateLocation(location);
        // Also the loopers of SDK parts an earlier test built on its worker, such as the Wi-Fi scan.
        LocationExample.advance(Duration.ZERO);
    }

    @Test
    public void eachGpsFixComesWithTheCellsAndTheWifiScanAroundIt() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
        SdkInitializer.init(app, null, Looper.getMainLooper());
        LocationState.updateState(LocationState.MODE_BLOCKED, false); // as at start: no collecting in state 1
        shadowOf(SystemServices.getTelephonyManager()).setAllCellInfo(Collections.singletonList(
                CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(CellIdentityLteBuilder.newBuilder()
                        .setMcc("460").setMnc("00").setTac(4096).setCi(123456).build()).build()));
        shadowOf(SystemServices.getWifiManager()).setScanResults(Collections.singletonList(new WifiScanResultBuilder()
                .setBssid("a4:5e:60:e8:10:ff").setSsid("\"office\"").setRssi(-60).setFrequency(2412).build()));

        final List<LocationRequest> requests = new ArrayList<>();
        SignalCollector collector = new SignalCollector(new HotGridConfig(true, 10), new SignalCollector.SignalListener() {
            @Override
            public void onLocation(AmapLocation loc, LocationRequest request) {
                requests.add(request);
            }

            @Override
            public void onSatellites(int satelliteCount, float avgCn0, List<LocationStats> list) {
            }
        }, SdkCore.getTaskContext());
        collector.start();
        shadowOf(Looper.getMainLooper()).idle();

        // The first fix starts the scans; the next one carries their results.
        fix(39.9087, 116.3975);
        fix(39.9090, 116.3976);
        collector.stop();
        fix(39.9093, 116.3977);

        assertEquals(2, requests.size());
        LocationRequest request = requests.get(1);
        assertEquals(39.9090, request.location.l(), 1e-9);
        assertEquals(123456, ((LteCell) request.cells.get(0)).ci);
        assertEquals("office", request.wifiList.get(0).ssid);
    }
}
