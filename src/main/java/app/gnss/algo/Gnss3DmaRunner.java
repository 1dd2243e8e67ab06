/*
 * Runs one throttled pass of the 3DMA positioning step over a GnssAlgoInput and hands any
 * resulting location to the input's callback. process passes the input's events, satellites, Unix
 * time, last location and last update time to AgnssLocator.locateDetect, reports the error codes,
 * may upload feedback, then tags the location and calls back. A run needs API 26 or later and a
 * non-empty event list; the only state kept between calls is the last run time and the last
 * delivered location.
 */
package app.gnss.algo;

import android.os.Build;
import com.amap.location.support.bean.location.AmapLocation;

import app.core.SdkCore;
import app.plugin.table.DeviceInfo;
import util.log.LogUtil;
import f.c.c.o.runtime.RuntimeCache;
import f.c.c.o.runtime.TestCaseUtil;
import app.gnss.GnssFeedbackUploader;
import app.gnss.agnss.AgnssLocator;
import app.gnss.agnss.AlgoResult;
import app.gnss.agnss.GnssMeasurementsEvent;

import java.util.Arrays;
import java.util.List;

public class Gnss3DmaRunner {
  /**
   * Tick time of the last run that got past the throttle, set even when that run then stops for
   * lack of events.
   */
  private long lastRunTime;
  /**
   * Null until a location has been delivered; the throttle applies only after that.
   */
  private AmapLocation lastLocation;

  public void process(GnssAlgoInput input) {
    TestCaseUtil.writeLog("3dma start");
    if (DeviceInfo.getLogLevel() == 8) {
      LogUtil.debug("gnss3dma", "gnssAlgo3DMA");
    }
    if (DeviceInfo.getSdkInt() < Build.VERSION_CODES.O) {
      return;
    }

    // With a 900 window, once a location exists, a call 500 tick units after the last run is
    // skipped, while one 1000 units later runs.
    long nowTickTime = SdkCore.getClock().getTickTime();
    // throttle runs once a result has been produced
    if (lastLocation != null && (nowTickTime - lastRunTime < 900)) {
      if (DeviceInfo.getLogLevel() == 8) {
        LogUtil.debug("gnss3dma", "return1");
      }
      return;
    }

    lastRunTime = nowTickTime;

    try {
      List<GnssMeasurementsEvent> events = input.getEvents();
      if (events == null || events.size() <= 0) {
        if (DeviceInfo.getLogLevel() == 8) {
          LogUtil.debug("gnss3dma", "return2");
        }
        return;
      }

      RuntimeCache.incrementCount("request_3dma_count");

      // lastRunTime, just set to the current tick time, is passed as the request time.
      AlgoResult result = AgnssLocator.locateDetect(lastRunTime, events, input.getSatellites(),
          input.getUnixTime(), input.getLastLocation(), input.getLastUpdateTime());

      if (result == null) {
        if (DeviceInfo.getLogLevel() == 8) {
          LogUtil.debug("gnss3dma", "return3");
        }
        return;
      }

      // Error codes are reported for every non-null result, before the location is checked.
      AgnssLocator.reportErrorCode(result.errorCode);
      if (DeviceInfo.getLogLevel() == 8) {
        LogUtil.debug("gnss3dma", "RtkErrorCode:" + Arrays.toString(result.errorCode));
      }

      boolean isError = AgnssLocator.isError(result.errorCode);

      int logLevel = GnssAlgoConfig.logLevel;
      // Feedback is uploaded when the configured log level is non-zero or the result is an error;
      // the last argument is true for level 2 or an error, so level 1 without an error passes
      // false.
      if (logLevel != 0 || isError) {
        GnssFeedbackUploader.reportFeedback(nowTickTime, result, input,
            logLevel == 2 || isError);
      }

      if (result.location == null) {
        if (DeviceInfo.getLogLevel() == 8) {
          LogUtil.debug("gnss3dma", "return4");
        }
        return;
      }
      ReportListener callback = input.getCallback();
      if (callback != null) {
        RuntimeCache.incrementCount("3dma_soft_count");

        // At log level 8 the location also carries the receive and elapsed times of the last event
        // in the list.
        if (DeviceInfo.getLogLevel() == 8) {
          result.location.putExtra("eventUnixTime",
              input.getEvents().get(input.getEvents().size() - 1).receiveTime);
          result.location.putExtra("eventTickTime",
              input.getEvents().get(input.getEvents().size() - 1).elapsedTime);
        }

        result.location.putExtra("softGnssType", 3);
        TestCaseUtil.writeLog("3dma success");

        if (DeviceInfo.getLogLevel() == 8) {
          LogUtil.debug("gnss3dma", "onGnssAlogComplete:" + result.location);
        }

        callback.onReport(-1, result.location);
        // Stored only after a callback has received it, so results without a callback never start
        // the throttle.
        lastLocation = result.location;
      } else {
        if (DeviceInfo.getLogLevel() == 8) {
          LogUtil.debug("gnss3dma", "callback == null");
        }
      }
    } catch (Exception e) {
      LogUtil.errorWithTrace("gnss3dma", e);
    }
  }
}
