package app.location.core.data.cell;

public class WcdmaCell extends CellRecord {
    public int lac = Integer.MAX_VALUE;
    public int cid = Integer.MAX_VALUE;
    public int psc = Integer.MAX_VALUE;
    public int uarfcn = Integer.MAX_VALUE;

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
}
