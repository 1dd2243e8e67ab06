package app.location.core.data.cell;

/**
 * One cell seen by the phone. getLac and getCid are the area and cell ids of each radio type;
 * the key joins the ids that identify the cell.
 */
public abstract class CellRecord {
    public String mcc;
    public String mnc;
    public int signalStrength = Integer.MAX_VALUE;
    public int asuLevel;
    public int signalLevel;
    /** How many scans have seen the cell. */
    public int count;
    /** The heat kept for the cell's key (HeatFacade), set when a fingerprint is built. */
    public int heat;
    /**
     * SystemClock.elapsedRealtime() when the cell was read.
     */
    public long timestamp;
    public long firstSeenMillis;
    public long lastSeenMillis;
    public long calibratedTimestamp;
    public final boolean registered;
    public final boolean newApi;
    public boolean main;
    public boolean ignored;
    public boolean stale;
    public boolean usable = true;

    protected CellRecord(boolean registered, boolean newApi) {
        this.registered = registered;
        this.newApi = newApi;
    }

    public abstract int getLac();

    public abstract long getCid();

    public abstract void setLac(int lac);

    public abstract void setCid(long cid);

    public int getSystemId() {
        return 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * A cell is valid when both ids are set and not the platform's "unavailable" value.
     */
    public boolean isValid() {
        long cid = getCid();
        int lac = getLac();
        return lac > 0 && lac != Integer.MAX_VALUE && cid > 0 && cid != Integer.MAX_VALUE
                && cid != Long.MAX_VALUE;
    }

    public int getMcc() {
        return Integer.parseInt(mcc);
    }

    public int getMnc() {
        return Integer.parseInt(mnc);
    }

    public String getKey() {
        return mcc + "#" + mnc + "#" + getSystemId() + "#" + getLac() + "#" + getCid();
    }

    public String key() {
        return getKey();
    }
}
