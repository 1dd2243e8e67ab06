/*
 * Builds a 17-value feature vector from one set of GNSS measurements, a clock and an optional
 * location, and keeps the caller's previousStats array updated so the next call can measure
 * changes. Without Android O or later, a list or a clock, it returns null. Field E values below
 * 2.99E08 and field G values below 999999999.0 are counted into sorted value-to-count maps.
 * FenceHistogram.computeQuantiles then picks quantiles from each map, and a spread about the
 * median is added.
 */
package app.gnss.assist.fence;

import android.os.Build;
import app.plugin.table.DeviceInfo;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.a;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GnssStatistics {
    /**
     * previousStats must hold at least two entries; it is written on every call that passes the
     * first check, but read only when clockState is nonzero.
     */
    public static double[] computeStats(List<a> list, AmapGnssClock amapGnssClock, int clockState, AmapLocation amapLocation, double[] previousStats) {
        double[] currentStats = null;
        if (DeviceInfo.getSdkInt() >= Build.VERSION_CODES.O && list != null && amapGnssClock != null) {
            currentStats = new double[17];
            int clockType = amapGnssClock.v;
            double clockDiff = 0.0;
            double pseudoRangeDiff = 0.0;
            // A zero clockState leaves both differences at 0, so nothing is compared against stale
            // previous values.
            if (clockState != 0) {
                double diffClockType = clockType;
                double prevClockType = previousStats[0];
                clockDiff = Math.abs(diffClockType - prevClockType);
                if (amapLocation != null) {
                    pseudoRangeDiff = Math.abs(amapLocation.d() - previousStats[1]);
                }
            }
            double doubleClockType = clockType;
            // The current values are stored before the empty-list return, so even an epoch with no
            // measurements becomes the baseline for the next call.
            previousStats[0] = doubleClockType;
            if (amapLocation != null) {
                previousStats[1] = amapLocation.d();
            }
            TreeMap<Double, Long> eMap = new TreeMap<>();
            TreeMap<Double, Long> gMap = new TreeMap<>();
            // With no measurements only slots 0, 13 and 14 are set and the rest stay 0; this
            // return also keeps the ratios in slots 15 and 16 from dividing by a zero length.
            if (list.size() == 0) {
                currentStats[0] = doubleClockType;
                currentStats[13] = clockDiff;
                currentStats[14] = pseudoRangeDiff;
                return currentStats;
            }
            int eLength = 0;
            int length = 0;
            int gLength = 0;
            for (a measurement : list) {
                length++;
                double pseudoRange = measurement.E;
                Long aLong;
                // Equal values share one TreeMap key whose count is incremented, so the map stays
                // sorted ascending with duplicates weighted.
                if (pseudoRange < 2.99E08) {
                    eLength++;
                    if (eMap.containsKey(pseudoRange)) {
                        aLong = Long.valueOf(eMap.get(pseudoRange).longValue() + 1);
                    } else {
                        aLong = 1L;
                    }
                    eMap.put(pseudoRange, aLong);
                }
                double pseudoRangeRate = measurement.G;
                if (pseudoRangeRate < 999999999.0) {
                    gLength++;
                    if (gMap.containsKey(pseudoRangeRate)) {
                        aLong = Long.valueOf(gMap.get(pseudoRangeRate).longValue() + 1);
                    } else {
                        aLong = 1L;
                    }
                    gMap.put(pseudoRangeRate, aLong);
                }
            }
            double eFirst = 0.0;
            double eMedian = 0.0;
            double eThird = 0.0;
            double eFourth = 0.0;
            double eFifth = 0.0;
            double eVariance = 0.0;
            if (eLength > 0) {
                // The returned list must hold at least seven entries; only elements 1, 3, 4, 5 and
                // 6 are used, and element 3 serves as the centre for the spread below.
                List<Double> eQuantiles = FenceHistogram.computeQuantiles(eMap, "0.25,0.5,0.75", "e");
                eFirst = eQuantiles.get(1);
                eMedian = eQuantiles.get(3);
                eThird = eQuantiles.get(4);
                eFourth = eQuantiles.get(5);
                eFifth = eQuantiles.get(6);
                Iterator<Map.Entry<Double, Long>> iterator = eMap.entrySet().iterator();
                double sum = 0.0;
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Map.Entry<Double, Long> next = iterator.next();
                    // The spread is the square root of the count-weighted mean squared distance
                    // from eMedian, not from the mean. It is recomputed on each entry, so only the
                    // value after the last entry counts. Example: values 1 and 3, each once,
                    // median 2: sum 2, eLength 2, result 1.
                    sum = (Math.pow(next.getKey() - eMedian, 2.0) * next.getValue()) + sum;
                    eVariance = Math.sqrt(sum / eLength);
                }
            }
            double gFirst = 0.0;
            double gMedian = 0.0;
            double gThird = 0.0;
            double gFourth = 0.0;
            double gFifth = 0.0;
            double gVariance = 0.0;
            if (gLength > 0) {
                // The same "e" label is passed for the G map as for the E map.
                List<Double> gQuantiles = FenceHistogram.computeQuantiles(gMap, "0.25,0.5,0.75", "e");
                gFirst = gQuantiles.get(1);
                gMedian = gQuantiles.get(3);
                gThird = gQuantiles.get(4);
                gFourth = gQuantiles.get(5);
                gFifth = gQuantiles.get(6);
                Iterator<Map.Entry<Double, Long>> iterator2 = gMap.entrySet().iterator();
                double sum2 = 0.0;
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    Map.Entry<Double, Long> next2 = iterator2.next();
                    sum2 = (Math.pow(next2.getKey() - gMedian, 2.0) * next2.getValue()) + sum2;
                    gVariance = Math.sqrt(sum2 / gLength);
                }
            }
            // Slot layout: 0 clock value, 1 to 6 E statistics, 7 to 12 G statistics, 13 and 14 the
            // differences from the previous call, 15 and 16 the kept fractions.
            currentStats[0] = doubleClockType;
            currentStats[1] = eFirst;
            currentStats[2] = eMedian;
            currentStats[3] = eVariance;
            currentStats[4] = eThird;
            currentStats[5] = eFourth;
            currentStats[6] = eFifth;
            currentStats[7] = gFirst;
            currentStats[8] = gMedian;
            currentStats[9] = gVariance;
            currentStats[10] = gThird;
            currentStats[11] = gFourth;
            currentStats[12] = gFifth;
            currentStats[13] = clockDiff;
            currentStats[14] = pseudoRangeDiff;
            double doubleEdgeIndex = eLength;
            double doubleTotalLength = length;
            // length is at least 1 here because the empty case returned earlier; e.g. 8 of 10 E
            // values kept gives 0.8.
            currentStats[15] = (doubleEdgeIndex * 1.0) / doubleTotalLength;
            double doubleGapIndex = gLength;
            currentStats[16] = (doubleGapIndex * 1.0) / doubleTotalLength;
        }
        return currentStats;
    }
}
