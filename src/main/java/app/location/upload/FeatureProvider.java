/*
 * Declares a source of location features that reports its type, timestamp and status, is started,
 * and receives location updates together with a feature sample.
 */
package app.location.upload;

import app.location.core.base.data.FeatureSample;
import app.location.request.LocationInfo;
import com.amap.location.support.bean.location.ResultLocation;

public interface FeatureProvider {
    int getType();

    long getTimestamp();

    int getStatus();

    void onLocationUpdate(LocationInfo locationInfo,
                          ResultLocation location,
                          FeatureSample sample);

    void start();

}
