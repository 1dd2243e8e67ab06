package location.discern.stage;

import com.amap.location.api.define.g_2;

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
    public g_2 discern(LocationInfo location) {
        g_2 result = new g_2();
        // Any positive GPS status is scored 100, the strongest result.
        if(location.getGpsStatus() > 0){
            setResult(result, 100, "");
        }
        return result;
    }
}
