package offline.locate;

/**
 * One wifi access point in a scan. The coordinate and confidence fields are filled by the cache
 * query.
 */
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

    /**
     * Fields are joined by '@' in declaration order, except that mac comes before macKey.
     */
    @Override
    public String toString() {
        StringBuilder b6 = new StringBuilder();
        b6.append("{");
        b6.append(mac);
        b6.append("@");
        b6.append(macKey);
        b6.append("@");
        b6.append(rssi);
        b6.append("@");
        b6.append(accuracy);
        b6.append("@");
        b6.append(valid);
        b6.append("@");
        b6.append(lngRaw);
        b6.append("@");
        b6.append(latRaw);
        b6.append("@");
        b6.append(confidence);
        b6.append("@");
        b6.append(corrected);
        b6.append("@");
        b6.append(time);
        b6.append("}");
        return b6.toString();
    }
}
