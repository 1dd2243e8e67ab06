package app.location.sdk.offline.locate;

/**
 * Computes offline fixes from the offline location data (OfflineCache). Positions are stored as
 * x and y in millionths of a degree; a result is "x,y,accuracy" in degrees and metres, x being
 * the fix's longitude and y its latitude.
 */
public class OfflineEngine {

    /**
     * A stored coordinate in millionths of a degree.
     */
    public int decodeCoordinate(int raw) {
        return raw;
    }

    /**
     * The cell's own position and radius.
     */
    public String locateCell(int x, int y, int radius) {
        return decodeCoordinate(x) / 1e6 + "," + decodeCoordinate(y) / 1e6 + "," + radius;
    }

    /**
     * The mean of the matched access points ("x:y:accuracy:rssi;" each), weighted by signal
     * (rssi + 130, at least 1); null below threshold matches. The accuracy is the weighted mean of
     * theirs. Without a cell hint (x,y) the cell radius is not used; with one, a result farther
     * from the cell than its radius plus 1000 m is refused.
     */
    public String locateWifi(String matches, int matchCount, int threshold, String cell, int cellRadius) {
        if (matchCount < threshold || matchCount <= 0) {
            return null;
        }
        double x = 0, y = 0, accuracy = 0, total = 0;
        for (String match : matches.split(";")) {
            String[] v = match.split(":");
            double w = Math.max(1, Integer.parseInt(v[3]) + 130);
            x += w * decodeCoordinate(Integer.parseInt(v[0]));
            y += w * decodeCoordinate(Integer.parseInt(v[1]));
            accuracy += w * Integer.parseInt(v[2]);
            total += w;
        }
        x = x / total / 1e6;
        y = y / total / 1e6;
        if (cell != null) {
            String[] c = cell.split(",");
            float[] d = new float[1];
            android.location.Location.distanceBetween(Double.parseDouble(c[1]), Double.parseDouble(c[0]), y, x, d);
            if (d[0] > cellRadius + 1000) {
                return null;
            }
        }
        return x + "," + y + "," + Math.round(accuracy / total);
    }
}
