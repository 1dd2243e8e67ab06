package sdk.worker;

import android.os.Looper;

import app.cloud.config.CloudUpdater;
import app.support.LooperWrapper;

/**
 * The engine's basic cloud client: the cloud config updater on the engine's worker looper, which
 * fetches the config after start and again every three hours until stopped.
 */
public class WorkerHandler extends CloudUpdater {

    public WorkerHandler(Looper looper) {
        super(true, new LooperWrapper(looper));
    }
}
