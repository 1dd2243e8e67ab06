/*
 * Callbacks for session updates with state, count and type, for the session end, and for cell
 * record lists.
 */
package f.c.c.o.engine.session;

import app.location.core.data.cell.CellRecord;

import java.util.List;

public interface SessionListener {

    void onSessionUpdate(int state, int count, int type);

    void onSessionEnd();

    void onSessions(List<CellRecord> records);

}
