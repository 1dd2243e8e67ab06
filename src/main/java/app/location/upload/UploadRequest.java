package app.location.upload;

import android.os.Handler;
import android.os.Looper;

import com.amap.location.support.bean.location.ResultLocation;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.core.SdkCore;
import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.CellRecord;
import app.location.core.request.net.NetworkSettings;
import app.location.delegate.CellInfoDelegate;
import app.location.delegate.WifiDelegate;
import app.location.motion.MotionConfig;
import app.location.motion.MotionListener;
import app.location.request.LocationInfo;
import app.location.request.LocationRequestHandler;
import app.location.request.LocationResult;
import app.location.request.PbRequest;
import app.location.sdk.common.thread.TaskContext;
import util.log.LogUtil;

/**
 * The network-location (APS) request driver: for each requesting listener it sends the signals
 * around the device (cells, Wi-Fi) to the APS server, every listener interval while requested, and
 * hands each fix to the listener on its own looper. It is the SDK's location-request service
 * (SdkCore.getReporter()), so the other modules' listeners are served the same way.
 */
public class UploadRequest implements MotionListener {
    private static final String VERSION = "5.1";
    private final LocationConfig2 config;
    private final Map<MotionConfig, Runnable> requests = new HashMap<>();
    private final Map<MotionConfig, Handler> handlers = new HashMap<>();
    private volatile ResultLocation lastLocation;
    private volatile boolean started;

    public UploadRequest(LocationConfig2 config) {
        this.config = config;
    }

    public void start() {
        started = true;
    }

    /**
     * Sends a request at once, then again every listener interval until the listener is removed.
     */
    public synchronized void request(final MotionConfig listener, boolean first, TaskContext cb) {
        remove(listener);
        final Handler handler = new Handler((Looper) cb.getRawLooper());
        Runnable repeat = new Runnable() {
            @Override
            public void run() {
                send(listener, handler, null);
                synchronized (UploadRequest.this) {
                    if (requests.get(listener) == this) {
                        handler.postDelayed(this, Math.max(1000, listener.getIntervalMs()));
                    }
                }
            }
        };
        requests.put(listener, repeat);
        handlers.put(listener, handler);
        handler.post(repeat);
    }

    public synchronized void remove(MotionConfig listener) {
        Runnable repeat = requests.remove(listener);
        Handler handler = handlers.remove(listener);
        if (repeat != null) {
            handler.removeCallbacks(repeat);
        }
    }

    public synchronized void close() {
        for (MotionConfig listener : requests.keySet().toArray(new MotionConfig[0])) {
            remove(listener);
        }
        started = false;
    }

    private void send(final MotionConfig listener, final Handler handler, Map<String, String> params) {
        if (!started) {
            return;
        }
        final LocationExtras extras = new LocationExtras();
        extras.time = SdkCore.getClock().now();
        try {
            if (WifiDelegate.getInstance().getSessions() != null) {
                extras.cells.addAll(WifiDelegate.getInstance().getSessions());
            }
            if (CellInfoDelegate.getInstance().getLocations() != null) {
                extras.wifis.addAll(CellInfoDelegate.getInstance().getLocations());
            }
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        for (CellRecord cell : extras.cells) {
            if (!cell.ignored && cell.isValid()) {
                extras.primary = cell;
                break;
            }
        }
        LocationInfo info = new LocationInfo(extras, VERSION, UUID.randomUUID().toString());
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                info.putParam(e.getKey(), e.getValue());
            }
        }
        try {
            new PbRequest().send(info, false, NetworkSettings.useHttps, new LocationRequestHandler() {
                @Override
                public void onSuccess(LocationResult result, LocationInfo response) {
                    final ResultLocation location = result.getLocation();
                    lastLocation = location;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.processLocation(location, extras);
                        }
                    });
                }

                @Override
                public void onFailure(Exception exception, int errorCode, LocationInfo response) {
                    LogUtil.info("netreq", "aps request failed:" + errorCode);
                }
            });
        } catch (Exception e) {
            LogUtil.logError(e);
        }
    }

    @Override
    public ResultLocation getLocation() {
        return lastLocation;
    }

    /**
     * One request carrying the caller's extra parameters.
     */
    @Override
    public void onReport(MotionConfig config, TaskContext context, Map<String, String> params) {
        send(config, new Handler((Looper) context.getRawLooper()), params);
    }

    @Override
    public void onStateChanged(MotionConfig config, boolean enabled, TaskContext context) {
        request(config, enabled, context);
    }

    @Override
    public void onStop(MotionConfig config) {
        remove(config);
    }
}
