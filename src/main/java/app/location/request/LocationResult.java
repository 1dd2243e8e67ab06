package app.location.request;

import com.amap.location.support.bean.location.ResultLocation;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.core.SdkCore;
import net.jalvovia.HttpResponse2;
import util.log.LogUtil;

/**
 * The APS server's answer. Its body is JSON: "lat", "lng" and "accuracy" (metres) of the
 * location, with "citycode" and "address" when the server knows them. An answer without a
 * position, or one that is not JSON, holds no location.
 */
public class LocationResult {
    private final ResultLocation location;

    public LocationResult(HttpResponse2 response) {
        location = parse(response == null ? null : response.data);
    }

    private static ResultLocation parse(byte[] body) {
        if (body == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
            if (!json.has("lat") || !json.has("lng")) {
                return null;
            }
            ResultLocation location = new ResultLocation("network", 0, 0);
            location.setLatitude(json.getDouble("lat"));
            location.setLongitude(json.getDouble("lng"));
            location.setAccuracy((float) json.optDouble("accuracy", 0));
            location.setCityCode(json.optString("citycode", null));
            location.setAddress(json.optString("address", null));
            location.setTime(SdkCore.getClock().currentTimeMillis());
            location.setValid(true);
            return location;
        } catch (Exception e) {
            LogUtil.logError(e);
            return null;
        }
    }

    public ResultLocation getLocation() {
        return location;
    }
}
