package app.location.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.amap.location.support.bean.location.ResultLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;

import app.core.SdkCore;
import app.location.cache2.model.CacheEntry;
import app.location.core.base.data.LocationExtras;
import app.location.core.data.cell.LteCell;
import app.location.db.LocationDbHelper;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class OfflineLocatorFacadeTest {

    @Before
    public void setUp() {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
    }

    private static LocationExtras scan(int ci, boolean main, int signal) {
        LteCell cell = new LteCell(true);
        cell.mcc = "460";
        cell.mnc = "00";
        cell.tac = 4096;
        cell.ci = ci;
        cell.main = main;
        cell.signalStrength = signal;
        cell.timestamp = System.currentTimeMillis();
        LocationExtras extras = new LocationExtras();
        extras.cells.add(cell);
        return extras;
    }

    private static ResultLocation fix(double lat, double lng, float accuracy) {
        ResultLocation fix = new ResultLocation();
        fix.c0(lat);
        fix.f0(lng);
        fix.R(accuracy);
        fix.e0(System.currentTimeMillis());
        return fix;
    }

    @Test
    public void aCellSeenWithAFixLocatesThereLater() {
        OfflineLocatorFacade.getInstance().storeObservation(scan(1001, true, -80), fix(39.9087, 116.3975, 30));
        ResultLocation found = OfflineLocatorFacade.getInstance().locate(scan(1001, true, -75), 500);
        assertEquals(39.9087, found.l(), 1e-6);
        assertEquals(116.3975, found.o(), 1e-6);
        assertEquals(500, found.c(), 0);
        assertEquals("mini", found.getSubProvider());
        assertNull(OfflineLocatorFacade.getInstance().locate(scan(1002, true, -75), 500));
    }

    @Test
    public void neighbourCellsAnswerOnlyLooseRequestsAndKeepTheStrongerReading() {
        OfflineLocatorFacade.getInstance().storeObservation(scan(2001, false, -80), fix(31.2, 121.4, 30));
        OfflineLocatorFacade.getInstance().storeObservation(scan(2001, false, -120), fix(31.5, 121.9, 30));
        OfflineLocatorFacade.getInstance().storeObservation(scan(2001, true, -80), fix(31.2, 121.4, 600));
        assertNull(OfflineLocatorFacade.getInstance().locate(scan(2001, false, -80), 1000));
        assertNull(OfflineLocatorFacade.getInstance().locate(scan(2001, false, -80), 1500));
        ResultLocation found = OfflineLocatorFacade.getInstance().locate(scan(2001, false, -80), 2500);
        assertEquals(31.2, found.l(), 1e-6);
    }

    @Test
    public void lookupsOnAMissingTableEndTheirTransactions() throws Exception {
        LocationDatabase.getInstance();
        LocationDbHelper db = (LocationDbHelper) SdkCore.getDatabaseFactory().open("lowLocation.db", 2);
        db.dropTable("LCL");
        LocationDatabase.getInstance().queryEntries("1001", null, 0);
        db.dropTable("LCL");
        LocationDatabase.getInstance().markCached("1001", new HashMap<Long, CacheEntry>());
        Field database = LocationDbHelper.class.getDeclaredField("database");
        database.setAccessible(true);
        assertFalse(((SQLiteDatabase) database.get(db)).inTransaction());
    }
}
