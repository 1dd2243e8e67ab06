package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;

import com.google.flatbuffers.FlatBufferBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import app.cloud.config.CloudCallback;
import app.cloud.config.CloudConfig;
import app.codec.encode.TwoLongEncoder;
import app.core.SdkCore;
import app.location.core.base.runtime.LongPacker;
import app.location.core.data.cell.LteCell;
import app.status.AppStatHelper;
import app.status.AppStatListener;
import db.DbConnection;
import db.DbUpgradeListener;
import f.c.c.o.runtime.MacUtils;
import f.c.c.o.runtime.RecordCodec;

@RunWith(RobolectricTestRunner.class)
public class LocationLibraryTest {

    @Test
    public void gnssProviderHandsBackTheFixesLocationManagerDelivers() {
        List<AmapLocation> fixes = LocationExample.feed(new double[][]{{39.9087, 116.3975, 8}, {39.9096, 116.3976, 5}});
        assertEquals(2, fixes.size());
        assertEquals("gps", fixes.get(1).D());
        assertEquals(39.9096, fixes.get(1).l(), 1e-9);
        assertEquals(116.3976, fixes.get(1).o(), 1e-9);
        assertEquals(5f, fixes.get(1).c(), 0f);
        assertEquals(100, fixes.get(1).u0(fixes.get(0)), 1);
    }

    @Test
    public void registeredDatabaseFactoryStoresRows() throws Exception {
        LocationExample.feed(new double[0][]);
        DbConnection db = SdkCore.getDatabaseFactory().open("loc_test.db", 1);
        final List<String> opened = new ArrayList<>();
        db.setUpgradeListener(new DbUpgradeListener() {
            @Override
            public void onUpgrade(int oldVersion, int newVersion) {
            }

            @Override
            public void onDowngrade(int oldVersion, int newVersion) {
            }

            @Override
            public void onCreate() {
                opened.add("created");
            }
        });
        assertEquals(1, opened.size());
        db.createTable("create table if not exists cells (id integer, lac integer)");
        db.execSQLWithArgs("insert into cells values (?, ?)", new Object[]{1, 4096});
        db.execSQLWithArgs("insert into cells values (?, ?)", new Object[]{2, 4097});
        assertEquals(2, ((app.location.db.LocationDbHelper) db).queryForLong("cells"));
        assertTrue(SdkCore.getDatabaseFactory().open("loc_test.db", 2) == db);
    }

    @Test
    public void cloudConfigAnswersFromTheLatestConfigAndTellsSubscribers() throws Exception {
        LocationExample.feed(new double[0][]);
        final List<String> told = new ArrayList<>();
        CloudConfig.getInstance().register(new CloudCallback("gnss_fence") {
            @Override
            public void onPresent() {
                told.add("present");
            }

            @Override
            public void onAbsent() {
                told.add("absent");
            }
        }, SdkCore.getSchedulerFactory().getMainTaskContext());
        CloudConfig.getInstance().setConfig(new JSONObject("{\"gnss_fence\":{\"on\":1},\"interval\":30}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, CloudConfig.getInstance().getInt("interval", 0));
        assertEquals("fallback", CloudConfig.getInstance().getString("missing", "fallback"));
        // A config set by an earlier test is told on registration first; the latest is the one set here.
        assertEquals("present", told.get(told.size() - 1));
    }

    @Test
    public void encoderWritesATableThatFlatBuffersReadsBack() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.finish(TwoLongEncoder.encode(builder, 1L << 40, -7L, 1, 2, 3, 4, 5, (short) 6, (byte) 7));
        ByteBuffer buf = ByteBuffer.wrap(builder.sizedByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        int table = buf.getInt(0);
        int vtable = table - buf.getInt(table);
        assertEquals(1L << 40, buf.getLong(table + buf.getShort(vtable + 4)));
        assertEquals(-7L, buf.getLong(table + buf.getShort(vtable + 4 + 2)));
    }

    @Test
    public void appStateEventsReachOnlyTheListenersWatchingThem() {
        final List<Integer> navi = new ArrayList<>();
        AppStatListener listener = new AppStatListener() {
            @Override
            public long getFlags() {
                return AppStatHelper.FLAG_NAVIGATION;
            }

            @Override
            public void onFlagsChanged(int flags) {
                navi.add(flags);
            }
        };
        AppStatHelper.addListener(listener);
        AppStatHelper.onStatusEvent("loc_scene", 5, 0, null);
        AppStatHelper.onStatusEvent("cmdnavi", 1, 0, null);
        AppStatHelper.removeListener(listener);
        AppStatHelper.onStatusEvent("cmdnavi", 0, 0, null);
        assertEquals(1, navi.size());
        assertTrue(AppStatHelper.isSceneFive());
        assertTrue(AppStatHelper.matchesScene("#4#5#"));
        assertFalse(AppStatHelper.matchesScene("#15#"));
        assertFalse(AppStatHelper.isNavigating());
    }

    @Test
    public void codecsRoundTripAndRejectForeignInput() {
        assertEquals("123#456", RecordCodec.decode(RecordCodec.encode("123#456")));
        assertNull(RecordCodec.decode("not a record"));
        assertEquals("a4:5e:60:e8:10:ff", MacUtils.format(MacUtils.parse("A4:5E:60:E8:10:FF")));
        assertEquals(0L, MacUtils.parse("a4:5e:60"));
        int[] halves = LongPacker.unpack(-5_000_000_000L);
        assertEquals(-5_000_000_000L, LongPacker.pack(halves[0], halves[1]));
    }

    @Test
    public void cellIsValidOnlyWithBothIdsSet() {
        LteCell cell = new LteCell(true);
        assertFalse(cell.isValid());
        cell.tac = 4096;
        cell.ci = 123456;
        assertTrue(cell.isValid());
        cell.ci = Integer.MAX_VALUE;
        assertFalse(cell.isValid());
    }
}
