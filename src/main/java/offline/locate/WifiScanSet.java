package offline.locate;

import java.util.HashMap;

/**
 * The wifi part of one scan: the chosen entries keyed by mac key, plus match data filled by the
 * cache.
 */
public class WifiScanSet {

    public com.amap.location.support.bean.location.ResultLocation location;
    public int wifiCount = 0;//参与定位的wifi个数,最多30个
    public HashMap<Long, WifiEntry> wifiMap = new HashMap<>();
    public int matchCount = 0;
    public StringBuilder wifiInfo = new StringBuilder();
    public StringBuilder macKeys = new StringBuilder();

    /**
     * Fields are joined by '@'. A missing location prints 0.0 for both coordinates.
     */
    @Override
    public String toString() {
        StringBuilder b0 = new StringBuilder();
        b0.append("{");
        b0.append(wifiCount);
        b0.append("@");
        b0.append(macKeys);
        b0.append("@");
        b0.append(matchCount);
        b0.append("@");
        b0.append(wifiInfo);
        b0.append("@");
        b0.append(location != null ? location.l() : 0.0);
        b0.append("@");
        b0.append(location != null ? location.o() : 0.0);
        b0.append("@");
        b0.append(wifiMap.toString());
        b0.append('}');
        return b0.toString();
    }
}
