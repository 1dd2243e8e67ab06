package app.location.core.base.data;

import java.util.ArrayList;
import java.util.List;

import app.location.core.data.cell.CellRecord;
import app.sdk.data.satellite.BeaconDevice;
import f.c.c.o.network.WifiInfo2;

/**
 * The signals around one location request: cells, Wi-Fi and beacons, with when each was read.
 */
public class LocationExtras {
    public List<CellRecord> cells = new ArrayList<>();
    public CellRecord primary;
    public List<CellRecord> historyCells = new ArrayList<>();
    public String operatorName;
    public String radioTag;
    public WifiInfo2 connectedWifi;
    public WifiInfo2 serving;
    public List<WifiInfo2> wifis = new ArrayList<>();
    public List<BeaconDevice> beacons = new ArrayList<>();
    public long time;
    public long macsTimeMillis;
    public long btTimeMillis;
}
