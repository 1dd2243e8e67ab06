/*
 * Turns an HTTP response into a success or failure call on a subclass. The LocationInfo is
 * recovered from the cache key, and the optional callback is told first. Only a status-200
 * response whose body parses to a location reaches onSuccess. Everything else reaches onFailure
 * with the exception, if any, and a status code.
 */
package app.location.request;

import com.amap.location.support.bean.location.ResultLocation;

import f.c.c.o.runtime.LocationUtil;
import net.jalvovia.CacheKey;
import net.jalvovia.HttpClient2.HttpCallback;
import net.jalvovia.HttpResponse2;

public abstract class LocationRequestHandler implements HttpCallback {

    private LocationCallback callback;

    @Override
    public void onResponse(HttpResponse2 httpResponse, CacheKey cacheKey) {
        LocationInfo response = cacheKey instanceof LocationInfo ?
                (LocationInfo) cacheKey : null;
        // The callback runs before the outcome is known, and it gets null when the cache key is
        // not a LocationInfo.
        if (callback != null) {
            callback.onResult(response);
        }
        // -99 marks no HTTP response; -98 marks status 200 with no location parsed.
        int statusCode = -99;
        Exception exception = null;
        if (httpResponse != null) {
            exception = httpResponse.exception;
            statusCode = httpResponse.statusCode;
            if (statusCode == 200) {
                LocationResult result = new LocationResult(httpResponse);
                ResultLocation location = result.getLocation();
                if (location == null) {
                    statusCode = -98;
                } else {
                    // A non-empty csid from the request is stamped onto the parsed location before
                    // onSuccess.
                    if (response != null && !LocationUtil.isNullOrEmpty(response.getCsid())) {
                        location.setCsid(response.getCsid());
                    }
                    onSuccess(result, response);
                    return;
                }
            }
        }
        onFailure(exception, statusCode, response);
    }

    public abstract void onSuccess(LocationResult result, LocationInfo response);

    public abstract void onFailure(Exception exception, int errorCode, LocationInfo response);

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }
}
