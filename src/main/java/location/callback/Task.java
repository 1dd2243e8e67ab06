/*
 * Contract for named, prioritized work that may be active and runs against a LocationInfo.
 */
package location.callback;

import app.location.model.LocationInfo;

public interface Task {
    int getPriority();

    boolean isActive();

    String getName();

    void execute(LocationInfo info);
}
