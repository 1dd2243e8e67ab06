/*
 * Turns one cell lookup and one Wi-Fi scan set into a single offline position using the offline
 * engine. locate first resolves the cell, passes that result as a reference into the Wi-Fi
 * resolution, prefers the Wi-Fi answer over the cell one, stores both on their inputs, and clears
 * DispatchHub channels that mark how far each lookup got.
 */
package offline.locate;

import app.core.SdkCore;
import f.c.c.o.dispatch.DispatchHub;
import util.log.LogUtil;
import f.c.c.o.runtime.LocationUtil;

class OfflineResolver {

    static com.amap.location.support.bean.location.ResultLocation locate(CellInfo2 cellInfo2, WifiScanSet wifiScanSet, int threshold) {
        com.amap.location.support.bean.location.ResultLocation location = cellLocate(cellInfo2);
        com.amap.location.support.bean.location.ResultLocation location2 = wifiLocate(location, wifiScanSet, threshold,cellInfo2.signalStrength);
        com.amap.location.support.bean.location.ResultLocation location3 = null;
        // Both results are stored on the inputs even when null, which later logging and caching
        // read.
        cellInfo2.location = location;
        wifiScanSet.location = location2;
        if (location2 != null) {
            location3 = location2;
        } else if (location != null) {
            location3 = location;
        }
        // Channels clear in nested stages: a cache key, then a cell present, then a cell result;
        // for Wi-Fi, scans present, then matches, then a Wi-Fi result. Matches clear 100504 when
        // matchCount reaches threshold, else 100514; with threshold 3, two matches give 100514.
        if (!LocationUtil.isNullOrEmpty(cellInfo2.cacheKey)) {
            DispatchHub.clearChannel(100501);
            if (cellInfo2.hasCell) {
                DispatchHub.clearChannel(100503);
                if (cellInfo2.location != null) {
                    DispatchHub.clearChannel(100505);
                }
            }
        }
        if (wifiScanSet.wifiCount > 0) {
            DispatchHub.clearChannel(100502);
            if (wifiScanSet.matchCount > 0) {
                DispatchHub.clearChannel(wifiScanSet.matchCount >= threshold ? 100504 : 100514);
                if (wifiScanSet.location != null) {
                    DispatchHub.clearChannel(100506);
                }
            }
        }
        if (location3 != null) {
            location3.setRetype("1");
        }
        return location3;
    }


    private static com.amap.location.support.bean.location.ResultLocation cellLocate(CellInfo2 cellInfo2) {
        if (cellInfo2.hasCell && cellInfo2.confidence > 60) {
            try {
                // The engine answers with a comma-separated string: parts[0] goes to f0, parts[1]
                // to c0, and parts[2] parsed as an int to R; a malformed answer throws, is logged,
                // and yields null.
                String offlineCellResult = SdkCore.getOfflineEngine().locateCell(cellInfo2.lac, cellInfo2.cellId, cellInfo2.signalStrength);
                if (offlineCellResult != null) {
                    String[] parts = offlineCellResult.split(",");
                    com.amap.location.support.bean.location.ResultLocation location = new com.amap.location.support.bean.location.ResultLocation();
                    location.e0(SdkCore.getClock().currentTimeMillis());
                    location.setSubType(String.valueOf(0));
                    location.setSubProvider("file");
                    location.f0(Double.parseDouble(parts[0]));
                    location.c0(Double.parseDouble(parts[1]));
                    location.R(Integer.parseInt(parts[2]));
                    return location;
                }
            } catch (Throwable th) {
                LogUtil.logError(th);
            }
        }
        return null;
    }

    private static com.amap.location.support.bean.location.ResultLocation wifiLocate(com.amap.location.support.bean.location.ResultLocation location, WifiScanSet wifiScanSet, int threshold, int rssi) {
        // With no mac keys the engine is never called, so no Wi-Fi result exists and locate falls
        // back to the cell result.
        if (wifiScanSet.macKeys.length() <= 0) {
            return null;
        }
        String wifiStr = wifiScanSet.macKeys.toString();
        String baseStation = null;
        if (location != null) {
            // The cell result, when present, is sent as o() then l() joined by a comma; otherwise
            // null is sent.
            baseStation = location.o() + "," + location.l();
        } else {
            baseStation = null;
        }
        try {
            String offlineWifiResult = SdkCore.getOfflineEngine().locateWifi(wifiStr, wifiScanSet.matchCount, threshold, baseStation, rssi);
            if (offlineWifiResult != null) {
                String[] parts = offlineWifiResult.split(",");
                com.amap.location.support.bean.location.ResultLocation location2 = new com.amap.location.support.bean.location.ResultLocation();
                location2.e0(SdkCore.getClock().currentTimeMillis());
                location2.setSubType(String.valueOf(0));
                // Results built here carry subProvider "wifioff", which filterLocation does not
                // reject.
                location2.setSubProvider("wifioff");
                location2.f0(Double.parseDouble(parts[0]));
                location2.c0(Double.parseDouble(parts[1]));
                location2.R(Integer.parseInt(parts[2]));
                return location2;
            }
        } catch (Throwable th) {
            LogUtil.logError(th);
        }
        return null;
    }
}
