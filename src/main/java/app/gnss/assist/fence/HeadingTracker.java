/*
 * Compares consecutive RTK solutions and yields two residuals on each update. One is how far the
 * change in heading, taken as atan2 of g[3] over g[4], exceeds the turn that orientation
 * quaternions account for, divided by a speed-dependent uncertainty. The other is the change in
 * i[0] scaled by the speed of light. The prev fields carry one solution to the next call; the
 * first update only seeds them. The quaternion helpers invert and multiply quaternions to get the
 * rotation between the first and last sample.
 */
package app.gnss.assist.fence;

import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.util.List;

public class HeadingTracker {
    long prevTime = 0L;
    /**
     * A null prevSolution marks that no update has run yet.
     */
    RtkSolM prevSolution = null;
    double prevHeading;
    double prevSpeed;

    public static double toleranceRad() {
        return Math.toRadians(2.0);
    }

    /**
     * Returns an angle limit in radians that falls with d: linearly from 100 degrees at 0 to 2.5
     * degrees at 8, then 0.1 degree less per unit, reaching 0 at 33. Example: d = 4 gives 51.25
     * degrees, about 0.894 rad. The negated check also returns 0 for NaN.
     */
    public static double headingLimit(double d) {
        if (d < 8.0) {
            return (100.0 - ((d / 8.0) * 97.5)) / 180.0 * 3.141592653589793;
        }
        double radians = (2.5 - ((d - 8.0) * 0.1d)) / 180.0 * 3.141592653589793;
        if (!(radians >= 0.0d)) {
            return 0.0d;
        }
        return radians;
    }

    public static double headingResidual(double heading, double velocity, double prevHeading, double prevVelocity, double rate, double timeDeltaS) {
        // number of half turns to the nearest full turn, used to wrap the heading difference
        double halfTurns = Math.round((heading - prevHeading) / 2.0 / 3.141592653589793) * 2;
        // halfTurns times pi is a whole multiple of 2 pi, so the difference is brought into about
        // minus pi to pi. Example: heading 0.1, prev 6.2, difference -6.1, -0.971 turns, rounded
        // to -1, gives 0.183.
        double currentLimit = headingLimit(velocity);
        double prevLimit = headingLimit(prevVelocity);
        double toleranceRad = toleranceRad();
        // Root-sum-square of both speed limits and the fixed 2 degree tolerance; the tolerance
        // term keeps the divisor above zero.
        double sqrt = Math.sqrt(Math.pow(currentLimit, 2.0) + Math.pow(prevLimit, 2.0) + Math.pow(toleranceRad, 2.0));
        double prev = ((Math.abs((heading - prevHeading) - (halfTurns * 3.141592653589793)) - Math.abs(rate * timeDeltaS)) / sqrt);
        // A change that the rotation fully explains gives a negative value, which is clamped to 0.
        return !(prev > 0.0d) ? 0.0d : prev;
    }

    /**
     * Only the first and last samples are used, and the angle is turned into a rate per second
     * from their millisecond gap. An empty list, a single sample or equal timestamps give 0.
     */
    private static double angularRate(List<TimedQuaternion> list, long startTime, long endTime) {
        double angle;
        if (list.size() > 0) {
            float[] quaternion = list.get(0).quaternion;
            float[] quaternion2 = list.get(list.size() - 1).quaternion;
            double stamp = list.get(list.size() - 1).timestampMs - list.get(0).timestampMs;
            double quaternionAngle = quaternionAngle(quaternion, quaternion2);
            if (stamp == 0.0d) {
                return 0.0d;
            }
            angle = quaternionAngle / stamp * 1000.0d;
        } else {
            angle = 0.0d;
        }
        return angle;
    }

    public static double norm(float[] array, int i) {
        float sum = 0.0f;
        for (int j = 0; j < i; j++) {
            sum += array[j] * array[j];
        }
        return Math.sqrt(sum);
    }

