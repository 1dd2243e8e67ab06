/*
 * Adapts upload configuration for the request layer and reads values from the globally held config
 * and limit sources. toHttpConfig wraps a LocationConfig2 in an HttpConfig view. The static
 * helpers query ConfigSourceHolder on every call and fall back to null, no action or a default
 * when no source is registered.
 */
package app.location.cache3;

import app.location.request.HttpConfig;
import app.location.upload.ConfigSource;
import app.location.upload.ConfigSourceHolder;
import app.location.upload.LimitSource;
import app.location.upload.LocationConfig;
import app.location.upload.LocationConfig2;

import org.json.JSONObject;

public class ConfigUtil {

    public static HttpConfig toHttpConfig(final LocationConfig2 config) {
        // The anonymous class keeps a reference to config, so each getter reads the field's
        // current value rather than a copy taken at wrap time.
        return new HttpConfig() {
            @Override
            public String getProvider() {
                return config.provider;
            }

            @Override
            public String getAddress() {
                return config.address;
            }

            @Override
            public String getCity() {
                return config.city;
            }

            @Override
            public String getDistrict() {
                return config.district;
            }

            @Override
            public String getDeviceId() {
                return ConfigUtil.getUuid();
            }

            @Override
            public String getPoiName() {
                return config.poiName;
            }

            @Override
            public String getAdCode() {
                return config.adCode;
            }

            @Override
            public boolean isEnabled() {
                return config.enabled;
            }

            @Override
            public boolean isReady() {
                // Readiness comes from the static LocationConfig.ready flag, not from the wrapped
                // config.
                return LocationConfig.ready;
            }

            @Override
            public boolean isFpsEnabled() {
                return config.fpsEnabled;
            }
        };
    }

    public static String getUuid() {
        ConfigSource source = ConfigSourceHolder.getSource();
        if (source == null) {
            return null;
        }
        return source.getUuid();
    }

    public static void fillJson(JSONObject jsonObject) {
        ConfigSource source = ConfigSourceHolder.getSource();
        if (source != null) {
            source.fillJson(jsonObject);
        }
    }

    public static byte[] loadBytes(boolean useWifi) {
        // When useWifi is true, or no source is set, nothing is loaded and null is returned.
        if (!useWifi) {
            ConfigSource source = ConfigSourceHolder.getSource();
            if (source != null) {
                return source.loadBytes();
            }
        }
        return null;
    }

    public static int getLimit() {
        LimitSource limitSource = ConfigSourceHolder.getLimitSource();
        if (limitSource != null) {
            return limitSource.getLimit();
        }
        // Without a limit source the limit defaults to 3.
        return 3;
    }
}
