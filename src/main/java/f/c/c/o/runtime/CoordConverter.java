/*
 * Converts a latitude/longitude pair in degrees using a region-limited offset model that also
 * varies with time and noise. The public methods check ranges and out-arrays, then call the shared
 * Transformer. The Transformer scales degrees to fixed point, rejects points outside a box and
 * sums offsets in meters. It then turns those offsets into degree deltas. convertToGcj returns
 * that forward result, convertToWgs reflects it around the input, and toGcj wraps convertToGcj.
 */
package f.c.c.o.runtime;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Calendar;

public class CoordConverter {
    /**
     * One instance serves every call, and each forward conversion advances its noise state. The
     * same input can therefore give slightly different output from one call to the next.
     */
    private static final Transformer transformer = new Transformer();

    /**
     * Arguments come latitude first, while transformDegrees takes longitude first, hence the
     * swapped order below. The result only approximates the inverse of one forward step.
     */
    public static final boolean convertToWgs(double lat, double lng, double[] latResult, double[] lngResult) {
        if (!isValidCoord(lng, lat)) {
            return false;
        }
        if (latResult == null || lngResult == null || latResult.length < 1 || lngResult.length < 1) {
            return false;
        }
        try {
            transformer.transformDegrees(lng, lat, lngResult, latResult);
            // A point outside the region comes back as 2147483647 in fixed point, which is about
            // 582.5 degrees after scaling, so this check rejects it.
            if (!isValidCoord(lngResult[0], latResult[0])) {
                return false;
            }
            // This reflects the forward shift: for lat 35.0 and a forward result of 34.9991,
            // latResult becomes 35.0009.
            latResult[0] = lat + lat - latResult[0];
            lngResult[0] = lng + lng - lngResult[0];
            return true;
        } catch (Exception e) {
            // When false comes after the transform, the out-arrays already hold values that must
            // not be used.
            return false;
        }
    }

    /**
     * The bounds are strict, so longitude of exactly ±180 or latitude of exactly ±90 is rejected.
     */
    private static final boolean isValidCoord(double lng, double lat) {
        return lng < 180.0d && lng > -180.0d && lat > -90.0d && lat < 90.0d;
    }

