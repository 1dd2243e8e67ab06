package f.c.c.o.runtime;

import app.location.detect.DistanceCalculator;

public class GeoMath {

    /**
     * Metres between two points, longitude before latitude, as DistanceCalculator computes it.
     */
    public static double distance(double lon1, double lat1, double lon2, double lat2) {
        return DistanceCalculator.distanceMeters(lon1, lat1, lon2, lat2);
    }

    /**
     * Metres between two points, latitude before longitude (the NMEA check's order).
     */
    public static double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        return distance(lon1, lat1, lon2, lat2);
    }

    /**
     * Codes outside mainland China (country code 460), 0 meaning unknown.
     */
    public static boolean isOverseas(int code) {
        return code > 0 && code != 460;
    }
}
