package app.location.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.amap.location.support.bean.location.ResultLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShakeFilterTest {
    private static ResultLocation fix(double lat, float accuracy, long time) {
        ResultLocation location = new ResultLocation("network", 0, 0);
        location.setLatitude(lat);
        location.setLongitude(116.4);
        location.setAccuracy(accuracy);
        location.setTime(time);
        return location;
    }

    @Test
    public void aFarLessAccurateJumpIsReplacedByTheKeptFixUntilAMoveIsPlausible() {
        ShakeFilter filter = new ShakeFilter();
        ResultLocation kept = fix(39.9, 30, 1000);
        assertSame(kept, filter.apply(kept));
        // 2.2 km in 2 s with 500 m accuracy: shake, the kept fix (with its own time) comes back.
        ResultLocation shaken = filter.apply(fix(39.92, 500, 3000));
        assertEquals(1, filter.getCode());
        assertEquals(39.9, shaken.getLatitude(), 1e-9);
        assertEquals(1000, shaken.n());
        // The same place 2 min later is 18 m/s: a real move, accepted.
        ResultLocation moved = fix(39.92, 500, 121000);
        assertSame(moved, filter.apply(moved));
        assertEquals(0, filter.getCode());
    }
}
