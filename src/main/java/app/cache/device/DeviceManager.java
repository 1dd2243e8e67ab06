/*
 * Keeps a registry of SessionListeners and registers itself with WifiDelegate only while at least
 * one listener exists. Session lists, updates and ends that arrive from the delegate are
 * rebroadcast as event codes 1, 2 and 3, which DeviceListenerWrapper unpacks. The query methods
 * forward directly to WifiDelegate.
 */
package app.cache.device;

import app.location.delegate.WifiDelegate;
import app.core.SdkCore;
import app.location.core.data.cell.CellRecord;
import f.c.c.o.engine.session.SessionController;
import f.c.c.o.engine.session.SessionListener;
import f.c.c.o.registry.Registry;
import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

public class DeviceManager extends Registry implements SessionListener, SessionController {

    @Override
    public void onSessions(List<CellRecord> changes) {
        dispatchCallback(1, changes);
    }

    @Override
    public void onChanged() {
        // enabled prevents adding twice and takes addListener's result, so a failed add is retried
        // on the next change. Removal happens only when the last listener leaves while enabled.
        if (size() > 0 && !enabled) {
            enabled = WifiDelegate.getInstance().addListener(this, SdkCore.getWorker());
        } else if (size() == 0 && enabled) {
            enabled = false;
            WifiDelegate.getInstance().removeListener(this);
        }
    }

    @Override
    public boolean removeListener(SessionListener listener) {
        return this.unregister(listener);
    }

    @Override
    public boolean addListener(SessionListener listener, TaskContext worker) {
        return this.register(listener, worker);
    }

    /**
     * Each registered listener is wrapped in a DeviceListenerWrapper, which decodes the event
     * codes used below.
     */
    @Override
    public Subscription createSubscription(Object preferLooper, TaskContext l) {
        return this.newWrapper((SessionListener) preferLooper, l);
    }

    public Subscription<SessionListener> newWrapper(SessionListener preferLooper, TaskContext l) {
        return new DeviceListenerWrapper(preferLooper, l);
    }

    @Override
    public boolean isSessionActive() {
        return WifiDelegate.getInstance().isSessionActive();
    }

    @Override
    public void requestUpdate() {
        WifiDelegate.getInstance().requestUpdate();
    }

    @Override
    public int getSessionCount() {
        return WifiDelegate.getInstance().getSessionCount();
    }

    @Override
    public List<CellRecord> getSessions() {
        return WifiDelegate.getInstance().getSessions();
    }

    @Override
    public int getSessionId() {
        return WifiDelegate.getInstance().getSessionId();
    }

    @Override
    public String getSessionTag() {
        return WifiDelegate.getInstance().getSessionTag();
    }

    @Override
    public boolean isSessionRunning() {
        return WifiDelegate.getInstance().isSessionRunning();
    }

    @Override
    public int getSessionState() {
        return WifiDelegate.getInstance().getSessionState();
    }

    @Override
    public void onSessionUpdate(int b, int c, int d) {
        // The values are packed in order so the wrapper passes stats[0], stats[1] and stats[2]
        // back as b, c and d.
        dispatchCallback(2, new int[]{b, c, d});
    }

    @Override
    public void onSessionEnd() {
        // Code 3 carries no payload; the wrapper ignores it and just calls onSessionEnd.
        dispatchCallback(3, null);
    }
}
