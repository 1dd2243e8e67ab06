/*
 * Estimates metres between two points given in degrees.
 */
package app.location.detect;

public class DistanceCalculator {
   public static String tag = "";
   static float ratio = 0.75F;

   // Flat approximation with an earth radius interpolated by latitude
   public static double distanceMeters(double lon1, double lat1, double lon2, double lat2) {
      // Worked values: lat1 0 gives 6378137 and lat1 ±90 gives 6356725; only lat1 feeds the radius
      // and the cosine, so swapping the points can change the result slightly.
      double radius = (90.0D - Math.abs(lat1)) * 21412.0D / 90.0D + 6356725.0D;
      double dx = (lon2 * 0.01745329238474369D - lon1 * 0.01745329238474369D) * (Math.cos(3.1415927410125732D * lat1 / 180.0D) * radius);
      double dy = (lat2 * 0.01745329238474369D - lat1 * 0.01745329238474369D) * radius;
      return Math.pow(dx * dx + dy * dy, 0.5D);
   }
}
