/*
 * Static string helpers for location records: null and empty checks, and two text forms of an
 * AmapLocation. One is a bracketed, comma-separated form. The other is a '#'-separated record that
 * adds the SDK version and the runtime state summary.
 */
package f.c.c.o.runtime;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.ResultLocation;

import app.core.SdkCore;

import java.util.Locale;

public class LocationUtil {

    /**
     * True only for null or zero length, so a string of spaces counts as non-empty.
     */
    public static boolean isNullOrEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String describeLocation(AmapLocation location) {
        // Stays "null" unless the location is a ResultLocation, whose three extra fields are joined
        // with "#".
        String fromBssToTs = "null";
        if (location == null) {
            return "null";
        }
        if (location instanceof ResultLocation) {
            ResultLocation detailLocation = (ResultLocation) location;
            fromBssToTs = detailLocation.I0() + "#" + detailLocation.getCsid() + "#" + detailLocation.isCached();
        }
        // Emits 20 comma-separated entries in a fixed order; the ResultLocation triple, or "null",
        // is the 19th.
        return "Location[" + location.D() + "," + location.l() + "," + location.o() + "," + location.c() + "," + location.e() + "," + location.G() + "," + location.n() + "," + location.B() + "," + location.h() + "," + location.i() + "," + location.J() + "," + location.I() + "," + location.g() + "," + location.N() + "," + location.j() + "," + location.k() + "," + location.O() + "," + location.M() + "," + fromBssToTs + "," + location.z() + "]";
    }

    /**
     * Returns "" for a null location, whereas describeLocation returns "null".
     */
    public static String formatLocation(AmapLocation location, String errorMsg) {
        if (location == null) {
            return "";
        }
        // Stays -1 if the config lookup throws, so a failed lookup still yields a record.
        int sdkVersion = -1;
        try {
            sdkVersion = SdkCore.getEnvironment().getDeviceConfig().getSdkVersion();
        } catch (Exception e) {
        }
        StringBuilder sb = new StringBuilder();
        sb.append(location.D());
        sb.append("#");
        // Locale.US keeps '.' as the decimal separator in every locale; five places turn
        // 39.9087123 into "39.90871".
        sb.append(String.format(Locale.US, "%.5f", location.l()));
        sb.append("#");
        sb.append(String.format(Locale.US, "%.5f", location.o()));
        sb.append("#");
        // One decimal place, so 12.34 becomes "12.3".
        sb.append(String.format(Locale.US, "%.1f", location.G()));
        sb.append("#");
        sb.append(String.format(Locale.US, "%.1f", location.c()));
        sb.append("#");
        sb.append(location.n());
        sb.append("#");
        sb.append(location.m());
        sb.append("#");
        sb.append(location.g());
        sb.append("#");
        sb.append(sdkVersion);
        sb.append("#");
        sb.append(location.J());
        sb.append("#");
        sb.append(location.I());
        sb.append("#");
        sb.append(location.z());
        sb.append("#");
        sb.append(location.u("gnss_first_rec_time", 0L));
        sb.append("#");
        sb.append(SdkCore.getRuntimeState().getSummary());
        // This trailing '#' is always written. With an error message a second '#' follows, giving
        // "...#summary##msg"; without one the record ends in "summary#".
        sb.append("#");
        if (!isNullOrEmpty(errorMsg)) {
            sb.append("#");
            sb.append(errorMsg);
        }
        return sb.toString();
    }
}
