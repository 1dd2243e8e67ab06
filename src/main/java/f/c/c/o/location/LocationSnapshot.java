/*
 * Stores one position as seven numeric fields, with latitude and longitude as fixed-point ints
 * scaled by SCALE. A snapshot is built from either of two location beans or from the
 * comma-separated text that toString writes, in the same seven-field order.
 */
package f.c.c.o.location;

import com.amap.location.support.bean.location.AmapLocation;

import f.c.c.o.runtime.GeoMath;

import java.io.Serializable;
import java.util.Arrays;

public class LocationSnapshot implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Multiplying degrees by this keeps seven decimal places in an int: 39.9087654 becomes
     * 399087654, and magnitudes up to about 214.7 fit before the int cast wraps.
     */
    private static final Double SCALE = 10000000d;

    public long time;

    public int latitude;

    public int longitude;

    public int accuracy;

    public int source;

    public int quality;

    public int flags;

    /**
     * Returns null for null input; otherwise source is fixed at 1, quality at 63 and flags at 0,
     * and only time, position and accuracy come from the bean.
     */
    public static LocationSnapshot fromAmapLocation(AmapLocation location) {
        if (null != location) {
            LocationSnapshot snapshot = new LocationSnapshot();
            snapshot.time = location.n();
            snapshot.latitude = (int) Math.round(location.o() * SCALE);
            snapshot.longitude = (int) Math.round(location.l() * SCALE);
            snapshot.accuracy = Math.round(location.c());
            snapshot.source = 1;
            snapshot.quality = 63;
            snapshot.flags = 0;
            return snapshot;
        }
        return null;
    }

    public static LocationSnapshot fromLocationBean(com.amap.location.support.bean.location.ResultLocation location) {
        if (null != location) {
            LocationSnapshot snapshot = new LocationSnapshot();
            snapshot.time = location.n();
            snapshot.latitude = (int) Math.round(location.o() * SCALE);
            snapshot.longitude = (int) Math.round(location.l() * SCALE);
            snapshot.accuracy = Math.round(location.c());
            // Stores I0() plus one, so this value is offset by one from the bean's own.
            snapshot.source = location.I0() + 1;
            // If getRetype() does not parse as an integer, quality falls back to 63, the same default
            // used by fromAmapLocation.
            try {
                snapshot.quality = Integer.parseInt(location.getRetype());
            } catch (Exception e) {
                snapshot.quality = 63;
            }
            // Same parse-or-default pattern as quality, with 0 as the fallback for flags.
            try {
                snapshot.flags = Integer.parseInt(location.getSubType());
            } catch (Exception e) {
                snapshot.flags = 0;
            }
            return snapshot;
        }
        return null;
    }

    /**
     * Expects the toString form, e.g. "1000,399087654,1163974980,25,1,63,0"; fields past the
     * seventh are ignored, and null, empty text, fewer than seven fields or any non-numeric field
     * all yield null.
     */
    public static LocationSnapshot valueOf(String value) {
        if (null != value && value.length() > 0) {
            try {
                String[] values = value.split(",");
                LocationSnapshot snapshot = new LocationSnapshot();
                snapshot.time = Long.parseLong(values[0]);
                snapshot.latitude = Integer.parseInt(values[1]);
                snapshot.longitude = Integer.parseInt(values[2]);
                snapshot.accuracy = Integer.parseInt(values[3]);
                snapshot.source = Integer.parseInt(values[4]);
                snapshot.quality = Integer.parseInt(values[5]);
                snapshot.flags = Integer.parseInt(values[6]);
                return snapshot;
            } catch (Exception e) {
                // ignore.
            }
        }
        return null;
    }

    /**
     * Divides each stored int by SCALE back to degrees and passes longitude before latitude to
     * GeoMath.distance; a null argument gives 0 rather than an error.
     */
    public double distanceTo(LocationSnapshot another) {
        if (null != another) {
            return GeoMath.distance(longitude / (double)SCALE, latitude / (double)SCALE,
                    another.longitude / (double)SCALE, another.latitude / (double)SCALE);
        }
        return 0;
    }

    /**
     * time, source, quality and flags take no part, so two fixes with the same point and accuracy
     * are equal whatever their times.
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (null == another || getClass() != another.getClass()) return false;
        LocationSnapshot wo = (LocationSnapshot)another;
        return (latitude == wo.latitude) && (longitude == wo.longitude) && (accuracy == wo.accuracy);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {latitude, longitude, accuracy});
    }

    @Override
    public String toString() {
        return time + "," + latitude + "," + longitude + "," + accuracy + "," + source + "," + quality + "," + flags;
    }

}
