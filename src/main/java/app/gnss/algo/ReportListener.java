/*
 * Receives a typed location result; SoftAssistTask delivers its fixes with type -1.
 */
package app.gnss.algo;

import com.amap.location.support.bean.location.AmapLocation;

public interface ReportListener {
    void onReport(int type, AmapLocation location);
}
