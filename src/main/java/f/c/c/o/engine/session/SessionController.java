package f.c.c.o.engine.session;

import app.location.core.data.cell.CellRecord;
import app.plugin.table.DeviceInfo;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

/**
 * Controls listener registration and reports the state of the current session.
 */
public interface SessionController {

    boolean addListener(SessionListener listener, TaskContext context);

    boolean removeListener(SessionListener listener);

    boolean isSessionRunning();

    String getSessionTag();

    int getSessionState();

    int getSessionId();

    List<CellRecord> getSessions();

    int getSessionCount();

    boolean isSessionActive();

    /**
     * Reads the cells again and hands them to the listeners.
     */
    void requestUpdate();

    /**
     * The name of the network operator, empty when unknown.
     */
    default String getOperatorName() {
        return DeviceInfo.getCarrierParts()[2];
    }

}
