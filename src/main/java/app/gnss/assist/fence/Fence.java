/*
 * Holds a bounding-box fence built from a Base64 text. The decoded text is comma separated: name,
 * type, west, south, east and north, then two thresholds, then an optional inside flag. parse
 * reads the bounds in that order and passes them to the constructor as west, east, south, north.
 */
package app.gnss.assist.fence;

import android.util.Base64;

import app.core.codec.Base64Encoder;
import f.c.c.o.fence.BoundingBox;
import util.log.LogUtil;
import f.c.c.o.runtime.LocationUtil;

public class Fence extends BoundingBox {

    public String name;
    public int type;
    public double[] thresholds;
    public boolean inside;
    public String md5Id = "";

    private Fence(String name, int type, double west, double east, double south,
                  double north, double[] thresholds, int inside) {
        super(west, east, south, north);
        this.name = name;
        this.type = type;
        this.thresholds = thresholds;
        // Only the value 1 means inside; a missing ninth field gives 0 and so false.
        this.inside = inside == 1;
    }

    public static Fence parse(String text) {
        if (LocationUtil.isNullOrEmpty(text)) return null;
        try {
            byte[] data = Base64Encoder.decode(text, Base64.NO_WRAP);
            String ss = new String(data);
            String[] arr = ss.split(",");
            if (arr.length < 8) return null;
            String name = arr[0].trim();
            int type = Integer.parseInt(arr[1].trim());
            double west = Double.parseDouble(arr[2].trim());
            double south = Double.parseDouble(arr[3].trim());
            double east = Double.parseDouble(arr[4].trim());
            double north = Double.parseDouble(arr[5].trim());
            // Both defaults are always overwritten by fields 6 and 7, because input with fewer
            // than 8 fields has already returned null.
            double[] thresholds = {-0.75, 30.0};
            thresholds[0] = Double.parseDouble(arr[6].trim());
            thresholds[1] = Double.parseDouble(arr[7].trim());
            int inside = 0;
            if (arr.length >= 9) {
                inside = Integer.parseInt(arr[8].trim());
            }
            return new Fence(name, type, west, east, south, north, thresholds, inside);
        } catch (Exception e) {
            LogUtil.error(TAG, "getLocationFenceFromString" + e.toString());
            return null;
        }
    }

    private static final String TAG = "gnssalgo";

}