    public static final boolean convertToGcj(double lat, double lng, double[] latResult, double[] lngResult) {
        if (!isValidCoord(lng, lat)) {
            return false;
        }
        if (latResult == null || lngResult == null || latResult.length < 1 || lngResult.length < 1) {
            return false;
        }
        try {
            transformer.transformDegrees(lng, lat, lngResult, latResult);
            return isValidCoord(lngResult[0], latResult[0]);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * WGS-84 to GCJ-02 with the argument and result order longitude, latitude; the input comes
     * back unchanged when it cannot be converted.
     */
    public static double[] toGcj(double lng, double lat) {
        double[] latResult = new double[1];
        double[] lngResult = new double[1];
        if (convertToGcj(lat, lng, latResult, lngResult)) {
            return new double[]{lngResult[0], latResult[0]};
        }
        return new double[]{lng, lat};
    }

    // Coordinates are handled in fixed point: degrees * 3686400.
    static class Transformer {
        // Days before each month (1 to 12) at index month * 4.
        static char leap[] = {0, 0, 0, 0, 0, 0, 0, 0, 31, 0, 0, 0, 60, 0, 0, 0, 91, 0, 0, 0, 121, 0, 0, 0, 152, 0, 0, 0, 182, 0, 0, 0, 213, 0, 0, 0, 244, 0, 0, 0, 274, 0, 0, 0, 305, 0, 0, 0, 335, 0, 0, 0};
        /**
         * The two tables differ by one from March on, which accounts for February 29. Only every
         * fourth entry is read, and a month above 12 indexes past the end.
         */
        static char common[] = {0, 0, 0, 0, 0, 0, 0, 0, 31, 0, 0, 0, 59, 0, 0, 0, 90, 0, 0, 0, 120, 0, 0, 0, 151, 0, 0, 0, 181, 0, 0, 0, 212, 0, 0, 0, 243, 0, 0, 0, 273, 0, 0, 0, 304, 0, 0, 0, 334, 0, 0, 0};
        private int cachedMillis;
        private int cachedWeek;
        private int gpsEpochDay;
        private int initialTime;
        private int lastTime;
        private double noiseState;
        private double initialX;
        private double lastX;
        private double initialY;
        private double lastY;
        private double noiseFactor;

        /**
         * initialize runs a mode-0 transform, which calls initState, so the noise state is seeded
         * before any conversion.
         */
        public Transformer() {
            reset();
            initialize();
        }

        /**
         * The result is 365 days per prior year plus Gregorian leap days, then the days before the
         * month plus day - 1. For example, month 3, day 1 adds 60 in a leap year and 59 otherwise.
         */
        private int dayNumber(int year, int month, int day) {
            int monthOffset;
            if ((year & 3) == 0 && (year % 100 != 0 || year % 400 == 0)) {
                monthOffset = leap[month * 4];
            } else {
                monthOffset = common[month * 4];
            }
            int previousYear = year - 1;
            return previousYear / 400 + (previousYear / 4) + (previousYear * 365) + (monthOffset + day + -1) - (previousYear / 100);
        }

        /**
         * Reads the Calendar when no week is cached. weekOut gets the day difference from
         * gpsEpochDay divided by 7, and the return value is whole days since 1970 UTC. The int
         * cast holds only while epoch seconds stay below 2^31.
         */
        private int getGpsTime(int[] weekOut, int[] msOut) {
            int result = getCachedTime(weekOut, msOut);
            if (result == 0) {
                Calendar cal = Calendar.getInstance();
                int seconds = (int) (cal.getTimeInMillis() / 1000L);
                int days = dayNumber(cal.get(1), cal.get(2) + 1, cal.get(3)) - this.gpsEpochDay;
                weekOut[0] = days / 7;
                result = seconds / 86400;
                msOut[0] = (seconds % 86400 + days * 86400 % 7) * 1000;
            }
            return result;
        }

        /**
         * Returns 0 on success. A height above 5000 or a point outside the box gives 0.0 outputs
         * and a nonzero code.
         */
        private int transform(int mode, long rawX, long rawY, int height, int week, int time, double[] xOut, double[] yOut) {
            double xValue = rawX;
            double lng = xValue / 3686400.0d;
            double yValue = rawY;
            double lat = yValue / 3686400.0d;
            int result;
            if (height <= 5000 && lng >= 72.004d && lng <= 137.8347d && lat >= 0.8293d && lat <= 55.8271d) {
                if (mode != 0) {
                    this.lastTime = time;
                    double dLat = lat - 35.0d;
                    double dLng = lng - 105.0d;
                    double lngOffset = lngOffsetTerm(dLng, dLat);
                    double latOffset = latOffsetTerm(dLng, dLat);
                    // The offsets are sums in meters: at (105, 35) the terms give 300 and -100,
                    // and each side then adds 0.05 for height 50, the sine of time read as
                    // degrees, and its own nextNoise value.
                    double heightKm = height * 0.001d;
                    double timeRad = time * 0.0174532925199433d;
                    double lngSum = sinApprox(timeRad) + (lngOffset + heightKm);
                    double lngMeters = nextNoise() + lngSum;
                    double latSum = sinApprox(timeRad) + latOffset + heightKm;
                    double latMeters = nextNoise() + latSum;
                    xOut[0] = (metersToLngDelta(lat, lngMeters) + lng) * 3686400.0d;
                    yOut[0] = (metersToLatDelta(lat, latMeters) + lat) * 3686400.0d;
                } else {
                    // Mode 0 records the time and coordinates as the starting state and leaves the
                    // point unchanged.
                    initState(time, rawX, rawY);
                    xOut[0] = xValue;
                    yOut[0] = yValue;
                }
                result = 0;
            } else {
                xOut[0] = 0.0d;
                yOut[0] = 0.0d;
                result = 38399;
            }
            return result;
        }

        /**
         * Seeds noiseState from time, or uses a fixed seed when time is 0.
         */
        private long initState(int time, long x, long y) {
            this.initialTime = time;
            this.lastTime = time;
            double timeValue = time;
            this.noiseState = timeValue - timeValue * 0.357d / 0.357d;
            if (time == 0) {
                this.noiseState = 4.5990759394707507E18;
            }
            double xValue = this.initialX = x;
            double yValue = this.initialY = y;
            this.lastX = xValue;
            this.lastY = yValue;
            this.noiseFactor = 4.613937818241073E18;
            return y;
        }

        // Day number of the GPS epoch, 1980-01-06.
        private int initGpsEpoch() {
            return this.gpsEpochDay = dayNumber(1980, 1, 6);
        }

        /**
         * Runs one mode-0 transform at a fixed point inside the region; its only lasting effect is
         * the state that initState sets.
         */
        private int initialize() {
            double[] xOut = new double[1];
            double[] yOut = new double[1];
            int[] weekOut = new int[1];
            int[] msOut = new int[1];
            getGpsTime(weekOut, msOut);
            return transform(0, 429096960L, 147087360L, 50, weekOut[0], msOut[0], xOut, yOut);
        }

        // Advances the noise state and returns it, kept within [0, 1).
        private double nextNoise() {
            // Starting from state 0, value is 453806245, its even part is 453806244, and the
            // result is 0.5; the next call gives 0.75. The int cast yields an even part only while
            // value * 0.5 fits in an int.
            double value = this.noiseState * 3.14159269E08 + 4.53806245E08;
            double evenPart = (int) (value * 0.5d) * 2;
            return this.noiseState = (value - evenPart) * 0.5d;
        }

        // Sine by range reduction and a Taylor series.
        private double sinApprox(double angle) {
            // Strips the sign and reduces the angle modulo 2π. A remainder above π loses π and
            // flips the sign, because sin(r) = -sin(r - π). For example, 3π/2 becomes -sin(π/2),
            // which is about -1.
            int negate = 0;
            int negative;
            if (angle < 0.0d) {
                angle = -angle;
                negative = 1;
            } else {
                negative = 0;
            }
            double turns = (int) (angle / 6.28318530717959d);
            double reduced = angle - turns * 6.28318530717959d;
            if (!(reduced <= Math.PI)) {
                reduced -= Math.PI;
                if (negative != 1) {
                    if (negative == 0) {
                        negate = 1;
                    } else {
                        negate = negative;
                    }
                }
            } else {
                negate = negative;
            }
            double x2 = reduced * reduced;
            double x3 = x2 * reduced;
            double x5 = x3 * x2;
            double x7 = x5 * x2;
            double x9 = x7 * x2;
            // Uses Taylor terms up to x^11; near π the first omitted term is about 5e-4.
            double result = 2.75573192239859e-06 * x9 + x5 * 0.00833333333333333 + reduced - x3 * 0.166666666666667
                    - x7 * 0.000198412698412698 - x9 * x2 * 2.50521083854417e-08;
            return negate == 1 ? -result : result;
        }

        /**
         * Computes the same polynomial as CoordTransform's latitude term, but uses 0.6667 for 2/3
         * and sinApprox for Math.sin.
         */
        public double latOffsetTerm(double dLng, double dLat) {
            double base = dLng + dLng + -100.0d + 3.0d * dLat + dLat * 0.2d * dLat + 0.1d * dLng * dLat;
            double xx = dLng * dLng;
            double sqrtXx = Math.sqrt(xx);
            if (sqrtXx != xx) {
                sqrtXx = Math.sqrt(xx);
            }
            double sqrtX = Math.sqrt(sqrtXx);
            // Each branch here yields √|dLng|, so this term adds 0.2·√|dLng|.
            double term = base + (sqrtX != xx ? Math.sqrt(sqrtXx) : sqrtX) * 0.2d;
            double sin6 = sinApprox(18.84955592153876d * dLng) * 20.0d;
            double term2 = (sinApprox(dLng * 6.283185307179588d) * 20.0d + sin6) * 0.6667d + term;
            double sinPi = sinApprox(3.141592653589794d * dLat) * 20.0d;
            double term3 = (sinApprox(1.047197551196598d * dLat) * 40.0d + sinPi) * 0.6667d + term2;
            double sinPi12 = sinApprox(0.2617993877991495d * dLat) * 160.0d;
            return (sinApprox(dLat * 0.1047197551196598d) * 320.0d + sinPi12) * 0.6667d + term3;
        }

        /**
         * Always passes height 50 and the current time. On failure both outputs become
         * 2147483647.0, which callers detect after scaling.
         */
        public int transformFixed(long rawX, long rawY, double[] lngOut, double[] latOut) {
            int[] weekOut = new int[1];
            int[] msOut = new int[1];
            getGpsTime(weekOut, msOut);
            int result = transform(1, rawX, rawY, 50, weekOut[0], msOut[0], lngOut, latOut);
            if (result != 0) {
                lngOut[0] = 2147483647.0d;
                latOut[0] = 2147483647.0d;
            }
            return result;
        }

        /**
         * Truncates degrees toward zero into fixed point, so 105.0 becomes 387072000. The return
         * value is the fixed-point latitude cut to an int.
         */
        public int transformDegrees(double dLng, double dLat, double[] lngOut, double[] latOut) {
            transformFixed((long) (dLng * 3686400.0d), (long) (3686400.0d * dLat), lngOut, latOut);
            lngOut[0] = lngOut[0] / 3686400.0d;
            int latInt = new Double(latOut[0]).intValue();
            latOut[0] = latOut[0] / 3686400.0d;
            return latInt;
        }

        /**
         * Leaves CEILING set on the caller's DecimalFormat. The formatted text must parse as a
         * Double, which needs a dot decimal separator and no grouping.
         */
        public int transformRounded(double dLng, double dLat, double[] lngOut, double[] latOut, DecimalFormat df) {
            int result = transformDegrees(dLng, dLat, lngOut, latOut);
            df.setRoundingMode(RoundingMode.CEILING);
            lngOut[0] = new Double(df.format(lngOut[0])).doubleValue();
            latOut[0] = new Double(df.format(latOut[0])).doubleValue();
            return result;
        }

        /**
         * Divides by the parallel's radius, which is 6378245 / sqrt(1 - 0.00669342·sin²) times
         * cos; π is taken as 3.1415926.
         */
        private double metersToLngDelta(double latitude, double meters) {
            double latRad = latitude * 0.0174532925199433d;
            double sinLat = sinApprox(latRad);
            double oneMinusE2 = 1.0d - sinApprox(latRad) * (sinLat * 0.00669342d);
            double sqrt = Math.sqrt(oneMinusE2);
            double denom = oneMinusE2 != sqrt ? Math.sqrt(oneMinusE2) : sqrt;
            return meters * 180.0d / (Math.cos(latRad) * (6378245.0d / denom) * 3.1415926d);
        }

        private double metersToLatDelta(double latitude, double meters) {
            double latRad = latitude * 0.0174532925199433d;
            double e2 = sinApprox(latRad) * 0.00669342d;
            double oneMinusE2 = 1.0d - sinApprox(latRad) * e2;
            double sqrt = Math.sqrt(oneMinusE2);
            return meters * 180.0d / (6.3355527273521E06 / (oneMinusE2 * (sqrt != oneMinusE2 ? Math.sqrt(oneMinusE2) : sqrt)) * 3.1415926d);
        }

        /**
         * Returns 1 with the cached values, or returns 0 and leaves the arrays untouched when
         * cachedWeek is 0.
         */
        private int getCachedTime(int[] weekOut, int[] msOut) {
            if (this.cachedWeek == 0) {
                return 0;
            }
            weekOut[0] = this.cachedWeek;
            msOut[0] = this.cachedMillis;
            return 1;
        }

        private void reset() {
            this.cachedMillis = 0;
            this.cachedWeek = 0;
            this.gpsEpochDay = 0;
        }

        /**
         * Longitude counterpart of latOffsetTerm. Its base is 300 + dLng + 2·dLat, it adds
         * 0.1·√|dLng|, and all its sine terms use dLng, with last weights of 150 and 300.
         */
        private double lngOffsetTerm(double dLng, double dLat) {
            double xx = dLng * dLng;
            double sqrtXx = Math.sqrt(xx);
            if (xx != sqrtXx) {
                sqrtXx = Math.sqrt(xx);
            }
            double sqrtX = Math.sqrt(sqrtXx);
            double term = dLat * dLng * 0.1d + xx * 0.1d + dLat + dLat + (dLng + 300.0d) + (sqrtX != xx ? Math.sqrt(sqrtXx) : sqrtX) * 0.1d;
            double sin6 = sinApprox(18.84955592153876d * dLng) * 20.0d;
            double term2 = (sinApprox(6.283185307179588d * dLng) * 20.0d + sin6) * 0.6667d + term;
            double sinPi = sinApprox(3.141592653589794d * dLng) * 20.0d;
            double term3 = (sinApprox(1.047197551196598d * dLng) * 40.0d + sinPi) * 0.6667d + term2;
            double sinPi12 = sinApprox(0.2617993877991495d * dLng) * 150.0d;
            return (sinApprox(dLng * 0.1047197551196598d) * 300.0d + sinPi12) * 0.6667d + term3;
        }
    }
}
