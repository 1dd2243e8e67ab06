package gateway.limit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

import app.cloud.config.CloudConfig;
import net.jalvovia.CacheKey;
import net.jalvovia.HttpResponse2;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class LocalGatewayTest {

    @Before
    public void registerSdk() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        CloudConfig.getInstance().setConfig(new JSONObject("{\"gateway\":{\"enable\":true,\"domainpxy\":true,"
                + "\"limit\":true,\"domainpairs\":\"aps.example_aps2.example&control.aps.amap.com_other.example\"}}"));
    }

    private static HttpResponse2 answer(String... headers) {
        HttpResponse2 response = new HttpResponse2();
        response.headers = new HashMap<>();
        for (int i = 0; i < headers.length; i += 2) {
            response.headers.put(headers[i], Collections.singletonList(headers[i + 1]));
        }
        return response;
    }

    private static CacheKey key(String url) {
        CacheKey key = new CacheKey();
        key.path = url;
        return key;
    }

    @Test
    public void proxiesTheDomainAndHoldsRequestsWithinTheServersInterval() {
        LocalGateway gateway = new LocalGateway();
        gateway.applyConfig(GatewayConfig.load());
        CacheKey key = key("http://aps.example/loc?x=1");
        assertNull(gateway.checkLimit(key));
        assertEquals("http://aps2.example/loc?x=1", key.path);

        gateway.updateStrategy(answer(LimitStrategy.KEY_INTERVAL, "60", LimitStrategy.KEY_EXPIRE_HOURS, "1"), key);
        assertNull(gateway.checkLimit(key("http://aps2.example/loc?x=2")));
        StrategyResult held = gateway.checkLimit(key("http://aps2.example/loc?x=3"));
        assertEquals(StrategyResult.TYPE_BY_INTERVAL, held.type);
        assertEquals(60000, held.waitMillis, 1000);

        // The strategy is kept in storage: a new gateway holds the path too, once its first request passed.
        LocalGateway restarted = new LocalGateway();
        restarted.applyConfig(GatewayConfig.load());
        assertNull(restarted.checkLimit(key("http://aps2.example/loc")));
        assertEquals(StrategyResult.TYPE_BY_INTERVAL, restarted.checkLimit(key("http://aps2.example/loc")).type);
    }

    @Test
    public void outsideTheServersTimeRangesTheWaitEndsAtTheStrategysExpiry() {
        LocalGateway gateway = new LocalGateway();
        gateway.applyConfig(GatewayConfig.load());
        CacheKey control = key("http://control.aps.amap.com/conf");
        gateway.checkLimit(control);
        assertEquals("http://control.aps.amap.com/conf", control.path);

        // One second, two hours from now (UTC+8 seconds of the day): at least two hours away, more than the 1 h expiry.
        int start = (int) ((System.currentTimeMillis() / 1000 + 8 * 3600 + 7200) % 86400);
        CacheKey key = key("http://aps2.example/time");
        gateway.updateStrategy(answer(LimitStrategy.KEY_TIME_RANGES, start + "-1", LimitStrategy.KEY_EXPIRE_HOURS, "1"), key);
        StrategyResult held = gateway.checkLimit(key);
        assertEquals(StrategyResult.TYPE_BY_VALID_TIME, held.type);
        assertEquals(3600000, held.waitMillis, 5000);

        // An answer without limit headers drops the strategy.
        gateway.updateStrategy(answer(), key);
        assertNull(gateway.checkLimit(key));
    }
}
