package location.discern;

import com.amap.location.api.define.DiscernResult;

import app.location.model.LocationInfo;

import app.location.sdk.common.thread.TaskContext;

/**
 * The Wi-Fi check of the fake-location discern. The tree holds no rule for it, so it gives no score.
 */
public class WifiStage extends DiscernStage {

    public WifiStage(TaskContext taskContext, int logType, int stageType) {
        super(taskContext, logType, stageType);
    }

    @Override
    public DiscernResult discern(LocationInfo location) {
        return new DiscernResult();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
