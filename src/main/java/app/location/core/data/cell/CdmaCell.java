package app.location.core.data.cell;

/**
 * A CDMA cell: system, network and base station ids, and the station's position in units of
 * 0.25 arc-seconds as the platform reports it.
 */
public class CdmaCell extends CellRecord {
    public int systemId = Integer.MAX_VALUE;
    public int networkId = Integer.MAX_VALUE;
    public int baseStationId = Integer.MAX_VALUE;
    public int latitude = Integer.MAX_VALUE;
    public int longitude = Integer.MAX_VALUE;

    public CdmaCell(boolean registered, boolean newApi) {
        super(registered, newApi);
    }

    /**
     * The network id stands for the area, the base station id for the cell.
     */
    @Override
    public int getLac() {
        return networkId;
    }

    @Override
    public long getCid() {
        return baseStationId;
    }

    @Override
    public int getSystemId() {
        return systemId;
    }

    public int getBaseStationId() {
        return baseStationId;
    }

    public int getLatitude() {
        return latitude;
    }

    public int getLongitude() {
        return longitude;
    }

    @Override
    public void setLac(int lac) {
        this.networkId = lac;
    }

    @Override
    public void setCid(long cid) {
        this.baseStationId = (int) cid;
    }
}
