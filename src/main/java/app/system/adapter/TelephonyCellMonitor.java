package app.system.adapter;

import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.location.core.data.cell.CellRecord;
import app.location.sdk.common.thread.TaskContext;
import app.scan.signal.ScanCollector;
import app.scan.signal.SystemServices;
import f.c.c.o.engine.session.SessionController;
import f.c.c.o.engine.session.SessionListener;
import util.log.LogUtil;

/**
 * The cells the phone sees, read from TelephonyManager and converted by ScanCollector.
 */
public class TelephonyCellMonitor implements SessionController {
    private final Map<SessionListener, TaskContext> listeners = new ConcurrentHashMap<>();

    /**
     * A new listener is handed the current cells straight away.
     */
    @Override
    public boolean addListener(SessionListener listener, TaskContext context) {
        if (listener == null) {
            return false;
        }
        listeners.put(listener, context);
        listener.onSessions(getSessions());
        return true;
    }

    @Override
    public boolean removeListener(SessionListener listener) {
        return listener != null && listeners.remove(listener) != null;
    }

    @Override
    public boolean isSessionRunning() {
        return !listeners.isEmpty();
    }

    @Override
    public String getSessionTag() {
        TelephonyManager tm = SystemServices.getTelephonyManager();
        return tm == null ? "" : tm.getNetworkOperator();
    }

    @Override
    public int getSessionState() {
        TelephonyManager tm = SystemServices.getTelephonyManager();
        return tm == null ? TelephonyManager.SIM_STATE_UNKNOWN : tm.getSimState();
    }

    /**
     * The radio type of the network, a TelephonyManager.NETWORK_TYPE_* value.
     */
    @Override
    public int getSessionId() {
        TelephonyManager tm = SystemServices.getTelephonyManager();
        try {
            return tm == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm.getNetworkType();
        } catch (SecurityException e) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    @Override
    public List<CellRecord> getSessions() {
        TelephonyManager tm = SystemServices.getTelephonyManager();
        if (tm == null) {
            return new ArrayList<>();
        }
        try {
            List<CellInfo> infos = tm.getAllCellInfo();
            List<CellRecord> cells = ScanCollector.fromCellInfos(infos, tm.getNetworkOperator());
            return cells == null ? new ArrayList<CellRecord>() : cells;
        } catch (SecurityException e) {
            LogUtil.logError(e);
            return new ArrayList<>();
        }
    }

    @Override
    public void requestUpdate() {
        List<CellRecord> cells = getSessions();
        for (SessionListener listener : listeners.keySet()) {
            listener.onSessions(cells);
        }
    }

    @Override
    public int getSessionCount() {
        return getSessions().size();
    }

    @Override
    public boolean isSessionActive() {
        return getSessionState() == TelephonyManager.SIM_STATE_READY;
    }
}
