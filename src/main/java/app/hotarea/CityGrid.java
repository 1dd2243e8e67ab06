/*
 * Holds one city's grid in static state and answers whether a point in a named city falls on a
 * listed cell. load reads a four-line file of scale, name, origin and Base64 cell codes, and
 * replaces the current grid only when every part is valid; contains checks the city name, then
 * defers to CityGridData.
 */
package app.hotarea;

import android.util.Base64;
import app.core.codec.Base64Encoder;
import util.log.LogUtil;
import f.c.c.o.runtime.FileUtil;
import f.c.c.o.runtime.LocationUtil;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CityGrid {

    private static CityGridData current;

    // Base64 payload of big-endian 4-byte cell codes
    private static Set<Integer> parseCodes(String b64) {
        // Trailing bytes that do not fill a 4-byte code are dropped: 10 decoded bytes give 2
        // codes.
        byte[] codes = Base64Encoder.decode(b64, Base64.DEFAULT);
        int count = codes.length / 4;
        Set<Integer> set = new HashSet<Integer>(count);
        for (int i=0; i<count; i++) {
            set.add(GridMath.readInt(codes, i*4));
        }
        return set;
    }

    public static boolean isLoaded() {
        return current != null;
    }

    public static boolean load(File file) {
        try {
            List<String> lines = FileUtil.readLines(file);
            if (lines.size() < 4) {
                return false;
            }
            int scale = Integer.parseInt(lines.get(0));
            String name = lines.get(1);
            String root = lines.get(2);
            String data = lines.get(3);
            if (scale <= 0 || LocationUtil.isNullOrEmpty(name) || LocationUtil.isNullOrEmpty(root) || LocationUtil.isNullOrEmpty(data)) {
                return false;
            }
            // The origin line must be exactly two comma-separated integers, such as 120,340.
            String[] rootPair = root.split(",");
            if (rootPair.length != 2) {
                return false;
            }
            int originX = Integer.parseInt(rootPair[0]);
            int originY = Integer.parseInt(rootPair[1]);
            Set<Integer> codes = parseCodes(data);
            if (codes.size() == 0) {
                return false;
            }
            else {
                current = new CityGridData(name, scale, originX, originY, codes);
                return true;
            }
        } catch (Exception e) {
            LogUtil.errorWithTrace("CityGridDataDecode", e);
            return false;
        }
    }

    public static boolean contains(String city, double lng, double lat) {
        if (current == null) {
            return false;
        }
        // The name must match exactly, so a different city never hits even when its coordinates
        // fall inside the grid.
        if (!current.getName().equals(city)) {
            return false;
        }
        return current.contains(lng, lat);
    }
}
