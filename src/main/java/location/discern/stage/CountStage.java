/*
 * Scores 100 when the location reports a GPS status above zero, and otherwise returns an unscored
 * result; its start and stop hooks do nothing.
 */
package location.discern.stage;

import com.amap.location.api.define.DiscernResult;

import app.location.model.LocationInfo;

import app.location.sdk.common.thread.TaskContext;

import location.discern.DiscernStage;

public class CountStage extends DiscernStage {

    public CountStage(TaskContext taskContex, int logType, int stageType) {
        super(taskContex, logType, stageType);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public DiscernResult discern(LocationInfo location) {
        DiscernResult result = new DiscernResult();
        // The location must be non-null; DiscernManager.locate rejects null before any stage runs.
        if(location.getGpsStatus() > 0){
            setResult(result, 100, "");
        }
        return result;
    }
}
