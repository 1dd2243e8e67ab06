package app.gnss.agnss;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * One run of the GNSS algorithm engine (AgnssLocator): the location it solved, if any, the
 * engine's error code pair, the satellites seen, needed and used, and how the reference position
 * was chosen. The feedback fields (indexes, sourceType, stage, resultType, code, note) go into
 * the uploaded snapshots.
 */
public class AlgoResult {
    public AmapLocation location;
    public int[] errorCode = new int[2];
    public int satelliteCount;
    public int requiredSatCount;
    public int satNum;
    public String linkAddress;
    public int solutionStatus = -1;
    public int solutionExtra;
    /**
     * 0 when the reference position came from the AGNSS location, 1 from the local one, -1 none.
     */
    public int refType = -1;
    public double speedConfidence;
    public int solveMode;
    public int[] indexes;
    public int sourceType;
    public int stage;
    public int resultType;
    public int code;
    public String note;
}
