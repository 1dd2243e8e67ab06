/*
 * Static helpers that copy seven values from one AmapLocation into another, optionally storing two
 * count arguments first, and check that a fix comes from GPS with two values inside fixed bounds.
 */
package app.lantetix;

import com.amap.location.support.bean.location.AmapLocation;

public class LocationHelper {
    public static void copyLocation(AmapLocation loc, AmapLocation loc2, long j) {
        loc.e0(loc2.n());
        loc.f0(loc2.o());
        loc.c0(loc2.l());
        loc.S(loc2.d());
        loc.R(loc2.c());
        loc.n0(loc2.G());
        loc.T(loc2.e());
    }

    public static void copyWithSatellites(AmapLocation loc, short satelliteCount, byte s, AmapLocation loc2, long j) {
        // The two count arguments are stored through P under two different keys before the base
        // values are copied.
        loc.P("", satelliteCount);
        loc.P("satelliteCount", s);
        copyLocation(loc, loc2, j);
    }

    public static boolean isValidGps(com.amap.location.support.bean.location.AmapLocation loc) {
        boolean result = false;
        // Provider matching ignores case. Both bounds are exclusive, so l() equal to 90 or o()
        // equal to -180 fails.
        if (loc != null && "gps".equalsIgnoreCase(loc.D()) && loc.l() > -90.0d && loc.l() < 90.0d && loc.o() > -180.0d && loc.o() < 180.0d) {
            result = true;
        }
        return result;
    }
}
