package app.location.core.data.cell;

public class NrCell extends CellRecord {
    public int tac = Integer.MAX_VALUE;
    public long nci = Long.MAX_VALUE;
    public int pci = Integer.MAX_VALUE;
    public int nrarfcn = Integer.MAX_VALUE;
    public int ssRsrq = Integer.MAX_VALUE;
    public int ssSinr = Integer.MAX_VALUE;

    public NrCell(boolean registered) {
        super(registered, true);
    }

    @Override
    public int getLac() {
        return tac;
    }

    @Override
    public long getCid() {
        return nci;
    }

    @Override
    public void setLac(int lac) {
        this.tac = lac;
    }

    @Override
    public void setCid(long cid) {
        this.nci = cid;
    }
}
