/*
 * Process-wide singleton that owns one Wi-Fi and one cell age estimator, both sharing a single
 * scheduler, and forwards scan results to them. start builds both estimators, which restore their
 * saved files, starts their save cycles and registers for the "age" cloud config, whose arrival
 * rewrites AgeConfig. Every other public method does nothing until start has run. pause stops both
 * estimators, which flushes pending changes, and resume restarts them. All methods synchronize on
 * the instance.
 */
package f.c.c.o.age;

import app.cloud.config.CloudCallback;
import app.cloud.config.CloudConfig;

import app.core.SdkCore;
import app.location.core.data.cell.CellRecord;
import f.c.c.o.network.WifiInfo2;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

import org.json.JSONObject;

public class AgeService {
    private static volatile AgeService instance;
    private WifiAgeEstimator wifiEstimator;
    private CellAgeEstimator cellEstimator;
    private boolean started = false;
    private TaskContext config;
    private Scheduler scheduler;

    private AgeService() {

    }

    /**
     * Double-checked locking on the volatile field creates the service only once.
     */
    public static AgeService getInstance() {
        if (instance == null) {
            synchronized (AgeService.class) {
                if (instance == null) {
                    instance = new AgeService();
                }
            }
        }
        return instance;
    }

    private void applyConfig(JSONObject config) {
        AgeConfig.applyJson(config);
    }

    public synchronized void start() {
        if (!started) {
            scheduler = SdkCore.getSchedulerFactory().createScheduler(SdkCore.getDefaultContext(), null);
            cellEstimator = new CellAgeEstimator("cellage", scheduler);
            wifiEstimator = new WifiAgeEstimator("wifiage", scheduler);
            cellEstimator.start();
            wifiEstimator.start();
            // onPresent reads the "age" object, falling back to an empty one, so keys that are
            // absent leave AgeConfig unchanged; onAbsent keeps the current values.
            CloudConfig.getInstance().register(new CloudCallback("age") {
                @Override
                public void onAbsent() {


                }

                @Override
                public void onPresent() {
                    applyConfig(CloudConfig.getInstance().getJSONObject("age", new JSONObject()));
                }

            }, SdkCore.getDefaultContext());
            // Set only after setup completes, so any later call to start is ignored.
            started = true;
        }
    }

    public synchronized void setWifiFresh(boolean fresh) {
        if (!started) {
            return;
        }
        wifiEstimator.setFresh(fresh);
    }

    public synchronized void resume() {
        if (!started) {
            return;
        }
        cellEstimator.start();
        wifiEstimator.start();
    }

    public synchronized void pause() {
        if (!started) {
            return;
        }
        cellEstimator.stop();
        wifiEstimator.stop();
    }

    public synchronized void addCell(CellRecord m) {
        if (!started) {
            return;
        }
        cellEstimator.add(m);

    }

    public synchronized void updateCells(List<CellRecord> all) {
        if (!started) {
            return;
        }
        cellEstimator.replaceAll(all);
    }


    public synchronized void addWifi(WifiInfo2 m) {
        if (!started) {
            return;
        }
        wifiEstimator.add(m);

    }

    public synchronized void updateWifis(List<WifiInfo2> all) {
        if (!started) {
            return;
        }
        wifiEstimator.replaceAll(all);
    }

}
