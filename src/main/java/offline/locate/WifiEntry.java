/*
 * Holds one Wi-Fi access point across a query: buildWifiKeys sets macKey, mac and rssi from the
 * scan, while OfflineCorrector reads valid, confidence, the raw coordinates and accuracy to decide
 * whether to flag it. toString lists every field '@'-separated inside braces for log lines.
 */
package offline.locate;

public class WifiEntry {
    public long macKey;
    public long mac;
    public int rssi;//WIFI信号强度
    public float accuracy;
    public boolean valid;
    public int lngRaw;
    public int latRaw;
    public int confidence;//置信度
    public boolean corrected;
    public long time;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(mac);
        sb.append("@");
        sb.append(macKey);
        sb.append("@");
        sb.append(rssi);
        sb.append("@");
        sb.append(accuracy);
        sb.append("@");
        sb.append(valid);
        sb.append("@");
        sb.append(lngRaw);
        sb.append("@");
        sb.append(latRaw);
        sb.append("@");
        sb.append(confidence);
        sb.append("@");
        sb.append(corrected);
        sb.append("@");
        sb.append(time);
        sb.append("}");
        return sb.toString();
    }
}
