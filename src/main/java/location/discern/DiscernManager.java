/*
 * Runs an ordered chain of stages over one location to produce a DiscernResult, and can rerun the
 * chain once after a delay. locate stores the location and listener and runs the stages at once.
 * If the result code is 9, it starts the inner scheduler, which starts every stage, reruns the
 * chain on the stored location after intervalSeconds, passes the result to the listener and stops
 * the stages. The stage list and the static DiscernConfig values are read once from cloud JSON in
 * the private constructor of the singleton. lastLocation and callback are shared with the
 * scheduler, and each locate call overwrites them.
 */
package location.discern;

import com.amap.location.api.define.DiscernResult;

import app.location.model.LocationInfo;
import app.status.CloudSwitchPrefs;

import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;

import f.c.c.o.dispatch.DispatchHub;

import location.callback.RequestListener;
import location.discern.stage.CountStage;
import location.discern.stage.NetworkLocationStage;

import app.core.SdkCore;

import util.log.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscernManager {

    private List<DiscernStage> stages;
    private TaskContext context;
    private Scheduler handler;
    private DiscernScheduler scheduler;
    private RequestListener callback;
    private LocationInfo lastLocation;
    private boolean enabled;

    /**
     * Stages are tried in list order and the first non-zero code wins; outside test mode it
     * returns at once, while in test mode every stage still runs and is logged but the first
     * non-zero result is kept. Any throwable turns the result into code 7 with the exception
     * message as detail. When no stage gives a non-zero code, a fresh DiscernResult is returned,
     * so callers never receive null.
     */
    private DiscernResult runStages(LocationInfo location) {
        DiscernResult result = null;
        try {
            for (int i = 0; i < stages.size(); i++) {
                DiscernStage stage = stages.get(i);
                if (stage != null) {
                    DiscernResult tmp = stage.discern(location);
                    if (tmp != null && tmp.code != 0) {
                        if (DiscernConfig.testMode) {
                            if (result == null) {
                                result = tmp;
                            }
                        } else {
                            return tmp;
                        }
                    }
                    if (DiscernConfig.testMode) {
                        LogUtil.verbose("VALocationDiscern",
                                "type:" + stage.stageId + "," + tmp.toJson().toString());
                    }
                }
            }
        } catch (Throwable e) {
            result = new DiscernResult();
            result.code = 7;
            result.detail = e.getMessage();
            DispatchHub.writeBytes(102143, String.valueOf(e.getMessage()).getBytes());
        }
        if (result == null) {
            result = new DiscernResult();
        }
        return result;
    }

    /**
     * The order of these steps matters: the list must exist before loadConfig fills it, and
     * context must be set before createStage passes it to each stage.
     */
    private DiscernManager(){
        stages = new CopyOnWriteArrayList<>();
        context = SdkCore.getTaskContext();
        handler = SdkCore.getSchedulerFactory().createScheduler(context, null);
        scheduler = new DiscernScheduler();
        enabled = loadConfig();
    }

    public static DiscernManager getInstance() {
        return DiscernManager.InstanceHolder.INSTANCE;
    }

    /**
     * Maps a stage id string to a stage; the first constructor argument is the tens digit of the
     * id, for example "21" gives SensorStage(context, 2, 21). Unknown ids return null, which
     * loadConfig logs and skips.
     */
    private DiscernStage createStage(String stype) {
        DiscernStage stage = null;
        switch (stype) {
            case "11": {
                stage = new CountStage(context, 1, 11);
                break;
            }
            case "12":
                stage = new NetworkLocationStage(context, 1, 12);
                break;
            case "13":
                stage = new CellStage(context, 1, 13);
                break;
            case "14":
                stage = new WifiStage(context, 1, 14);
                break;
            case "15":
                stage = new BluetoothStage(context, 1, 15);
                break;
            case "21":
                stage = new SensorStage(context, 2, 21);
                break;
            case "29":
                stage = new MotionStage(context, 2, 29);
                break;
            case "31":
                stage = new DistanceStage(context, 3, 31);
                break;
        }
        return stage;
    }

    /**
     * Missing or unparseable JSON falls back to an empty object, so every default applies:
     * enabled, all eight stages, and the interval and test mode unchanged. Returns false when
     * "enable" is not 1 or when no listed id maps to a stage; locate then answers -1. For example,
     * {"stagy":"11,99"} builds only CountStage and logs "99".
     */
    private boolean loadConfig() {
        String config = CloudSwitchPrefs.getString2("VALoc", "");
        JSONObject param = null;
        try {
            param = new JSONObject(config);
        } catch (JSONException e) {
        }
        if (param == null) {
            param = new JSONObject();
        }
        boolean enable = param.optInt("enable", 1) == 1;
        if (!enable) {
            LogUtil.info("VALocationDiscern", "config error:" + enable);
            return false;
        }
        String stg = param.optString("stagy", "11,12,13,14,15,21,29,31");
        String[] stgs = stg.split(",");
        // Clearing first means the list holds only the stages named by this configuration.
        stages.clear();
        for (String item : stgs) {
            DiscernStage stage = createStage(item);
            if (stage != null) {
                stages.add(stage);
            } else {
                LogUtil.info("VALocationDiscern", "config error:" + item);
            }
        }
        if (stages.size() == 0) {
            LogUtil.warn("VALocationDiscern", "stagy config in 0");
            return false;
        }
        // With no "apps" key, splitting "" yields a one-element array that holds an empty string,
        // and allowedApps receives that array.
        String allowedAppsStr = param.optString("apps", "");
        String[] apps = allowedAppsStr.split(",");
        if (null != apps && apps.length > 0) {
            DiscernConfig.allowedApps = apps;
        }
        // "time" is in seconds; the scheduler multiplies it by 1000 when it posts the delayed
        // rerun.
        DiscernConfig.intervalSeconds = param.optInt("time", DiscernConfig.intervalSeconds);
        DiscernConfig.testMode = param.optBoolean("test", DiscernConfig.testMode);
        return true;
    }

    /**
     * One-shot delayed rerun of the chain. The running flag keeps start from restarting the stages
     * and reposting the task while a run is pending.
     */
    class DiscernScheduler {
        boolean running;

        /**
         * Executes on the handler after the delay. Code 9 becomes 8, so the listener never
         * receives the rerun-later code from this path. Non-zero results are also sent to
         * DispatchHub.writeBinary before the listener is called.
         */
        private Runnable task = new Runnable() {
            @Override
            public void run() {
                if (null != callback) {
                    DiscernResult ret = runStages(lastLocation);
                    if (ret.code == 9) {
                        ret.code = 8;
                    }
                    if (ret.code != 0) {
                        DispatchHub.writeBinary(102142, ret.toJson().toString().getBytes());
                    }
                    callback.onRequest(ret);
                    // Stopping after delivery cancels the task, stops the stages and clears
                    // running, so a later locate can schedule a new run.
                    stop();
                }
            }
        };

        void start() {
            if (running) {
                return;
            }

            // Stages start before the task is posted so they can gather data during the wait; for
            // example, DistanceStage registers its location listener.
            for (int i = 0; i < DiscernManager.this.stages.size(); i++) {
                DiscernStage stage = DiscernManager.this.stages.get(i);
                if (stage != null) {
                    stage.start();
                }
            }

            // Cancelling before posting leaves at most one pending copy of the task.
            DiscernManager.this.handler.cancel(task);
            // With the default of 3 seconds, the task runs after 3000 ms.
            DiscernManager.this.handler.postDelayed(task, DiscernConfig.intervalSeconds * 1000);
            running = true;
        }

        /**
         * Does nothing when not running, so shutdown can be called repeatedly.
         */
        void stop() {
            if (running) {
                DiscernManager.this.handler.cancel(task);
                for (int i = 0; i < DiscernManager.this.stages.size(); i++) {
                    DiscernStage stage = DiscernManager.this.stages.get(i);
                    if (stage != null) {
                        stage.stop();
                    }
                }
                running = false;
            }
        }
    }

    public void shutdown() {
        scheduler.stop();
    }

    public static class InstanceHolder {
        //在内部类被加载时创建单例实例
        private static final DiscernManager INSTANCE = new DiscernManager();
    }

    /**
     * Returns -1 when the configuration disabled the manager and -2 for a null location; otherwise
     * it returns the chain result. The listener is called only through the delayed rerun, which
     * code 9 triggers. Any other result is only returned. Exceptions are logged, and the result
     * assigned so far is returned.
     */
    public DiscernResult locate(LocationInfo location, RequestListener callback) {
        DiscernResult result = new DiscernResult();
        try {
            if (!enabled) {
                result.code = -1;
                result.detail = "cloud error";
                return result;
            }
            if (location == null) {
                result.code = -2;
                return result;
            }
            // Stored before the chain runs because the delayed task reruns the chain on this same
            // location and reports to this listener.
            lastLocation = location;
            this.callback = callback;
            result = runStages(location);
            if (result.code == 9) {
                scheduler.start();
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("VALocationDiscern", e);
        }
        return result;
    }
}
