/*
 * Callback contract for status changes that carry JSON extras, and for raw byte data reports.
 */
package location.callback2;

import org.json.JSONObject;

public interface ReportListener {
    void onStatusChanged(String type, long code, long subCode, JSONObject extra);

    void onDataReport(String type, long code, long subCode, byte[] data);
}
