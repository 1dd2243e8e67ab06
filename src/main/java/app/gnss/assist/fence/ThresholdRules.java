package app.gnss.assist.fence;

/**
 * Returns 1 when features[0], features[1] and features[3] fall inside any of five fixed threshold
 * regions, else 0; the array needs at least four entries.
 */
public class ThresholdRules {

    public static int classify(double[] features) {
        double d = features[0];
        double d2 = features[1];
        double d3 = features[2];
        double d4 = features[3];
        return (((((((d4 <= 22.14d && d <= 9.5d && d4 > 19.74d) || (d4 > 49.26d && d <= 18.5d && d4 <= 3882.36d)) || (d4 > 433681.86d && d <= 18.5d)) || (d4 > 108.21d && d > 18.5d && d4 <= 18766.16d)) || (d > 18.5d && d4 > 18766.16d && d2 <= -149840.56d)) ? 1 : 0) == 0 ? 0 : 1);
    }
}
