/*
 * Collects one query's Wi-Fi data: buildWifiKeys fills wifiMap and wifiCount,
 * OfflineResolver.locate reads macKeys and matchCount and stores its result in location, and
 * OfflineCorrector walks wifiMap. toString flattens it for logs, writing 0.0 when no location is
 * set.
 */
package offline.locate;

import java.util.HashMap;

public class WifiScanSet {

    public com.amap.location.support.bean.location.ResultLocation location;
    public int wifiCount = 0;//参与定位的wifi个数,最多30个
    /**
     * Keyed by macKey; a repeated key keeps the later entry.
     */
    public HashMap<Long, WifiEntry> wifiMap = new HashMap<>();
    public int matchCount = 0;
    public StringBuilder wifiInfo = new StringBuilder();
    public StringBuilder macKeys = new StringBuilder();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(wifiCount);
        sb.append("@");
        sb.append(macKeys);
        sb.append("@");
        sb.append(matchCount);
        sb.append("@");
        sb.append(wifiInfo);
        sb.append("@");
        sb.append(location != null ? location.l() : 0.0);
        sb.append("@");
        sb.append(location != null ? location.o() : 0.0);
        sb.append("@");
        sb.append(wifiMap.toString());
        sb.append('}');
        return sb.toString();
    }
}
