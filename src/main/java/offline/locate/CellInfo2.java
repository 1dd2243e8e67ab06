/*
 * Carries one cell's offline lookup: the cache key, cell identifiers and signal strength queried,
 * the confidence that OfflineCorrector and OfflineResolver both require to exceed 60, and the
 * location OfflineResolver.locate attaches. toString joins most fields with '@' inside braces for
 * log lines.
 */
package offline.locate;

public class CellInfo2 {


    public boolean hasCell;
    public String cacheKey;
    public com.amap.location.support.bean.location.ResultLocation location;//由基站信息推算得到的结果
    public int confidence;//置信度
    public long createdAt;
    public boolean corrected = false;
    public long lastUpdated;
    public int cellId;
    public int lac;
    public int signalStrength;

    public CellInfo2(boolean hasCell, String key, long createdAt,
                     int cellId, int lac, int signalStrength, int confidence) {
        this.hasCell = hasCell;
        this.cacheKey = key;
        this.createdAt = createdAt;
        this.cellId = cellId;
        this.lac = lac;
        this.signalStrength = signalStrength;
        this.confidence = confidence;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(hasCell);
        sb.append("@");
        sb.append(cacheKey);
        sb.append("@");
        sb.append(cellId);
        sb.append("@");
        sb.append(lac);
        sb.append("@");
        sb.append(confidence);
        sb.append("@");
        sb.append(corrected);
        sb.append("@");
        sb.append(lastUpdated);
        sb.append("@");
        // Without a location, l() and o() are logged as 0.0 so the string keeps the same field
        // count.
        sb.append(location != null ? location.l() : 0.0);
        sb.append("@");
        sb.append(location != null ? location.o() : 0.0);
        sb.append('}');
        return sb.toString();
    }
}
