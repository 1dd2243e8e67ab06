/*
 * Singleton that forwards every SessionController call to the controller from
 * SdkCore.getServices(), fetched lazily through LazyDelegate on the first forwarded call and
 * reused afterwards. Listener registration, session queries and requestUpdate all pass arguments
 * and results straight through.
 */
package app.location.delegate;

import app.core.SdkCore;
import app.location.core.data.cell.CellRecord;
import f.c.c.o.engine.session.SessionController;
import f.c.c.o.engine.session.SessionListener;
import app.location.sdk.common.thread.TaskContext;

import java.util.List;

/**
 * WIFI 托管
 */
public class WifiDelegate extends LazyDelegate<SessionController> implements SessionController {
    /**
     * Created at class load and reached through getInstance(), since the constructor is private.
     */
    private static final WifiDelegate instance = new WifiDelegate();
    private WifiDelegate(){

    }
    public static WifiDelegate getInstance(){
        return instance;
    }
    @Override
    public List<CellRecord> getSessions() {
        return getDelegate().getSessions();
    }

    @Override
    public boolean addListener(SessionListener sessionListener, TaskContext taskContext) {
        return  getDelegate().addListener(sessionListener,taskContext);

    }

    @Override
    public boolean removeListener(SessionListener sessionListener) {
        return  getDelegate().removeListener(sessionListener);
    }

    @Override
    public int getSessionCount() {
        return getDelegate().getSessionCount();
    }

    @Override
    public int getSessionState() {
        return getDelegate().getSessionState();
    }

    @Override
    public boolean isSessionActive() {
        return getDelegate().isSessionActive();
    }

    @Override
    public int getSessionId() {
        return getDelegate().getSessionId();
    }

    @Override
    public String getSessionTag() {
        return getDelegate().getSessionTag();
    }

    @Override
    public boolean isSessionRunning() {
        return getDelegate().isSessionRunning();
    }

    @Override
    public void requestUpdate() {
        getDelegate().requestUpdate();
    }

    /**
     * Called by LazyDelegate.getDelegate() until a non-null controller comes back; while it is
     * null, each forwarding method above throws NullPointerException.
     */
    @Override
    public SessionController createDelegate() {
        return fetchDelegate();
    }

    /**
     * Reads the services each time without touching the cached delegate.
     */
    public SessionController fetchDelegate() {
        return SdkCore.getServices().getSessionController();
    }
}
