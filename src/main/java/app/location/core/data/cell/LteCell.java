package app.location.core.data.cell;

public class LteCell extends CellRecord {
    public int tac = Integer.MAX_VALUE;
    public int ci = Integer.MAX_VALUE;
    public int pci = Integer.MAX_VALUE;
    public int earfcn = Integer.MAX_VALUE;
    public int timingAdvance = Integer.MAX_VALUE;
    public int rsrp = Integer.MAX_VALUE;
    public int rsrq = Integer.MAX_VALUE;
    public int rssnr = Integer.MAX_VALUE;

    public LteCell(boolean registered) {
        super(registered, true);
    }

    @Override
    public int getLac() {
        return tac;
    }

    @Override
    public long getCid() {
        return ci;
    }

    @Override
    public void setLac(int lac) {
        this.tac = lac;
    }

    @Override
    public void setCid(long cid) {
        this.ci = (int) cid;
    }
}
