/*
 * Computes the angle in degrees at a vertex between the directions to two other locations, on a
 * plane where o() values are taken in radians and l() values pass through mercatorY.
 */
package app.location.detect;

import com.amap.location.support.bean.location.AmapLocation;

public class AngleCalculator {
   // Mercator projection of a latitude given in radians
   private static double mercatorY(double latitude) {
      // Equals atanh of the sine: 0 at latitude 0, growing without bound toward ±π/2.
      latitude = Math.sin(latitude);
      return Math.log((latitude + 1.0D) / (1.0D - latitude)) / 2.0D;
   }

   private static double angleBetween(double x1, double y1, double x2, double y2) {
      double dot = x1 * x2 + y1 * y2;
      double norms = Math.sqrt(x1 * x1 + y1 * y1) * Math.sqrt(x2 * x2 + y2 * y2);
      double cos = dot / norms;
      // Rounding can push cos slightly past ±1, where acos would return NaN; a zero-length vector
      // still yields NaN.
      if (cos > 1.0D) {
         cos = 1.0D;
      } else if (cos < -1.0D) {
         cos = -1.0D;
      }

      return Math.toDegrees(Math.acos(cos));
   }

   // Angle in degrees at vertex between the directions towards first and last
   public static double angleAtPoint(AmapLocation first, AmapLocation vertex, AmapLocation last) {
      double firstX = Math.toRadians(first.o());
      double firstY = mercatorY(Math.toRadians(first.l()));
      double vertexX = Math.toRadians(vertex.o());
      double vertexY = mercatorY(Math.toRadians(vertex.l()));
      double angle = angleBetween(firstX - vertexX, firstY - vertexY, Math.toRadians(last.o()) - vertexX, mercatorY(Math.toRadians(last.l())) - vertexY);
      double result = angle;
      if (angle > 180.0D) {
         result = 360.0D - angle;
      }

      return result;
   }
}
