package app.location.detect;

import com.amap.location.support.bean.location.ResultLocation;

/**
 * Smooths network fixes that jump ("shake") while moving: a fix that lies farther from the last
 * kept fix than both accuracies allow, at a speed no traveller reaches, and is less accurate than
 * the kept one, is replaced by a copy of the kept fix (which keeps its own time). The longer the
 * kept fix ages, the lower the speed of a jump, so a real move is accepted in time.
 */
public class ShakeFilter {
    /** Code of a fix that passed. */
    public static final int CODE_NONE = 0;
    /** Code of a fix replaced by the kept one. */
    public static final int CODE_SHAKE = 1;
    /** Metres per second above which a jump counts as shake (about 180 km/h). */
    private static final double MAX_SPEED = 50;

    private ResultLocation last;
    private int code = CODE_NONE;

    /**
     * Keeps a fix as the reference without filtering it (used while stationary).
     */
    public void record(ResultLocation location) {
        last = location;
    }

    public ResultLocation apply(ResultLocation location) {
        code = CODE_NONE;
        if (last == null || location == null) {
            last = location;
            return location;
        }
        double distance = DistanceCalculator.distanceMeters(last.o(), last.l(), location.o(), location.l());
        double seconds = Math.max(1, (location.n() - last.n()) / 1000.0);
        if (distance > last.c() + location.c() && distance / seconds > MAX_SPEED && location.c() > last.c()) {
            code = CODE_SHAKE;
            return new ResultLocation(last);
        }
        last = location;
        return location;
    }

    public int getCode() {
        return code;
    }

    public void reset() {
        last = null;
        code = CODE_NONE;
    }
}
