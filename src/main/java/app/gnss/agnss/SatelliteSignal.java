/*
 * Maps one measurement's constellation, carrier frequency, carrier type and svid to a code made of
 * a constellation letter and svid, a short signal name, a carrier frequency, and a receive time
 * folded into that system's week or day. The constructor does all the work through resolveSignal,
 * which sets code and timeNanos and then hands off to a per-constellation resolver; the getters
 * only read the results. The string "null" marks an unusable signal, and code can then stay null.
 * A frequency under 1 MHz counts as missing, and resolvers fill in a default.
 */
package app.gnss.agnss;

import android.location.GnssStatus;

import java.util.concurrent.TimeUnit;

public class SatelliteSignal {

    private static final long DAY_NANOS = TimeUnit.DAYS.toNanos(1);
    private static final long WEEK_NANOS = TimeUnit.DAYS.toNanos(7);

    /**
     * Indexed by GLONASS svid minus one for svids 1 to 24; each channel number times 0.5625 MHz is
     * added to 1602 MHz.
     */
    private static final int[] CHIP_OFFSETS = {1, -4, 5, 6, 1, -4, 5, 6, -2, -7, 0,
            -1, -2, -7, 0, -1, 4, -3, 3, 2, 4, -3, 3, 2};

    /**
     * Stays "null" unless a resolver recognizes the signal; GnssConverter tests for this exact
     * string.
     */
    private String signalName = "null";
    private String code;
    private float frequency = 0;
    private long timeNanos = 0;

    public SatelliteSignal(int constellationType, float carrierFrequencyHz, String carrierType
            , int svid, long receivedTimeNanos) {
        signalName = resolveSignal(constellationType, carrierFrequencyHz, carrierType, svid, receivedTimeNanos);
        // Runs after resolveSignal, so any input of at least 1 MHz replaces what a resolver set,
        // including the computed GLONASS channel frequency. Below that, the resolver's value or 0
        // remains.
        if ((Math.abs(carrierFrequencyHz - 0) >= 1e6))
            this.frequency = carrierFrequencyHz;
    }

    public String getSignalName() {
        return signalName;
    }

    public float getFrequency() {
        return frequency;
    }

    public String getCode() {
        return code;
    }

    public long getTimeNanos() {
        return timeNanos;
    }

    public String resolveSignal(int constellationType, float carrierFrequencyHz, String carrierType
            , int svid, long receivedTimeNanos) {

        // A zero or negative svid is rejected before the switch, leaving code null and timeNanos
        // 0.
        if (svid <= 0) {
            return "null";
        }

        switch (constellationType) {
            case GnssStatus.CONSTELLATION_BEIDOU:
                code = "C" + svid;
                // BeiDou takes 14 s off the receive time, then folds the result into zero up to
                // one week.
                timeNanos = floorMod(receivedTimeNanos
                        - TimeUnit.SECONDS.toNanos(14), WEEK_NANOS);
                return resolveBeidouSignal(carrierFrequencyHz, carrierType, svid);

            case GnssStatus.CONSTELLATION_GLONASS:
                code = "R" + svid;
                // GLONASS folds into one day and then adds 10782 s, so the result can exceed a
                // day; it is not folded again.
                timeNanos = floorMod(receivedTimeNanos, DAY_NANOS)
                        + TimeUnit.SECONDS.toNanos(10782);
                return resolveGlonassSignal(carrierFrequencyHz, carrierType, svid);

            case GnssStatus.CONSTELLATION_QZSS:
                // QZSS svid 193 and above is renumbered from 1; for example, 195 becomes J3.
                if (svid >= 193) {
                    svid -= 192;
                }
                code = "J" + svid;
                timeNanos = floorMod(receivedTimeNanos, WEEK_NANOS);
                return resolveQzssSignal(carrierFrequencyHz, carrierType, svid);

            case GnssStatus.CONSTELLATION_IRNSS:
                code = "I" + svid;
                timeNanos = floorMod(receivedTimeNanos, WEEK_NANOS);
                return resolveIrnssSignal(carrierFrequencyHz, carrierType, svid);

            case GnssStatus.CONSTELLATION_GALILEO:
                code = "E" + svid;
                timeNanos = floorMod(receivedTimeNanos, WEEK_NANOS);
                return resolveGalileoSignal(carrierFrequencyHz, carrierType, svid);

            case GnssStatus.CONSTELLATION_SBAS:
                // SBAS svid 120 and above loses 100; for example, 133 becomes S33.
                if (svid >= 120) {
                    svid -= 100;
                }
                code = "S" + svid;
                timeNanos = floorMod(receivedTimeNanos, WEEK_NANOS);
                return resolveSbasSignal(carrierFrequencyHz, carrierType, svid);

            case GnssStatus.CONSTELLATION_GPS:
                code = "G" + svid;
                timeNanos = floorMod(receivedTimeNanos, WEEK_NANOS);
                return resolveGpsSignal(carrierFrequencyHz, carrierType, svid);

            // Any other constellation gives "null" with code left unset.
            default:
                return "null";
        }
    }

    public String resolveBeidouSignal(float carrierFrequencyHz, String carrierType, int svid) {
        // Each band matches within 1 MHz. A missing frequency defaults to 1561.098 MHz and "2I";
        // any other frequency gives "null".
        if (Math.abs(carrierFrequencyHz - (float) (1561.098 * 1e6)) < 1e6) {
            return "2I";
        } else if (Math.abs(carrierFrequencyHz - (float) (1176.450 * 1e6)) < 1e6) {
            return "5D";
        } else if (Math.abs(carrierFrequencyHz - (float) (1575.420 * 1e6)) < 1e6) {
            return "1D";
        } else if (Math.abs(carrierFrequencyHz - 0) < 1e6) {
            this.frequency = (float) (1561.098 * 1e6);
            return "2I";
        } else {
            return "null";
        }
    }

