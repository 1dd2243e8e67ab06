package app.location.core.data.cell;

public class WcdmaCell extends CellRecord {
    public int lac = Integer.MAX_VALUE;
    public int cid = Integer.MAX_VALUE;
    public int psc = Integer.MAX_VALUE;
    public int uarfcn = Integer.MAX_VALUE;
    public int rscp = Integer.MAX_VALUE;
    public int ecNo = Integer.MAX_VALUE;
    public int rsrp = Integer.MAX_VALUE;
    public int snr = Integer.MAX_VALUE;
    /** Sent in place of the packed signal values while the new cell API is off. */
    public int raw = Integer.MAX_VALUE;

    public WcdmaCell(boolean registered, boolean newApi) {
        super(registered, newApi);
    }

    @Override
    public int getLac() {
        return lac;
    }

    @Override
    public long getCid() {
        return cid;
    }

    @Override
    public void setLac(int lac) {
        this.lac = lac;
    }

    @Override
    public void setCid(long cid) {
        this.cid = (int) cid;
    }
}
