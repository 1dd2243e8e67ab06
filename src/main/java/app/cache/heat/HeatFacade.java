/*
 * Static, synchronized entry points that turn cell and wifi lists into HeatRecords and pass them
 * to the HeatCache singleton. Cells feed the primary side, keyed by two identifiers packed into
 * one long; wifi feeds the secondary side, keyed by the mac value as given. Each supported cell
 * type supplies its own identifier pair plus its count and timestamp. Because each update rebuilds
 * the live map from its list, anything absent from a list loses its heat.
 */
package app.cache.heat;

import app.location.core.data.cell.CdmaCell;
import app.location.core.data.cell.GsmCell;
import app.location.core.data.cell.LteCell;
import app.location.core.data.cell.NrCell;
import app.location.core.data.cell.WcdmaCell;
import app.location.core.data.cell.CellRecord;
import f.c.c.o.network.WifiInfo2;

import java.util.ArrayList;
import java.util.List;

public class HeatFacade {

    // high 32 bits: left, low 32 bits: right
    public static long packKey(int left, int right) {
        // Masking both ints to unsigned 32 bits keeps a negative right value from sign-extending
        // into the high half: left 1 and right -1 give 0x00000001FFFFFFFF.
        return (((left & 0xffffffffL) << 32) & 0xffffffff00000000L) | (right & 0xffffffffL);
    }

    /**
     * Callers must pass the same packKey pair that was used when the cell was recorded.
     */
    public static synchronized short getPrimaryHeat(long key) {
        return HeatCache.getInstance().getPrimaryHeat(key);
    }

    public static synchronized void clearAll() {
        HeatCache.getInstance().clearAll();
    }

    /**
     * A null or empty list, or one in which every cell is of an untested type, leaves the primary
     * map untouched, because HeatCache ignores an empty record list.
     */
    public static synchronized void updatePrimary(List<CellRecord> cells) {
        if (cells == null || cells.isEmpty()) {
            return;
        }
        List<HeatRecord> heatList = new ArrayList<HeatRecord>(cells.size());
        for (CellRecord cell : cells) {
            HeatRecord record = null;
            if (cell instanceof GsmCell) {
                GsmCell c = (GsmCell) cell;
                record = new GridHeatRecord(c.lac, c.cid, c.count, c.timestamp);
            }
            else if (cell instanceof WcdmaCell) {
                WcdmaCell d = (WcdmaCell) cell;
                record = new GridHeatRecord(d.lac, d.cid, d.count, d.timestamp);
            }
            else if (cell instanceof LteCell) {
                LteCell g = (LteCell) cell;
                record = new GridHeatRecord(g.tac, g.ci, g.count, g.timestamp);
            }
            else if (cell instanceof CdmaCell) {
                CdmaCell cdma = (CdmaCell) cell;
                record = new GridHeatRecord(cdma.networkId, cdma.baseStationId, cdma.count, cdma.timestamp);
            }
            else if (cell instanceof NrCell) {
                NrCell e = (NrCell) cell;
                // The cast keeps only the low 32 bits of nci before it is packed with tac.
                record = new GridHeatRecord(e.tac, (int) e.nci, e.count, e.timestamp);
            }
            if (record != null) {
                heatList.add(record);
            }
        }
        HeatCache.getInstance().updatePrimary(heatList);
    }

    public static synchronized short getSecondaryHeat(long key) {
        return HeatCache.getInstance().getSecondaryHeat(key);
    }

    /**
     * Each wifi mac is used as the key directly, without packKey; the heat restarts when its rssi changes.
     */
    public static synchronized void updateSecondary(List<WifiInfo2> wifiList) {
        if (wifiList == null || wifiList.isEmpty()) {
            return;
        }
        List<HeatRecord> heatList = new ArrayList<HeatRecord>(wifiList.size());
        for (WifiInfo2 wifi : wifiList) {
            HeatRecord record = new PlainHeatRecord(wifi.mac, wifi.rssi, wifi.timestamp);
            heatList.add(record);
        }
        HeatCache.getInstance().updateSecondary(heatList);
    }

    /**
     * The key is recomputed by packKey on each call from the two stored ints.
     */
    public static class GridHeatRecord implements HeatRecord {

        private int cellX;
        private int cellY;
        private int count;
        private long time;

        GridHeatRecord(int cellX, int cellY, int count, long time) {
            this.cellX = cellX;
            this.cellY = cellY;
            this.count = count;
            this.time = time;
        }

        @Override
        public long getKey() {
            return packKey(cellX, cellY);
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public long getTime() {
            return time;
        }
    }

    /**
     * The key is stored as given, with no packing.
     */
    public static class PlainHeatRecord implements HeatRecord {

        private long key;
        private int count;
        private long time;

        PlainHeatRecord(long key, int count, long time) {
            this.key = key;
            this.count = count;
            this.time = time;
        }

        @Override
        public long getKey() {
            return key;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public long getTime() {
            return time;
        }

    }
}
