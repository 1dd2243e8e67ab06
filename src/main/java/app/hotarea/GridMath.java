package app.hotarea;

public class GridMath {

    /**
     * Used as the sphere radius for both axes, in metres.
     */
    private static double earthRadius = 6378173.0d;

    // Mercator x in metres, divided by the cell size
    public static int lngToCell(double lng, int scale) {
        double tmp = earthRadius * lng * Math.PI / 180.0;
        // intValue truncates toward zero, and integer division truncates again, so cells on each
        // side of zero round toward the axis.
        int a = Double.valueOf(tmp).intValue();
        return a / scale;
    }

    // index within a 1000 x 1000 block starting at the offset, or -1 outside it
    public static int toLocalIndex(int gridX, int gridY, int offsetX, int offsetY){
        int x = gridX - offsetX;
        int y = gridY - offsetY;
        if (!(x < 0 || x >= 1000 || y < 0 || y >= 1000)) {
            // Row-major on x, e.g. x=3, y=7 gives 3007; values range from 0 to 999999.
            return x * 1000 + y;
        } else {
            return -1;
        }
    }

    public static int readInt(byte[] buf, int p) {
        return ((buf[p] & 0xff) << 24)
                | ((buf[p + 1] & 0xff) << 16)
                | ((buf[p + 2] & 0xff) << 8)
                | (buf[p + 3] & 0xff);
    }

    // Mercator y in metres, divided by the cell size
    public static int latToCell(double lat, int scale) {
        double x = Math.sin(lat * Math.PI / 180.0);
        // Equals 2·atanh(sin lat); at ±90 degrees the divisor reaches zero and the result is
        // infinite.
        double y = Math.log((x + 1.0) / (1.0 - x));
        double s = (earthRadius / 2.0) * y;
        int a = Double.valueOf(s).intValue();
        return a / scale;
    }
}
