/*
 * Checks the system's last known fix from the network provider and scores 100 when that fix names
 * a provider other than "network". Without fine location permission, it returns an unscored result
 * whose detail notes the missing permission. Exceptions during the lookup are sent to DispatchHub
 * with an "nlp:" prefix, and the result stays unscored. The start and stop hooks do nothing.
 */
package location.discern.stage;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;

import com.amap.location.api.define.DiscernResult;

import app.location.model.LocationInfo;
import app.scan.signal.PermissionChecker;
import app.scan.signal.SystemServices;

import app.location.sdk.common.thread.TaskContext;

import f.c.c.o.dispatch.DispatchHub;

import location.discern.DiscernStage;

public class NetworkLocationStage extends DiscernStage {

    public NetworkLocationStage(TaskContext taskContex, int logType, int stageType) {
        super(taskContex, logType, stageType);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    @SuppressLint("MissingPermission")
    public DiscernResult discern(LocationInfo location) {

        DiscernResult result = new DiscernResult();
        if (!PermissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            result.detail = "va: no loc permission";
            return result;
        }
        try {
            // Only the cached last-known fix is read; no new location request is made.
            Location loc = SystemServices.getLocationManager().getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (loc != null) {
                // When there is no cached fix, no score is set.
                if (!loc.getProvider().equals("network")) {
                    //检测失败，不是网络定位，网络定位非不可控
                    setResult(result, 100, "");
                }
            }
        } catch (Exception e) {
            DispatchHub.writeBytes(102143, ("nlp:" + e.getMessage()).getBytes());
        }
        return result;
    }
}