    public String resolveGlonassSignal(float carrierFrequencyHz, String carrierType, int svid) {
        int mFreq;
        // Truncation to whole MHz accepts 1598.0 up to 1605.999 MHz; channel -7 at 1598.0625 MHz
        // gives 1598.
        mFreq = (int) (carrierFrequencyHz / 1e6);
        if (1598 <= mFreq && mFreq <= 1605) {
            if (svid <= 24) {
                // For example, svid 2 has offset -4, giving 1602 - 2.25 = 1599.75 MHz; svids above
                // 24 get 0.
                frequency = (float) (1602e6 + CHIP_OFFSETS[svid - 1] * 0.5625e6);
            } else {
                this.frequency = 0;
            }
            return "1C";
        } else if (Math.abs(carrierFrequencyHz - 0) < 1e6) {
            this.frequency = svid <= 24 ? (float) (1602e6 + CHIP_OFFSETS[svid - 1] * 0.5625e6) : 0;
            return "1C";
        } else {
            return "null";
        }
    }

    public String resolveGpsSignal(float carrierFrequencyHz, String carrierType, int svid) {
        // On 1176.45 MHz only carrier type "Q" gives "5Q"; any other type, including null, gives
        // "5I". A missing frequency defaults to 1575.42 MHz.
        if (Math.abs(carrierFrequencyHz - (float) (1575.420 * 1e6)) < 1e6) {
            return "1C";
        } else if (Math.abs(carrierFrequencyHz - (float) (1176.450 * 1e6)) < 1e6) {
            if ("Q".equals(carrierType)) {
                return "5Q";
            } else {
                return "5I";
            }
        } else if (Math.abs(carrierFrequencyHz - 0) < 1e6) {
            this.frequency = (float) (1575.420 * 1e6);
            return "1C";
        } else {
            return "null";
        }
    }

    public String resolveGalileoSignal(float carrierFrequencyHz, String carrierType, int svid) {
        // 1575.42 MHz splits on type "A", 1176.45 MHz splits on "Q", and 1207.14 MHz gives "7X"; a
        // missing frequency defaults to 1575.42 MHz.
        if (Math.abs(carrierFrequencyHz - (float) (1575.420 * 1e6)) < 1e6) {
            if ("A".equals(carrierType)) {
                return "1A";
            } else {
                return "1C";
            }
        } else if (Math.abs(carrierFrequencyHz - (float) (1176.450 * 1e6)) < 1e6) {
            if ("Q".equals(carrierType)) {
                return "5Q";
            } else {
                return "5I";
            }
        } else if (Math.abs(carrierFrequencyHz - (float) (1207.140 * 1e6)) < 1e6) {
            return "7X";
        } else if (Math.abs(carrierFrequencyHz - 0) < 1e6) {
            this.frequency = (float) (1575.420 * 1e6);
            return "1C";
        } else {
            return "null";
        }
    }

    public String resolveIrnssSignal(float carrierFrequencyHz, String carrierType, int svid) {
        // Only 1176.45 MHz is recognized, and a missing frequency defaults to it.
        if (Math.abs(carrierFrequencyHz - (float) (1176.450 * 1e6)) < 1e6) {
            return "5C";
        } else if (Math.abs(carrierFrequencyHz - 0) < 1e6) {
            this.frequency = (float) (1176.450 * 1e6);
            return "5C";
        } else {
            return "null";
        }
    }

    public String resolveQzssSignal(float carrierFrequencyHz, String carrierType, int svid) {
        // Same matching and default as resolveGpsSignal.
        if (Math.abs(carrierFrequencyHz - (float) (1575.420 * 1e6)) < 1e6) {
            return "1C";
        } else if (Math.abs(carrierFrequencyHz - (float) (1176.450 * 1e6)) < 1e6) {
            if ("Q".equals(carrierType)) {
                return "5Q";
            } else {
                return "5I";
            }
        } else if (Math.abs(carrierFrequencyHz - 0) < 1e6) {
            this.frequency = (float) (1575.420 * 1e6);
            return "1C";
        } else {
            return "null";
        }
    }

    public String resolveSbasSignal(float carrierFrequencyHz, String carrierType, int svid) {
        // Only 1575.42 MHz is recognized; any other frequency from 1 MHz upward gives "null".
        if (Math.abs(carrierFrequencyHz - (float) (1575.420 * 1e6)) < 1e6) {
            return "1C";
        } else if (Math.abs(carrierFrequencyHz - 0) < 1e6) {
            this.frequency = (float) (1575.420 * 1e6);
            return "1C";
        } else {
            return "null";
        }
    }

    /**
     * Rounds toward negative infinity: when the signs differ and the division is inexact, the
     * truncated quotient is lowered by one; -7 / 2 truncates to -3 and becomes -4.
     */
    public static long floorDiv(long x, long y) {
        long r = x / y;
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }

    /**
     * The result takes the sign of y, so with the positive periods used here it falls in zero up
     * to y; -7 mod 2 is -7 - (-4 * 2) = 1.
     */
    public static long floorMod(long x, long y) {
        return x - floorDiv(x, y) * y;
    }


}
