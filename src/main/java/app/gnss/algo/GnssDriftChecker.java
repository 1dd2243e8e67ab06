/*
 * Runs a GNSS solver on the latest raw measurements to produce an independent location fix and
 * speed, for drift checking. It reports the fix to the caller only when the solver converged and
 * passes the speed-confidence checks. GnssAlgoConfig.solverName selects the solver: "spp" runs the
 * single-epoch solver twice on the newest event, any other value runs the batch solver over all
 * events. Each outcome clears a different DispatchHub channel. Depending on sLogLevel, the result
 * is then uploaded through GnssFeedbackUploader.
 */
package app.gnss.algo;

import android.os.Build;
import com.amap.location.support.bean.location.AmapLocation;

import app.core.SdkCore;
import f.c.c.o.dispatch.DispatchHub;
import util.log.LogUtil;
import f.c.c.o.runtime.RuntimeCache;
import app.plugin.table.DeviceInfo;
import app.gnss.GnssFeedbackUploader;
import app.gnss.agnss.AgnssLocator;
import app.gnss.agnss.AlgoResult;
import app.gnss.agnss.GnssMeasurementsEvent;
import app.location.model.LocationInfo;

import java.util.List;

public class GnssDriftChecker {

    public void runDriftCheck(GnssAlgoInput params) {
        // Raw measurements need Android O, so older devices return before counting a request.
        if (DeviceInfo.getSdkInt() < Build.VERSION_CODES.O) {
            return;
        }
        try {
            List<GnssMeasurementsEvent> events = params.getEvents();
            if (events == null || events.size() <= 0) {
                return;
            }
            int latestIdx = events.size() - 1;
            GnssMeasurementsEvent latestEvent = events.get(latestIdx);
            // Only the newest event is checked for measurements and clock; the batch path still
            // receives the full list.
            if (latestEvent == null || latestEvent.measurements == null || latestEvent.clock == null) {
                return;
            }
            // A prior location is required as the solver's reference; without it only a log line
            // is written.
            AmapLocation cachedLocation = params.getLastLocation();
            if (cachedLocation == null) {
                LogUtil.info("gnssdrift", "gnss drift no gps");
                return;
            }
            RuntimeCache.incrementCount("request_agnss_drift_count");
            long currentTime = SdkCore.getInstance().currentTime();
            // -10 stays as the chip speed confidence when the solver gives none, which blocks
            // reporting because it must be positive.
            double tmpValue = -10.0;
            AlgoResult solutionResult;
            if ("spp".equals(GnssAlgoConfig.solverName)) {
                solutionResult = AgnssLocator.locateSingle(0, currentTime, latestEvent,
                        cachedLocation, null, false, 1, null);
                if (solutionResult == null) {
                    return;
                }
                // The second single-epoch call, with argument 2, supplies only the speed accuracy
                // used as confidence; the first call's result is the one reported.
                AlgoResult solutionResult2 = AgnssLocator.locateSingle(0, currentTime, latestEvent,
                        cachedLocation, null, false, 2, null);
                if (solutionResult2 == null) {
                    return;
                }
                LocationInfo sppLocation = solutionResult2.location;
                if (sppLocation != null) {
                    tmpValue = sppLocation.getSpeedAccuracy();
                }
            } else {
                solutionResult = AgnssLocator.locateBatch(currentTime, events, cachedLocation,
                        null, false, true);
                if (solutionResult == null) {
                    return;
                }
                if (solutionResult.location != null) {
                    tmpValue = solutionResult.speedConfidence;
                }
            }
            ReportListener callback = params.getCallback();
            LocationInfo locationInfo;
            // Both error codes must be 1, and both the fix's speed accuracy and the confidence
            // must be positive, before any speed filtering.
            if (callback != null &&
                    (locationInfo = solutionResult.location) != null &&
                    solutionResult.errorCode[0] == 1 && solutionResult.errorCode[1] == 1 &&
                    locationInfo.getSpeedAccuracy() > 0.0 && tmpValue > 0.0) {
                boolean isTkf = "tkf".equals(GnssAlgoConfig.solverName);
                // speeds above 120 km/h with a precise tkf solution are rejected
                if (!isTkf || solutionResult.solveMode != 0 ||
                        (!(solutionResult.location.getSpeedAccuracy() > 1.0) && solutionResult.satNum >= 10
                                && !(solutionResult.location.getSpeed() * 3.6d > 120.0d))) {
                    // Reported fixes carry the confidence and soft type 2 as extras and use report
                    // code -1.
                    solutionResult.location.putExtra("chipSpeedConfidence", tmpValue);
                    solutionResult.location.putExtra("softGnssType", 2);
                    RuntimeCache.incrementCount("agnss_drift_count");
                    callback.onReport(-1, solutionResult.location);
                    DispatchHub.clearChannel(100738);
                } else {
                    DispatchHub.clearChannel(100740);
                }
            } else {
                DispatchHub.clearChannel(100739);
            }
            // Convergence is judged from the error codes independently of whether a fix was
            // reported.
            boolean success = AgnssLocator.isConverged(solutionResult.errorCode);
            int logLevel = GnssAlgoConfig.sLogLevel;
            // sLogLevel 0 uploads only converged results, 1 also uploads failures without raw
            // events, and 2 uploads failures with events.
            if (logLevel == 0 && !success) {
                return;
            }
            if (logLevel != 2 && !success) {
                events = null;
            }
            GnssFeedbackUploader.reportLocationFeedback(currentTime, solutionResult, events, cachedLocation,
                    params.getLocationTime(), params.getLastUpdateTime(), tmpValue);
        } catch (Exception ex) {
            LogUtil.errorWithTrace("gnssdrift", ex);
        }
    }
}
