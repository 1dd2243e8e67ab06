package geo.location.sdk.app;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.List;

import app.location.core.data.cell.CellRecord;
import f.c.c.o.network.WifiInfo2;

/**
 * The signal collection service's data types.
 */
public class CollectionService {

    public static class Signals {

        /**
         * One valid GPS fix with the Wi-Fi scan and the cells seen around it.
         */
        public static class LocationRequest {
            public AmapLocation location;
            public List<WifiInfo2> wifiList;
            /** Time of the connected Wi-Fi reading, -1 when none. */
            public long connectedWifiTime;
            /** Whether Wi-Fi scans can be made (Wi-Fi on or scanning always available). */
            public boolean wifiScanAvailable;
            /** Wall time of the last Wi-Fi scan. */
            public long wifiScanTime;
            public byte radioType;
            public String operator;
            public List<CellRecord> cells;
            /** Main cells seen before these; a fingerprint writes each with its age. */
            public List<CellRecord> historyMainCellList = new ArrayList<>();
            public boolean forceUpdate;
        }
    }
}
