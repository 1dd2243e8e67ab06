package app.location.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.core.SdkCore;
import app.gnss.GnssTestHost;
import location.locator.LocationReceiver;
import net.jalvovia.CacheKey;
import net.jalvovia.HttpResponse2;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class NetworkLocationProviderTest {
    private final List<AmapLocation> fixes = new ArrayList<>();
    private final LocationReceiver receiver = new LocationReceiver() {
        @Override
        public void onLocationChanged(AmapLocation location) {
            fixes.add(location);
        }

        @Override
        public void handleLocation(AmapLocation location) {
        }

        @Override
        public void onStatusChanged(String provider, int status) {
        }
    };

    @Before
    public void registerSdk() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
    }

    @Test
    public void doStartGetsAFixFromTheApsServer() throws Exception {
        NetworkLocationProvider provider = new NetworkLocationProvider(true, new JSONObject(), GnssTestHost.main());
        provider.setListener(receiver);
        provider.doStart();
        GnssTestHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !fixes.isEmpty();
            }
        });
        provider.release();

        AmapLocation fix = fixes.get(0);
        assertEquals(39.90875, fix.l(), 1e-9);
        assertEquals(116.39751, fix.o(), 1e-9);
        assertEquals("amapnl", fix.F());
        assertSame(fix, SdkCore.getReporter().getLocation());
    }

    @Test
    public void doStopFromAnotherThreadWhileARequestGoesOutEndsTheRequests() throws Exception {
        final NetworkLocationProvider provider = new NetworkLocationProvider(true, new JSONObject(), GnssTestHost.main());
        GnssTestHost host = new GnssTestHost() {
            @Override
            public HttpResponse2 post(CacheKey key) {
                Thread stopper = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        provider.doStop();
                    }
                });
                stopper.start();
                try {
                    stopper.join();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return super.post(key);
            }
        };
        SdkCore.setHttpClient(host);
        provider.doStart();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MINUTES);

        assertEquals(1, host.requested.size());
    }

    @Test
    public void originalLocationManagerStartsTheNetworkProviderAndHandsOnItsFix() throws Exception {
        OriginalLocationManager manager = new OriginalLocationManager(true, receiver, new JSONObject(), GnssTestHost.main());
        manager.start(2, 2000);
        GnssTestHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !fixes.isEmpty();
            }
        });
        manager.stopAll();

        assertEquals(39.90875, fixes.get(0).l(), 1e-9);
        assertEquals("amapnl", fixes.get(0).F());
    }
}
