package app.location.core.data.cell;

public class TdscdmaCell extends CellRecord {
    public int lac = Integer.MAX_VALUE;
    public int cid = Integer.MAX_VALUE;

    public TdscdmaCell(boolean registered, boolean newApi) {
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
