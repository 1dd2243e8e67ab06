package location.discern;

import com.amap.location.api.define.g_2;

import app.location.model.LocationInfo;

import app.location.sdk.common.thread.TaskContext;

/**
 * The Bluetooth check of the fake-location discern. The tree holds no rule for it, so it gives no score.
 */
public class BluetoothStage extends DiscernStage {

    public BluetoothStage(TaskContext taskContext, int logType, int stageType) {
        super(taskContext, logType, stageType);
    }

    @Override
    public g_2 discern(LocationInfo location) {
        return new g_2();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
