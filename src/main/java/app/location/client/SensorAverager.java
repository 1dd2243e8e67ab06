/*
 * Resamples an irregular stream of six-value readings onto a fixed grid of 40000000-unit windows
 * and emits one time-weighted average per window. addSample appends each reading to an ordered
 * buffer. Once the newest reading passes the current window end, addSample calls integrate for
 * each finished window. integrate averages the straight lines between neighbouring readings, hands
 * the result to the listener and trims readings it no longer needs, while a small pool recycles
 * Sample objects.
 */
package app.location.client;

import java.util.LinkedList;
import java.util.Queue;

public class SensorAverager {
    /**
     * integrate expects timestamps to rise from front to back; it skips a pair whose later
     * timestamp is not greater.
     */
    private LinkedList<Sample> samples = new LinkedList<Sample>();
    SamplePool pool = new SamplePool();
    /**
     * End of the next window to emit; -1 means there is no grid yet, so the next addSample starts
     * one from its own time.
     */
    private long boundary = -1;
    /**
     * The listener gets this same array on every call, and the next window overwrites it.
     */
    float[] accum = new float[6];
    private SampleListener listener;

    public SensorAverager(SampleListener listener) {
        this.listener = listener;
    }

    // Next multiple of 40000000 strictly after the given timestamp
    private void computeNextBoundary(long timestamp) {
        // E.g. 90000000 rounds up to 120000000, while an exact multiple such as 80000000 moves on
        // to 120000000.
        boundary = timestamp % 40000000 == 0 ? timestamp + 40000000 : (long) Math.ceil((double) timestamp / 40000000) * 40000000;
    }

    static interface SampleListener {
        public void onSample(long time, float[] values);
    }

    static class Sample {
        long timestamp;
        float[] values = new float[6];

        public void set(long timestamp, float[] values) {
            this.timestamp = timestamp;
            // For an input longer than six values only the timestamp changes; a shorter one
            // overwrites just the leading slots.
            if (values.length <= this .values.length) {
                System.arraycopy(values, 0, this.values, 0, values.length);
            }
        }
    }

    static class SamplePool {
        private Queue<Sample> queue = new LinkedList<Sample>();

        public SamplePool() {
            float[] values = new float[6];
            for (int i = 0; i < 10; i++) {
                Sample sample = new Sample();
                sample.set(0, values);
                release(sample);
            }
        }

        public Sample acquire() {
            Sample sample = queue.poll();
            if (sample == null) {
                sample = new Sample();
            }
            return sample;
        }

        public void release(Sample sample) {
            if (sample == null) {
                return;
            }
            if (queue.size() < 10) {
                queue.offer(sample);
            }
        }
    }

    // Averages the linearly interpolated samples over [startTime, endTime]
    private void integrate(long startTime, long endTime) {
        for (int i = 0; i < 6; i++) {
            accum[i] = 0;
        }
        int removeIndex = -1;
        long usedTime = 0;
        for (int i = 1; i < samples.size(); i++) {
            Sample sample1 = samples.get(i - 1);
            Sample sample2 = samples.get(i);
            long freq = sample2.timestamp - sample1.timestamp;

            // A segment's exact integral is its midpoint value times its length: values 0 at 0 and
            // 10 at 10 over window [0, 10] give 5 × 10 = 50, and 50 / 10 = 5.
            if (freq > 0 && sample2.timestamp > startTime && sample1.timestamp < endTime) {
                long start = Math.max(sample1.timestamp, startTime);
                long end = Math.min(sample2.timestamp, endTime);
                usedTime += end - start;
                for (int j = 0; j < 6; j++) {
                    float gradient = (sample2.values[j] - sample1.values[j]) / freq;
                    accum[j] += (sample1.values[j] + gradient * (0.5 * (end - start) + start - sample1.timestamp)) * (end - start);
                }
                removeIndex = i;
            }
        }

        // usedTime counts only covered time, so a partly covered window is averaged over that
        // part, and a window with no overlap emits nothing.
        if (listener != null && usedTime != 0) {
            for (int i = 0; i < 6; i++) {
                accum[i] /= usedTime;
            }
            listener.onSample(endTime, accum);
        }
        // Keeps the first sample of the last used pair so the next window can still interpolate
        // from it.
        for (int j = 0; j < removeIndex - 1; j++) {
            if (samples.size() > 0) {
                Sample sample = samples.removeFirst();
                pool.release(sample);
            }
        }
    }

    public void clear() {
        samples.clear();
        boundary = -1;
    }

    public void addSample(long time, float[] values) {
        // A gap over 200000000 restarts the buffer and the grid so that no line is drawn across
        // it.
        if (samples.size() > 0 && time - samples.getLast().timestamp > 200 * 1000000) {
            clear();

        }
        if (samples.size() > 500) {
            samples.removeFirst();
            if (samples.getFirst().timestamp > boundary) {
                computeNextBoundary(samples.getFirst().timestamp);
            }
        }

        Sample sample = pool.acquire();
        sample.set(time, values);
        samples.add(sample);
        if (boundary < 0) {
            computeNextBoundary(time);
        }

        // One late reading can close several windows: with boundary 40000000, a reading at
        // 125000000 emits windows ending at 40, 80 and 120 million.
        while (samples.size() >= 2 && samples.getLast().timestamp > boundary) {
            integrate(boundary - 40000000, boundary);
            boundary += 40000000;
        }
    }
}
