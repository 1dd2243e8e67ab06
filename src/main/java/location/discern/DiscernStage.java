package location.discern;

import com.amap.location.api.define.DiscernResult;

import app.location.model.LocationInfo;

import app.location.sdk.common.thread.TaskContext;

/**
 * One check of the fake-location discern. A stage scores a fix in discern; start and stop wrap
 * the stage's own onStart and onStop so that repeated calls do nothing.
 */
public abstract class DiscernStage {

    protected final TaskContext taskContext;
    protected final int logType;
    public final int stageId;
    private boolean started;

    public DiscernStage(TaskContext taskContext, int logType, int stageType) {
        this.taskContext = taskContext;
        this.logType = logType;
        this.stageId = stageType;
    }

    public abstract DiscernResult discern(LocationInfo location);

    public abstract void onStart();

    public abstract void onStop();

    public void start() {
        if (!started) {
            started = true;
            onStart();
        }
    }

    public void stop() {
        if (started) {
            started = false;
            onStop();
        }
    }

    /** Marks the result as scored by this stage. */
    protected void setResult(DiscernResult result, int score, String detail) {
        result.code = logType;
        result.score = score;
        result.stage = stageId;
        result.detail = detail;
    }
}
