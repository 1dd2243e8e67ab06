/*
 * Pairs a copied orientation quaternion with its timestamp, converted from nanoseconds to whole
 * milliseconds, for HeadingTracker to read.
 */
package app.gnss.assist.fence;

public class TimedQuaternion {
    public long timestampMs;
    public float[] quaternion;

    public TimedQuaternion(long timestampNs, float[] quaternion) {
        double d = timestampNs;
        // nanoseconds to milliseconds
        this.timestampMs = (long) (d * 1.0E-6d);
        this.quaternion = quaternion.clone();
    }
}
