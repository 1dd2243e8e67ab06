package offline.locate;

/**
 * Cached cell match for one scan. The location field is filled by OfflineResolver.locate.
 */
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

    /**
     * Fields are joined by '@'. A missing location prints 0.0 for both coordinates.
     */
    @Override
    public String toString() {
        StringBuilder b5 = new StringBuilder();
        b5.append("{");
        b5.append(hasCell);
        b5.append("@");
        b5.append(cacheKey);
        b5.append("@");
        b5.append(cellId);
        b5.append("@");
        b5.append(lac);
        b5.append("@");
        b5.append(confidence);
        b5.append("@");
        b5.append(corrected);
        b5.append("@");
        b5.append(lastUpdated);
        b5.append("@");
        b5.append(location != null ? location.l() : 0.0);
        b5.append("@");
        b5.append(location != null ? location.o() : 0.0);
        b5.append('}');
        return b5.toString();
    }
}
