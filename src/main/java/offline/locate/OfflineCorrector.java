/*
 * Checks stored offline cell and Wi-Fi records against a location whose d1() is true, flagging
 * each record whose decoded position lies farther away than c() plus the record's own tolerance
 * (signalStrength for the cell, accuracy for Wi-Fi). OfflineLocator.correctLocation drives it:
 * each candidate's stored coordinates are decoded by the offline engine, scaled, run through
 * transformLocation, then compared. Flagged records go to OfflineCache and a report is written to
 * DispatchHub channel 100038. cacheCell and cacheWifi hand lookup results back to OfflineCache for
 * saving.
 */
package offline.locate;

import app.core.SdkCore;
import f.c.c.o.dispatch.DispatchHub;
import location.config.LocationContext;
import app.location.sdk.offline.locate.cache.OfflineCache;
import app.location.sdk.offline.util.LocationFormat;

import java.util.ArrayList;

class OfflineCorrector {

    /**
     * Only coordinate type 4 is converted, via the context's converter; the converter's first
     * output goes to c0 and its second to f0. Any other type returns the input unchanged, while
     * type 4 returns null when no converter is set or it yields fewer than two values, which
     * callers treat as skip this record.
     */
    private static com.amap.location.support.bean.location.ResultLocation transformLocation(LocationContext locationContext, com.amap.location.support.bean.location.ResultLocation originalLocation) {
        if (originalLocation == null) {
            return originalLocation;
        }
        if (locationContext.coordinateType == 4) {
            com.amap.location.support.bean.location.ResultLocation result = null;
            if (locationContext.coordinateConverter != null) {
                double[] converted = locationContext.coordinateConverter.convert(new double[]{originalLocation.l(), originalLocation.o()});
                if (converted != null && converted.length >= 2) {
                    com.amap.location.support.bean.location.ResultLocation convertedLocation = new com.amap.location.support.bean.location.ResultLocation();
                    convertedLocation.c0(converted[0]);
                    convertedLocation.f0(converted[1]);
                    result = convertedLocation;
                }
            }
            return result;
        }
        return originalLocation;
    }

    public static void correctWithSources(LocationContext locationContext, CellInfo2 cellInfo2, WifiScanSet wifiScanSet, com.amap.location.support.bean.location.ResultLocation location, String source) {
        if (location != null && location.d1()) {

            //基站离线数据校正
            if (cellInfo2.hasCell && cellInfo2.confidence > 60) {
                try {
                    int latRaw = SdkCore.getOfflineEngine().decodeCoordinate(cellInfo2.lac);
                    // The engine's decoded int is fixed-point scaled by one million, so 39904200
                    // becomes 39.9042.
                    double latCenterDouble = latRaw / 1000000.0d;

                    int lngRaw = SdkCore.getOfflineEngine().decodeCoordinate(cellInfo2.cellId);
                    double lngCenterDouble = lngRaw / 1000000.0d;

                    com.amap.location.support.bean.location.ResultLocation squareLocation = new com.amap.location.support.bean.location.ResultLocation();
                    squareLocation.f0(latCenterDouble);
                    squareLocation.c0(lngCenterDouble);
                    squareLocation.R(cellInfo2.signalStrength);

                    com.amap.location.support.bean.location.ResultLocation transformedLocation = transformLocation(locationContext, squareLocation);
                    if (transformedLocation != null) {
                        double distance = location.u0(transformedLocation);
                        // A cell is flagged only when it falls outside both tolerances combined:
                        // with c() at 30 and signalStrength 50, a distance of 81 flags it while 80
                        // does not.
                        if (distance > location.c() + cellInfo2.signalStrength) {
                            OfflineCache.getInstance().correctCell(cellInfo2);
                            DispatchHub.writeBytes(100038, ("cellCorrect: " + (source + "," + LocationFormat.format(location) + "," + distance + "," + cellInfo2.toString())).getBytes());
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            // distances and wifiEntries grow together, so index i in one matches index i in the
            // other for the report below.
            ArrayList<Double> distances = new ArrayList();
            ArrayList<WifiEntry> wifiEntries = new ArrayList();
            for (WifiEntry wifiEntry : wifiScanSet.wifiMap.values()) {
                if (wifiEntry.valid && wifiEntry.confidence > 60) {
                    // Each entry has its own try block so one failing decode or conversion drops
                    // only that entry.
                    try {

                        int lat = SdkCore.getOfflineEngine().decodeCoordinate(wifiEntry.latRaw);
                        double latCenterDouble = lat / 1000000.0d;


                        int lng = SdkCore.getOfflineEngine().decodeCoordinate(wifiEntry.lngRaw);
                        double lngCenterDouble = lng / 1000000.0d;

                        com.amap.location.support.bean.location.ResultLocation squareLocation = new com.amap.location.support.bean.location.ResultLocation();
                        squareLocation.f0(latCenterDouble);
                        squareLocation.c0(lngCenterDouble);
                        squareLocation.R(wifiEntry.accuracy);

                        com.amap.location.support.bean.location.ResultLocation transformedLocation = transformLocation(locationContext, squareLocation);
                        if (transformedLocation == null) {
                            continue;
                        } else {
                            double distance = location.u0(transformedLocation);
                            // Same rule as the cell check, using the entry's accuracy as its
                            // tolerance.
                            if (distance > location.c() + wifiEntry.accuracy) {
                                OfflineCache.getInstance().correctWifi(wifiEntry);
                                distances.add(Double.valueOf(distance));
                                wifiEntries.add(wifiEntry);
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            }
            // One report covers all flagged entries, formatted as source, the formatted location,
            // then a bracketed distance,entry pair per entry with a trailing comma.
            if (wifiEntries.size() > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(source);
                sb.append(",");
                sb.append(LocationFormat.format(location));
                sb.append(",");
                for (int i = 0; i < wifiEntries.size(); i++) {
                    sb.append("[");
                    sb.append(distances.get(i));
                    sb.append(",");
                    sb.append(wifiEntries.get(i).toString());
                    sb.append("],");
                }
                DispatchHub.writeBytes(100038, ("wifiCorrect: " + sb.toString()).getBytes());
            }
        }
    }


    public static void cacheCell(CellInfo2 cellInfo2) {
        OfflineCache.getInstance().saveCell(cellInfo2);
    }

    public static void cacheWifi(WifiScanSet wifiScanSet) {
        OfflineCache.getInstance().saveWifi(wifiScanSet);
    }

}
