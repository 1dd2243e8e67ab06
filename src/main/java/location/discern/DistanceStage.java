/*
 * Scores how far the given location lies from the provider's last location, and keeps a location
 * listener registered while the stage is started. discern returns -3 when location settings are
 * disabled. It returns 9 when the provider has no last location yet, which makes the manager
 * schedule a delayed rerun. Otherwise it grades the distance into a score with a detail string.
 * onStart and onStop register and unregister the listener at a 3-second interval, limited to
 * DiscernConfig.allowedApps.
 */
package location.discern;

import com.amap.location.api.define.DiscernResult;
import com.amap.location.support.bean.location.ResultLocation;

import app.location.detect.DistanceCalculator;
import app.location.model.LocationInfo;
import app.location.motion.MotionConfig;

import app.location.core.base.data.LocationExtras;
import app.location.sdk.common.thread.TaskContext;

import f.c.c.o.dispatch.DispatchHub;

import app.core.SdkCore;

public class DistanceStage extends DiscernStage {

    /**
     * Handles no updates itself; the stage only registers and unregisters it with the location
     * provider.
     */
    private MotionConfig dataListener = new MotionConfig(512) {
        @Override
        public void processLocation(ResultLocation location, LocationExtras extras) {
        }
    };

    public DistanceStage(TaskContext taskContext, int logType, int stageType) {
        super(taskContext, logType, stageType);
    }

    @Override
    public DiscernResult discern(LocationInfo location) {
        DiscernResult result = new DiscernResult();
        try {
            if (!SdkCore.getServices().getLocationSettings().isEnabled()) {
                result.code = -3;
                return result;
            }
            LocationInfo last = SdkCore.getLocationProvider().getLastLocation();
            if (last == null) {
                result.code = 9;
                return result;
            }
            // The distance in meters is truncated to an int; both points are passed longitude
            // first, then latitude.
            int distance = (int) DistanceCalculator
                    .distanceMeters(last.getLongitude(), last.getLatitude(),
                            location.getLongitude(), location.getLatitude());
            // The thresholds are strict: 750 m scores 40, exactly 500 m scores 20, and 200 m or
            // less sets no score.
            if (distance > 1000) {
                setResult(result, 60, "");
            } else if (distance > 500) {
                setResult(result, 40, "");
            } else if (distance > 200) {
                setResult(result, 20, "");
            }
            // For distances over 200 m, the detail joins distance, last longitude, latitude and
            // bearing, then the current location's type and time, separated by commas.
            if (distance > 200) {
                result.detail = distance + "," + last.getLongitude() + "," + last.getLatitude()
                        + "," + last.getBearing() + "," + location.getType()
                        + "," + location.getTime();
            }
        } catch (Exception e) {
            // Exceptions are reported through DispatchHub, and the result built so far is
            // returned.
            DispatchHub.writeBytes(102143, String.valueOf(e.getMessage()).getBytes());
        }
        return result;
    }

    @Override
    public void onStart() {
        dataListener.setIntervalMs(3000);
        SdkCore.getLocationProvider().registerListener(dataListener, false, DiscernConfig.allowedApps);
    }

    @Override
    public void onStop() {
        SdkCore.getLocationProvider().unregisterListener(dataListener);
    }
}
