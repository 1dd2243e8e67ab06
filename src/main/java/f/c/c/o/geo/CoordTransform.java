/*
 * Shifts a longitude/latitude pair in degrees by the closed-form offsets of the well-known WGS-84
 * to GCJ-02 conversion. Two polynomial-plus-sine terms of the distance from (105, 35) give offsets
 * in meters, and these are scaled to degree deltas on an ellipsoid defined by EARTH_RADIUS and
 * ECCENTRICITY_SQUARED. The method keeps no state and does no region check.
 */
package f.c.c.o.geo;

public class CoordTransform {
    /**
     * The three scales equal 2/3 of 20, 150 and 160, which match the 0.6667 factors in
     * CoordConverter's offset terms.
     */
    private static final double SCALE_13_3 = 13.33333333333333;
    private static final double SCALE_100 = 100.0;
    private static final double SCALE_106_6 = 106.6666666666667;
    private static final double SIX_PI = 18.84955592153876;
    private static final double TWO_PI = 6.283185307179586;
    private static final double PI = Math.PI;
    private static final double PI_OVER_3 = 1.047197551196598;
    private static final double PI_OVER_12 = 0.2617993877991494;
    private static final double PI_OVER_30 = 0.1047197551196598;
    private static final double EARTH_RADIUS = 6378245.0;
    private static final double ECCENTRICITY_SQUARED = 0.00669342;
    private static final double DEG_TO_RAD = 0.0174532925199433;

    /**
     * At (105, 35) every x and y term vanishes, leaving 300 and -100, so the result is about
     * (105.00329, 34.99910). Math.abs keeps the square root defined for points west of 105.
     */
    public static double[] wgsToGcj(double lng, double lat) {
        double x = lng - 105.0;
        double y = lat - 35.0;
        double dx2 = x * x;
        double dy2 = y * y;
        double xy = x * y;
        double absSqrt = Math.sqrt(Math.abs(x));
        double sin6PiX = Math.sin(SIX_PI * x);
        double sin2PiX = Math.sin(TWO_PI * x);
        double sinPiX = Math.sin(PI * x);
        double sinPi3X = Math.sin(PI_OVER_3 * x);
        double sinPi12X = Math.sin(PI_OVER_12 * x);
        double sinPi30X = Math.sin(PI_OVER_30 * x);

        double sinPiY = Math.sin(PI * y);
        double sinPi3Y = Math.sin(PI_OVER_3 * y);
        double sinPi12Y = Math.sin(PI_OVER_12 * y);
        double sinPi30Y = Math.sin(PI_OVER_30 * y);

        double term2 = (sin6PiX + sin2PiX) * SCALE_13_3;
        double xyTenth = xy * 0.1;
        double radLat = lat * DEG_TO_RAD;
        double sinRadLat = Math.sin(radLat);
        double cosRadLat = Math.cos(radLat);
        double oneMinusS2 = 1.0 - ECCENTRICITY_SQUARED * sinRadLat * sinRadLat;
        double sqrtOneMinusS2 = Math.sqrt(oneMinusS2);
        double deltaLng = (x * 1.0 + 300.0 + y * 2.0 + dx2 * 0.1 + xyTenth + 0.1 * absSqrt + 0.0 + term2
                + (sinPiX + sinPi3X * 2.0) * SCALE_13_3 + (sinPi12X + sinPi30X * 2.0) * SCALE_100)
                * sqrtOneMinusS2 / (cosRadLat * EARTH_RADIUS) / DEG_TO_RAD;

        // The divisor equals EARTH_RADIUS * (1 - ECCENTRICITY_SQUARED); together with the extra
        // oneMinusS2 factor it turns meters into latitude radians.
        double deltaLat = (x * 2.0 + -100.0 + y * 3.0 + dy2 * 0.2 + xyTenth + absSqrt * 0.2 + 0.0 + term2
                + (sinPiY + sinPi3Y * 2.0) * SCALE_13_3 + (sinPi12Y + sinPi30Y * 2.0) * SCALE_106_6)
                * sqrtOneMinusS2 * oneMinusS2 / 6.3355527273521E06 / DEG_TO_RAD;

        return new double[]{lng + deltaLng, lat + deltaLat};
    }
}
