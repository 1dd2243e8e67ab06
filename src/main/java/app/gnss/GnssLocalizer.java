/*
 * Decides, for each incoming location, whether fence-based GNSS localization applies, and drives a
 * type 0 request in GnssAlgoManager to match. processLocation checks the fence and that a model
 * for this device is loaded, starts or stops the request, and returns 2 when not applicable,
 * otherwise 3 or 1. The request's report callback toggles locationEnabled or ends the session.
 * When the fence reports not inside, a location listener is subscribed whose valid fixes become
 * the manager's pending location.
 */
package app.gnss;

import android.os.Build;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.ResultLocation;

import app.core.SdkCore;
import app.location.core.base.data.LocationExtras;
import app.plugin.table.DeviceInfo;
import f.c.c.o.dispatch.DispatchHub;
import app.location.motion.MotionConfig;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.runtime.LocationUtil;
import app.gnss.algo.GnssAlgoConfig;
import app.gnss.algo.GnssAlgoInput;
import app.gnss.algo.ReportListener;
import app.gnss.assist.fence.FenceManager;
import app.gnss.assist.fence.ModelLoader;

public class GnssLocalizer {
    private FenceManager gnssDataSource;
    private String channelKey;
    private boolean running;
    private Scheduler handler;
    private GnssAlgoManager algoManager;
    private boolean subscribed;
    private GnssAlgoInput locationEngine;
    private ModelLoader sourceHelper;
    private long lastEnableTime;
    private boolean locationEnabled;
    private MotionConfig locationListener;

    /**
     * The running flag makes this idempotent. On the first start it copies the current fence's
     * type, thresholds and name into the shared input, starts the expiry clock, and posts an add
     * of type 0.
     */
    private void startLocating() {
        if (!this.running) {
            this.locationEnabled=false;
            this.lastEnableTime=SdkCore.getClock().currentTimeMillis();
            this.locationEngine.setMode(this.gnssDataSource.getFence().type);
            this.locationEngine.setParams(this.gnssDataSource.getFence().thresholds);
            this.locationEngine.setTag(this.gnssDataSource.getFence().name);
            if (this.algoManager!=null) {
                this.algoManager.requestAdd(0, this.locationEngine);
            }
        }
        this.running = true;
    }

    /**
     * Posts the removal of type 0 and drops the location subscription. Calling it again is a
     * no-op.
     */
    private void stopLocating() {
        if (this.running) {
            if (this.algoManager!=null) {
                this.algoManager.requestRemove(0);
            }
            this.locationEnabled=false;
            unregisterListener();
        }
        this.running = false;
    }

    /**
     * Builds "vendor.model" in lower case with spaces in the model turned into hyphens. For
     * example, vendor "Vendor" and model "Model A" give "vendor.model-a". If either value is
     * missing, the key stays empty.
     */
    private void initChannelKey() {
        String model = DeviceInfo.getModel();
        String vendor = DeviceInfo.getManufacturer();
        if (LocationUtil.isNullOrEmpty(model) || LocationUtil.isNullOrEmpty(vendor)) return;
        model = model.replaceAll(" ", "-").toLowerCase();
        vendor = vendor.toLowerCase();
        this.channelKey = vendor+"."+model;
    }

    /**
     * Subscribes only once, at a 3 s interval and limited, and only if a scheduler exists to
     * supply the looper.
     */
    private void registerListener() {
        if (!this.subscribed) {
            if (this.handler!=null) {
                this.locationListener.setIntervalMs(3000);
                this.locationListener.setLimited(true);
                SdkCore.getReporter().onStateChanged(this.locationListener, false, this.handler.getLooper());
                this.subscribed=true;
            }
        }
    }
    private void unregisterListener() {
        if (this.subscribed) {
            SdkCore.getReporter().onStop(this.locationListener);
        }
        this.subscribed=false;
    }

    public GnssLocalizer(TaskContext looper, GnssAlgoManager manager) {
        this.channelKey = "";
        this.running = false;
        this.subscribed = false;
        this.locationEnabled = false;
        this.locationEngine = new GnssAlgoInput();
        this.locationListener = new MotionConfig(64) {
            @Override
            public void processLocation(ResultLocation location, LocationExtras extras) {
                if (location==null || !location.isValid()) return;
                if (algoManager!=null) {
                    algoManager.setPendingLocation(location);
                }
            }
        };
        this.handler = SdkCore.getThreadFactory().newScheduler(looper, null);
        this.algoManager=manager;
        this.gnssDataSource=new FenceManager(looper);
        this.sourceHelper=new ModelLoader(this.handler);
        this.locationEngine.setCallback(new ReportListener() {
            @Override
            public void onReport(int code, AmapLocation location) {
                // Code 1 clears enabled and, if it was set, restarts the expiry clock. Code 2 sets
                // enabled. Code 3 disables the fence and then stops, like code 4.
                switch (code) {
                    case 1:
                        if (locationEnabled) {
                            lastEnableTime=SdkCore.getClock().currentTimeMillis();
                        }
                        locationEnabled=false;
                        break;
                    case 2:
                        locationEnabled=true;
                        break;
                    case 3:
                        gnssDataSource.setDisabled(true);
                        // falls through to stop
                    case 4:
                        stopLocating();
                        break;
                }
            }
        });
        initChannelKey();
    }

    public int processLocation(AmapLocation location) {
        // Returns 2 when filtering is off, the device is below Android O, or there is no location.
        if (!GnssAlgoConfig.filterEnabled || DeviceInfo.getSdkInt()<Build.VERSION_CODES.O || location==null) {
            return 2;
        }
        if (!this.gnssDataSource.checkFence(location)) {
            // Leaving the fence resets lastEnableTime, so the expiry check below is skipped after
            // re-entry.
            this.lastEnableTime=0;
            stopLocating();
            return 2;
        }
        // The model key is the fence name plus channelKey. Until it is loaded the result is 2 and
        // no request is started.
        String path = this.gnssDataSource.getFence().name+"."+this.channelKey;
        this.sourceHelper.load(this.gnssDataSource.getFence().name, path);
        if (this.sourceHelper.isLoaded()) {
            // If the engine has not reported enabled for longer than expireTime since
            // lastEnableTime, the session stops and the fence is disabled.
            if (!this.locationEnabled && this.lastEnableTime!=0) {
                if (SdkCore.getClock().currentTimeMillis()-this.lastEnableTime>GnssAlgoConfig.expireTime) {
                    stopLocating();
                    this.gnssDataSource.setDisabled(true);
                    return 2;
                }
            }
            startLocating();
        } else {
            return 2;
        }
        // While enabled, the location is relabelled as type 772 unless it is already type 768.
        if (this.locationEnabled && location.getLocationType()!=768) {
            location.setLocationType(772);
        }
        if (!this.gnssDataSource.getFence().inside) {
            registerListener();
            return 3;
        }
        if (this.locationEnabled && this.gnssDataSource.getFence()!=null) {
            // The fence md5Id is written to the channel only while enabled and inside the fence.
            DispatchHub.writeBytes(100772, this.gnssDataSource.getFence().md5Id.getBytes());
        }
        return !this.locationEnabled?3:1;
    }
}
