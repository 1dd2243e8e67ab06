/*
 * Builds an observation record from a batch of raw GNSS measurements and a receiver clock: one
 * receive time corrected by the clock bias, plus one converted entry per usable satellite signal.
 * Static fields hold a clock anchor captured on the first qualifying call, and later calls with
 * isRelative set reuse it until reset clears it. Each measurement goes through SatelliteSignal to
 * get its code, signal name and folded time, and its travel time is then turned into meters. A
 * consensus pass flags entries far from the largest cluster, and a check against dfrValue can
 * reject the whole batch.
 */
package app.gnss.agnss;

import android.location.GnssStatus;
import android.os.Build;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.a;
import com.amap.location.support.security.gnssrtk.GnssObservation;
import com.amap.location.support.security.gnssrtk.c_2;

import f.c.c.o.dispatch.DispatchHub;
import app.plugin.table.DeviceInfo;
import util.log.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GnssConverter {
    /**
     * Periods used by toMeasurement to bound travel time: one millisecond for quality 1, half a
     * day for GLONASS and half a week otherwise.
     */
    private static final long ONE_MILLI_NANOS = TimeUnit.MILLISECONDS.toNanos(1);
    private static final long ONE_DAY_NANOS = TimeUnit.DAYS.toNanos(1);
    private static final long ONE_WEEK_NANOS = TimeUnit.DAYS.toNanos(7);

    private static final int[] CODE_OFFSETS = {1, -4, 5, 6, 1, -4, 5, 6, -2, -7, 0, -1, -2, -7, 0, -1, 4, -3,
            3, 2, 4, -3, 3, 2};

    /**
     * Clock anchor taken on the first call that has both clock flags set; -1 marks it unset, and
     * reset restores these values.
     */
    private static long lastClockNanos = -1;
    private static double lastClockBias = -1.0;
    private static long clockDrift = 0;
    private static boolean initialized = false;
    /**
     * Reference value for hasOutliers; while it is null the outlier check is skipped and every
     * built observation is returned.
     */
    public static Double dfrValue = null;


    /**
     * 3657 days in seconds; millisToGpsNanos subtracts it and buildTimeStamp adds it back.
     */
    public static final long gpsEpochOffsetSeconds =
            TimeUnit.DAYS.toSeconds(3657);
    public static final long gpsEpochOffsetNanos =
            TimeUnit.SECONDS.toNanos(gpsEpochOffsetSeconds);

    /**
     * Converts millis to nanoseconds, adds 18 s and subtracts gpsEpochOffsetNanos; for example,
     * 1000 ms gives 1e9 + 18e9 ns minus the offset.
     */
    private static long millisToGpsNanos(long millis) {
        return TimeUnit.MILLISECONDS.toNanos(millis) +
                TimeUnit.SECONDS.toNanos(18) - GnssConverter.gpsEpochOffsetNanos;
    }


    /**
     * The bias is truncated toward zero to whole nanoseconds, and callers pass the dropped
     * fraction to buildTimeStamp separately; for example, 5000 - 1000 - 2.7 gives 3998, leaving
     * 0.7.
     */
    private static long biasAdjustedTime(long receivedGpsNanos, long mLastClockNanos,
                                         double mLastClockBias) {
        return receivedGpsNanos - mLastClockNanos - new Double(mLastClockBias).longValue();
    }


    public static GnssObservation buildObservation(List<a> amapmeasurements, AmapGnssClock amapClock, long rawTimeMillis, boolean isRelative) {
        // Returns null below Android O or when either input is null; the log line is written only
        // at debug level 8.
        if (DeviceInfo.getSdkInt() < Build.VERSION_CODES.O
                || amapmeasurements == null
                || amapClock == null) {
            if (DeviceInfo.getDebugLevel() == 8){
                LogUtil.debug("gnssconvert","measurements is null:"+(amapmeasurements == null)+", clok is null:"+(amapClock == null));
            }
            return null;
        }
        GnssObservation map = new GnssObservation();
        long j = 0;
        double d = 0.0D;
        HashMap<String, c_2> hashMap = new HashMap<>();
        // Three cases: relative mode with an anchor already set reuses it; a clock without both
        // flags falls back to rawTimeMillis with a zero fraction; otherwise the anchor is captured
        // from this clock and used at once.
        if (!(!initialized || !isRelative)) {
            j = biasAdjustedTime(amapClock.x, GnssConverter.lastClockNanos, GnssConverter.lastClockBias);
            // d keeps only the fractional part of the bias that biasAdjustedTime dropped.
            d = GnssConverter.lastClockBias - new Double(GnssConverter.lastClockBias).longValue();
            if (amapClock.g()) {
                GnssConverter.clockDrift = amapClock.u - GnssConverter.lastClockNanos;
            }
        } else if (!amapClock.g() || !amapClock.a()) {
            j = millisToGpsNanos(rawTimeMillis);
        } else {
            GnssConverter.initialized = true;
            GnssConverter.lastClockNanos = amapClock.u;
            GnssConverter.lastClockBias = amapClock.o;
            GnssConverter.clockDrift = 0;
            j = biasAdjustedTime(amapClock.x, GnssConverter.lastClockNanos, GnssConverter.lastClockBias);
            d = GnssConverter.lastClockBias - new Double(GnssConverter.lastClockBias).longValue();
        }

        // One timestamp is built before the loop, and every measurement is converted against the
        // same j.
        com.amap.location.support.security.gnssrtk.a buildTimeStamp = buildTimeStamp(j, d);
        for (a amapclass : amapmeasurements) {
            c_2 measurement = toMeasurement(amapclass, j);
            if (measurement != null) {
                // The key joins fields a and b with an underscore, so a later entry with the same
                // key replaces the earlier one.
                hashMap.put(measurement.a + "_" + measurement.b, measurement);
            }
        }

        // pick the measurement with the most others within half a light-second of its pseudorange
        double d2 = 0.0d;
        String str2 = "";
        int key2 = 0;
        // Entries with l equal to 1 are neither candidates nor counted. A candidate needs at least
        // one neighbor to win, and a tie keeps whichever came first in HashMap order.
        for (Map.Entry<String, c_2> entry : hashMap.entrySet()) {
            if (entry.getValue().l != 1) {
                String key = entry.getKey();
                double d4 = entry.getValue().c;
                int value2 = 0;
                for (Map.Entry<String, c_2> entry2 : hashMap.entrySet()) {
                    // 149896229 is half of 299792458 and both bounds are strict, so a neighbor
                    // exactly that far away is not counted.
                    if (entry2.getValue().l != 1 && !entry2.getKey().equals(key) && (d4 - 149896229.0d < entry2.getValue().c && entry2.getValue().c < 149896229.0d + d4)) {
                        value2++;
                    }
                }
                if (value2 > key2) {
                    key2 = value2;
                    str2 = key;
                    d2 = d4;
                }
            }
        }

        Iterator<Map.Entry<String, c_2>> it = hashMap.entrySet().iterator();
        // When no candidate had a neighbor, every entry is kept unchanged.
        if (key2 == 0) {
            while (it.hasNext()) {
                map.c.add(it.next().getValue());
            }
        } else {
            while (it.hasNext()) {
                Map.Entry<String, c_2> next = it.next();
                // The winner, entries already flagged with l = 1, and entries inside the winner's
                // window are kept as they are.
                if (next.getKey().equals(str2) || next.getValue().l == 1 || (d2 - 149896229.0d < next.getValue().c && next.getValue().c < 149896229.0d + d2)) {
                    map.c.add(next.getValue());
                } else {
                    c_2 value3 = next.getValue();
                    // Every other entry is flagged and its c reduced modulo 299792.458, the
                    // distance light covers in a millisecond; for example, 450000 becomes
                    // 150207.542.
                    value3.l = 1;
                    value3.c %= 299792.458d;
                    map.c.add(value3);
                }
            }
        }

        // a is the number of entries added, which hasOutliers uses as its loop bound.
        map.a = map.c.size();
        map.b = buildTimeStamp;
        if (dfrValue == null || !hasOutliers(map)) {
            return map;
        }
        // A rejected batch clears this dispatch channel and returns null instead of the
        // observation.
        DispatchHub.clearChannel(100711);
        if (DeviceInfo.getDebugLevel() == 8){
            LogUtil.debug("gnssconvert","mDfr:"+dfrValue);
        }
        return null;
    }

    public static com.amap.location.support.security.gnssrtk.a buildTimeStamp(long receivedGpsNanos, double totalBiasNanos) {
        com.amap.location.support.security.gnssrtk.a aVar = new com.amap.location.support.security.gnssrtk.a();
        // Splits the time into whole seconds plus a fractional part. Example: 5,250,000,000 ns
        // gives dks = 5, and the fraction is 0.25 s minus bias*1e-9.
        long dks = TimeUnit.NANOSECONDS.toSeconds(receivedGpsNanos);
        // Adds back gpsEpochOffsetSeconds, the inverse of the shift that millisToGpsNanos
        // subtracts.
        aVar.a = dks + gpsEpochOffsetSeconds;
        // b can be negative when the bias fraction exceeds the sub-second remainder; a negative
        // input also leaves a negative remainder, because toSeconds truncates toward zero.
        aVar.b = (receivedGpsNanos - TimeUnit.SECONDS.toNanos(dks)) * 1.0E-9 - totalBiasNanos * 1.0E-9;
        return aVar;
    }






    private static c_2 toMeasurement(a amapMeasurement, long biasAdjustedTime) {
        if (amapMeasurement.I == 0) {
            return null;
        }

        int mSignalQualityG;
        if ((amapMeasurement.I & 8) > 0 || (amapMeasurement.I & 128) > 0) {
            mSignalQualityG = 0;
        } else {
            mSignalQualityG = 1;
        }
        // v is used only when c() is true, otherwise 0, and SatelliteSignal receives it as its
        // carrier frequency; 0 makes it choose a per-constellation default.
        float msPseudorangeRateForGlo = amapMeasurement.c() ? amapMeasurement.v: 0.0F;
        SatelliteSignal satSignal = new SatelliteSignal(amapMeasurement.B, msPseudorangeRateForGlo, amapMeasurement.A, amapMeasurement.J, biasAdjustedTime);
        String satTowCode = satSignal.getSignalName();
        if ("null".equals(satTowCode)) {
            return null;
        }
        float satFreq = satSignal.getFrequency();
        String satCode = satSignal.getCode();
        long satGpsTimeUtc = satSignal.getTimeNanos() + new Double(amapMeasurement.K).longValue();
        long satPseudoRangeNanos = satGpsTimeUtc - amapMeasurement.F;
        if (mSignalQualityG == 1) {
            // Division truncates toward zero, so the sign is kept; for example, 2.3 ms leaves 0.3
            // ms and -2.3 ms leaves -0.3 ms.
            satPseudoRangeNanos -= (satPseudoRangeNanos / ONE_MILLI_NANOS) * ONE_MILLI_NANOS;
        } else if (amapMeasurement.B == GnssStatus.CONSTELLATION_GLONASS) {
            // For the other qualities the difference is moved once by a full period into about
            // plus or minus half a day (GLONASS) or half a week (others), absorbing a rollover
            // between the two times.
            if (satPseudoRangeNanos > ONE_DAY_NANOS / 2) {
                satPseudoRangeNanos -= ONE_DAY_NANOS;
            } else if (satPseudoRangeNanos < -ONE_DAY_NANOS / 2) {
                satPseudoRangeNanos += ONE_DAY_NANOS;
            }
        } else {
            if (satPseudoRangeNanos > ONE_WEEK_NANOS / 2) {
                satPseudoRangeNanos -= ONE_WEEK_NANOS;
            } else if (satPseudoRangeNanos < -ONE_WEEK_NANOS / 2) {
                satPseudoRangeNanos += ONE_WEEK_NANOS;
            }
        }
        // 0.299792458 is light's speed in meters per nanosecond, so 1e6 ns gives about 299792.458
        // m.
        double mSatPseudoRangeMeters = satPseudoRangeNanos * 0.29979245800000004;
        if (mSignalQualityG == 1) {
            mSatPseudoRangeMeters = mSatPseudoRangeMeters % 299792.458;
        }
        double mSatCarrierFrequency = amapMeasurement.D;
        double satPrr = amapMeasurement.r;
        double mSatPseudoRangeRateMetersPerSecond=0.0;
        // The rate is -D divided by the wavelength 299792458 / satFreq. When SatelliteSignal left
        // the frequency at 0, for example for GLONASS svid above 24, the rate stays 0.
        if (satFreq != 0) {
            mSatPseudoRangeRateMetersPerSecond = -(mSatCarrierFrequency/(299792458.0/satFreq));
        }
        double mSatIod = amapMeasurement.z;
        int satSvId = amapMeasurement.s;

        c_2 m = new c_2(satCode,satTowCode, mSatPseudoRangeMeters, mSatIod,
                mSatPseudoRangeRateMetersPerSecond,mSatCarrierFrequency, satPrr, satFreq,
                satSvId, amapMeasurement.E, amapMeasurement.G);

        // l is set after construction because the consensus pass in buildObservation reads and
        // rewrites it.
        m.l = mSignalQualityG;
        m.m = 0;

        return m;
    }

    /**
     * 重置
     */
    public static void reset() {
        // With the anchor unset and dfrValue cleared, the next call captures the clock again and
        // skips the outlier check.
        initialized = false;
        lastClockNanos = -1;
        lastClockBias = -1.0;
        clockDrift = 0;
        dfrValue = null;
    }

    /**
     * Counts entries whose f is more than 1000 from dfrValue. The batch is rejected only when more
     * than 2 differ, there are more than 3 entries, and fewer than 4 agree: 6 entries with 3 off
     * gives true, and with 2 off gives false.
     */
    private static boolean hasOutliers(GnssObservation gnssObservation) {
        int result = 0;
        int b = 0;
        for (int i = 0; i< gnssObservation.a; i++) {
            if(Math.abs(gnssObservation.c.get(i).f - dfrValue) > 1000){
                result += 1;
            }
            b += 1;
        }
        if (result > 2 && b > 3 && (b - result) < 4){
            return true;
        }
        return false;
    }
}
