package app.location.detect;

import static org.junit.Assert.assertEquals;

import com.amap.location.support.bean.location.ResultLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.core.SdkCore;
import f.c.c.o.dispatch.RecordingSink;

@RunWith(RobolectricTestRunner.class)
public class LocationJumpDetectorTest {

    private static ResultLocation fix(String provider, String source, double lat, double lng, long time) {
        ResultLocation fix = new ResultLocation(provider, 0, 0);
        fix.setSubProvider(source);
        fix.c0(lat);
        fix.f0(lng);
        fix.e0(time);
        return fix;
    }

    @Test
    public void fastJumpsAreReportedByTypePairAndADriftOutAndBackIsDropped() {
        RecordingSink sink = new RecordingSink();
        SdkCore.registerListener(sink);
        LocationJumpDetector detector = LocationJumpDetector.getInstance();
        long t = 1_700_000_000_000L;
        detector.addLocation(fix("gps", null, 39.90, 116.40, t));
        // 60 km north in 10 s from a GPS fix to a fresh network fix, then straight back
        detector.addLocation(fix("network", "new", 40.44, 116.40, t + 10_000));
        detector.addLocation(fix("gps", null, 39.9005, 116.40, t + 20_000));
        // 50 m on in 10 s is a normal move; 10 km in 10 s more is a jump again
        detector.addLocation(fix("gps", null, 39.901, 116.40, t + 30_000));
        detector.addLocation(fix("gps", null, 39.991, 116.40, t + 40_000));

        assertEquals(Arrays.asList(
                "100144", "100701", "flush",            // gps -> network "new", over 50 km
                "100200", "100124", "100701", "flush",  // the network fix was a drift; network -> gps
                "100148", "100700"), sink.lines);       // gps -> gps, 5 to 50 km
    }
}
