package f.c.c.o.age;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.location.core.data.cell.LteCell;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class AgeServiceTest {

    private static LteCell cell(int level, long readAt) {
        LteCell cell = new LteCell(true);
        cell.mcc = "460";
        cell.mnc = "00";
        cell.tac = 7001;
        cell.ci = 7654321;  // ids no other test uses: the estimator keeps what it saw
        cell.signalLevel = level;
        cell.timestamp = readAt;
        return cell;
    }

    @Test
    public void cellKeepsItsFirstSightingUntilItsSignalChanges() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        AgeService ages = AgeService.getInstance();
        ages.start();
        long first = System.currentTimeMillis();
        LteCell seen = cell(3, 0);
        ages.addCell(seen);
        assertEquals((double) (first), (double) seen.lastSeenMillis, 50);

        Thread.sleep(200); // the SDK reads the system's wall clock
        LteCell same = cell(3, 0);
        ages.addCell(same);
        assertEquals(seen.lastSeenMillis, same.lastSeenMillis);

        long later = System.currentTimeMillis();
        LteCell stronger = cell(4, 0);
        ages.addCell(stronger);
        assertEquals((double) later, (double) stronger.lastSeenMillis, 50);

        // A reading with its own time is backdated by its age on the elapsed clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        LteCell timed = cell(4, SystemClock.elapsedRealtime() - 3000);
        ages.addCell(timed);
        assertEquals((double) (System.currentTimeMillis() - 3000), (double) timed.lastSeenMillis, 50);

        // Pausing writes the store; an estimator made later restores the first sightings from it.
        ages.pause();
        LteCell restored = cell(4, 0);
        new CellAgeEstimator("cellage", null).add(restored);
        assertEquals(timed.lastSeenMillis, restored.lastSeenMillis);
        ages.resume();
    }
}
