package app.location.core.base.data;

/**
 * Sensor features sent with a location: the latest light (first) and pressure (second) readings,
 * and how many satellites were seen with a signal above 0 and above 20.
 */
public class FeatureSample {
    public float fpsFirst;
    public float fpsSecond;
    public int[] fpsCounts = new int[2];
}