    /**
     * Reads result and writes its conjugate into q, divided by the norm: the vector part is in 0
     * to 2, the scalar in 3. For a unit quaternion this equals the inverse.
     */
    public static void invertQuaternion(float[] result, float[] q) {
        double sum = 0.0;
        for (int i = 0; i < 3; i++) {
            q[i] = -result[i];
            sum += Math.pow(result[i], 2.0);
        }
        q[3] = result[3];
        double sumSq = sum + Math.pow(result[3], 2.0);
        double sqrt = Math.pow(sumSq, 0.5);
        for (int i = 0; i < 4; i++) {
            double d = q[i];
            q[i] = (float) (d / sqrt);
        }
    }

    /**
     * Writes the Hamilton product result times q into q2, with the scalar last; q2 must be a
     * separate array, because the inputs are read while it is written.
     */
    public static void multiplyQuaternion(float[] result, float[] q, float[] q2) {
        q2[0] = (((result[3] * q[0]) + (result[0] * q[3])) + (result[1] * q[2])) - (result[2] * q[1]);
        q2[1] = (((result[3] * q[1]) - (result[0] * q[2])) + (result[1] * q[3])) + (result[2] * q[0]);
        q2[2] = (((result[3] * q[2]) + (result[0] * q[1])) - (result[1] * q[0])) + (result[2] * q[3]);
        q2[3] = (((result[3] * q[3]) - (result[0] * q[0])) - (result[1] * q[1])) - (result[2] * q[2]);
    }

    /**
     * Forms the relative rotation q times the inverse of result. It takes the angle as twice the
     * arccos of its scalar and scales it by the z share of the unit axis, giving the turn about z.
     */
    public static double quaternionAngle(float[] result, float[] q) {
        float[] product = new float[4];
        float[] inverse = new float[4];
        invertQuaternion(result, inverse);
        multiplyQuaternion(q, inverse, product);
        double d = product[3];
        double norm = norm(product, 3);
        double acos = Math.acos(d);
        if (norm < 0.0d) {
            acos *= -1.0d;
        }
        return ((product[2] / norm) * acos) * 2.0d;
    }

    /**
     * Returns zeros on the first call; the seed heading is not shifted into 0 to 2 pi, which the
     * full-turn wrap in headingResidual absorbs.
     */
    public double[] update(RtkSolM rtkSolM, long timeMs, List<TimedQuaternion> list) {
        double[] residuals = new double[2];
        if (this.prevSolution == null) {
            this.prevHeading = Math.atan2(rtkSolM.g[3], rtkSolM.g[4]);
            this.prevTime = timeMs;
            this.prevSolution = rtkSolM;
            this.prevSpeed = Math.sqrt(Math.pow(rtkSolM.g[3], 2.0) + Math.pow(rtkSolM.g[4], 2.0));
            return residuals;
        }
        double rate = angularRate(list, this.prevTime, timeMs);
        double elapsedMs = (timeMs - this.prevTime);
        double timeInSec = elapsedMs * 0.001;
        double speed = Math.sqrt(Math.pow(rtkSolM.g[3], 2.0) + Math.pow(rtkSolM.g[4], 2.0));
        double heading = Math.atan2(rtkSolM.g[3], rtkSolM.g[4]);
        if (heading < 0.0d) {
            heading += 6.283185307179586;
        }
        // Gaps of 4 s or more leave both residuals at 0, but the state below still advances.
        if (timeInSec < 4.0) {
            residuals[0] = headingResidual(heading, speed, this.prevHeading, this.prevSpeed, rate, timeInSec);

            if (this.prevSolution != null) {
                // change scaled by the speed of light
                residuals[1] = Math.abs(rtkSolM.i[0] - this.prevSolution.i[0]) * 299792458.0;
            } else {
                residuals[1] = 0.0;
            }
        }
        this.prevSolution = rtkSolM;
        this.prevTime = timeMs;
        this.prevSpeed = speed;
        this.prevHeading = heading;
        return residuals;
    }
}
