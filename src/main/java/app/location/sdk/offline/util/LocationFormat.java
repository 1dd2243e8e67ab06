package app.location.sdk.offline.util;

import com.amap.location.support.bean.location.ResultLocation;

/**
 * A fix as one log field: "longitude,latitude,accuracy,time,source", or "null".
 */
public class LocationFormat {

    public static String format(ResultLocation location) {
        if (location == null) {
            return "null";
        }
        return location.o() + "," + location.l() + "," + location.c() + "," + location.n() + "," + location.getSubProvider();
    }
}
