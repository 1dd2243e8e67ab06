/*
 * Callback handed each ReportEvent through onEventReport.
 */
package location.callback;

import app.location.sdk.data.event.ReportEvent;

public interface ReportListener {
    void onEventReport(ReportEvent event);
}
