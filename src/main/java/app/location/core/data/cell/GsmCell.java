package app.location.core.data.cell;

public class GsmCell extends CellRecord {
    public int lac = Integer.MAX_VALUE;
    public int cid = Integer.MAX_VALUE;
    public int psc = Integer.MAX_VALUE;
    public int arfcn = Integer.MAX_VALUE;
    public int bsic = Integer.MAX_VALUE;
    public int timingAdvance = Integer.MAX_VALUE;
    public int rsrp = Integer.MAX_VALUE;
    public int rsrq = Integer.MAX_VALUE;
    public int snr = Integer.MAX_VALUE;
    public int ber = Integer.MAX_VALUE;
    public int rxLevel = Integer.MAX_VALUE;

    public GsmCell(boolean registered, boolean newApi) {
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
