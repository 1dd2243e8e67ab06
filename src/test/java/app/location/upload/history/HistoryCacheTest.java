package app.location.upload.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.ResultLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core.SdkCore;
import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.GsmCell;
import app.location.sdk.common.thread.Scheduler;
import f.c.c.o.location.LocationSnapshot;
import location.state.LocationState;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class HistoryCacheTest {

    private Scheduler scheduler;

    @Before
    public void setUp() {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        scheduler = SdkCore.schedulers().createScheduler(SdkCore.getTaskContext(), null);
        LocationState.updateState(LocationState.MODE_BLOCKED, false);
    }

    private static AmapLocation fix(double lat, double lng, long time) {
        AmapLocation fix = new AmapLocation("gps", 1, 1);
        fix.c0(lat);
        fix.f0(lng);
        fix.R(20);
        fix.e0(time);
        return fix;
    }

    private static LocationExtras scanWithCells(int cells) {
        LocationExtras extras = new LocationExtras();
        for (int i = 1; i <= cells; i++) {
            GsmCell cell = new GsmCell(true, true);
            cell.lac = 100;
            cell.cid = i;
            extras.cells.add(cell);
        }
        return extras;
    }

    @Test
    public void recentFixesAreKeptInAFileAndOfferedWhenTheScanIsThin() {
        long now = System.currentTimeMillis();
        HistoryCache history = new HistoryCache(scheduler);
        history.addLocation(fix(39.9000, 116.4000, now - 60_000));
        history.addLocation(fix(39.9001, 116.4001, now - 50_000));
        history.addLocation(fix(39.9100, 116.4100, now - 40_000));
        history.stop();

        List<LocationSnapshot> recent = new HistoryCache(scheduler).filterRecent(scanWithCells(2));
        assertEquals(2, recent.size());
        assertEquals(now - 40_000, recent.get(1).time);
        assertNull(new HistoryCache(scheduler).filterRecent(scanWithCells(3)));
        LocationState.updateState(LocationState.MODE_ENABLED, false);
        assertEquals(0, new HistoryCache(scheduler).filterRecent(scanWithCells(0)).size());
    }

    @Test
    public void theFirstRecordIsKeptWhenTheHistoryIsEmpty() {
        ResultLocation record = new ResultLocation();
        record.c0(39.9000);
        record.f0(116.4000);
        record.R(30);
        record.e0(System.currentTimeMillis());
        HistoryCache history = new HistoryCache(scheduler);
        history.addRecord(record);
        assertEquals(1, history.filterRecent(scanWithCells(0)).size());
    }
}
