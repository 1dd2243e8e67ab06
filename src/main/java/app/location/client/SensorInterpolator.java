/*
 * Resamples a six-value stream onto the same 40000000-unit grid by linear interpolation instead of
 * averaging. It holds only two readings: the latest one before the next grid point and the one at
 * or after it. When both are set, it emits a value at every grid point up to the later reading and
 * then moves the later reading into the earlier slot.
 */
package app.location.client;

public class SensorInterpolator {
    private final InterpListener listener;
    private final InterpSample before;
    private final InterpSample after;
    private long nextBoundary = -1;
    float[] values = new float[6];

    public SensorInterpolator(InterpListener listener) {
        this.listener = listener;
        this.before = new InterpSample();
        this.after = new InterpSample();
    }

    // Next multiple of 40000000 strictly after the given time
    private void computeNextBoundary(long time) {
        nextBoundary = time % 40000000 == 0 ? time + 40000000 : (long) Math.ceil((double) time / 40000000) * 40000000;
    }

    static interface InterpListener {
        public void onSample(long time, float[] values);
    }

    static class InterpSample {
        long timestamp;
        /**
         * A timestamp of 0 marks an empty slot; copyFrom(null) sets it and leaves values as they
         * were.
         */
        float[] values = new float[6];

        public void set(long timestamp, float[] values) {
            this.timestamp = timestamp;
            if (values.length <= this.values.length) {
                System.arraycopy(values, 0, this.values, 0, values.length);
            }
        }

        public void copyFrom(InterpSample sample) {
            if (sample != null) {
                set(sample.timestamp, sample.values);
            } else {
                timestamp = 0;
            }
        }
    }

    public void addSample(long time, float[] values) {
        if (nextBoundary < 0) {
            computeNextBoundary(time);
        }
        // A second reading before the grid point simply replaces the first one.
        InterpSample sample = time < nextBoundary ? before : after;
        sample.set(time, values);
        // A gap over 200000000 drops the older reading and restarts the grid after the current
        // time.
        if (after.timestamp > 0 && before.timestamp > 0 && after.timestamp - before.timestamp > 200 * 1000000) {
            before.copyFrom(after);
            after.copyFrom(null);
            computeNextBoundary(time);
        }

        if (after.timestamp > 0 && before.timestamp > 0) {
            long freq = after.timestamp - before.timestamp;
            long boundary = nextBoundary;
            while (boundary <= after.timestamp) {
                for (int i = 0; i < 6; i++) {
                    // E.g. before = 0 at 30000000, after = 20 at 50000000, point 40000000:
                    // fraction 0.5 gives 10.
                    values[i] = before.values[i]
                            + (after.values[i] - before.values[i]) * (float) ((boundary - before.timestamp) / (double) freq);
                }
                if (listener != null) {
                    listener.onSample(boundary, values);
                }
                nextBoundary = boundary;
                boundary += 40000000;
            }
            before.copyFrom(after);
            after.copyFrom(null);
            // Moves past the last emitted point, here from 40000000 to 80000000.
            nextBoundary += 40000000;
        }
    }
}
