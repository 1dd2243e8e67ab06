/*
 * Tracks whether the RTK engine has loaded navigation data from the ephemeris file that
 * EphemerisManager reports. start registers the callback once with the task context. Each report
 * with a non-empty path calls setupRtkNav when the path changed or the last load did not reach
 * status 1. isRtkReady reads the stored result. stop unregisters the callback and drops the status
 * to 0, so after a restart even the same path is loaded again.
 */
package app.gnss.algo;

import app.core.SdkCore;
import app.location.ephemeris.EphemerisCallback;
import app.location.ephemeris.EphemerisManager;
import util.log.LogUtil;
import f.c.c.o.runtime.LocationUtil;
import app.location.sdk.common.thread.TaskContext;

public class EphemerisLoader {
    private String ephemerisPath;
    private final int statusNone = 0;
    private final int statusReady = 1;
    /**
     * Holds whatever setupRtkNav returns; only exactly 1 counts as ready, so any other return
     * value leaves the loader not ready and triggers another load on the next report.
     */
    private int rtkStatus = statusNone;
    private TaskContext dataManager;
    private boolean started;

    public boolean isRtkReady() {
        return rtkStatus == statusReady;
    }

    public EphemerisLoader(TaskContext dataManager) {
        this.dataManager = dataManager;
    }
    private EphemerisCallback mEphemerisCallback = new EphemerisCallback() {
        @Override
        public void onEphemerisReady(final String filePath, String tag) {
            if (LocationUtil.isNullOrEmpty(filePath)) {
                return;
            }
            if (!filePath.equals(ephemerisPath) || !isRtkReady()) {
                // 文件路径发生变化或尚未加载成功时，重新加载
                try {
                    GnssAlgoConfig.extraTag = tag;
                    // Any failure thrown here clears rtkStatus, so the path recorded below is
                    // loaded again on the next report.
                    rtkStatus = SdkCore.getRtkEngine().setupRtkNav(filePath);
                } catch (Throwable e) {
                    // 加载失败时重置状态
                    rtkStatus = statusNone;
                }
            }
            // The path is stored whether or not loading succeeded; the readiness test above still
            // forces a retry for the same path.
            ephemerisPath = filePath;
            LogUtil.info(TAG, " Ephemeris filePath:" + filePath + ", " + tag + ", rtkNavOk :" + rtkStatus);
        }
    };
    private final String TAG = "gnssalgo";
    public void start() {
        if (started) {
            return;
        }
        EphemerisManager.getInstance().register(mEphemerisCallback, dataManager);
        // The started flag keeps repeated start calls from registering the callback twice.
        started = true;
    }

    public void stop() {
        if (!started) {
            return;
        }
        EphemerisManager.getInstance().unregister(mEphemerisCallback);
        rtkStatus = statusNone;
        started = false;
    }
}
