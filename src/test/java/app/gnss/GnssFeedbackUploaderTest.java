package app.gnss;

import static app.gnss.GnssSignalCollectorTest.deref;
import static app.gnss.GnssSignalCollectorTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.a;
import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import app.gnss.agnss.AlgoResult;
import app.gnss.agnss.GnssMeasurementsEvent;
import app.gnss.algo.GnssAlgoInput;
import f.c.c.o.runtime.ByteCodec;

@RunWith(RobolectricTestRunner.class)
public class GnssFeedbackUploaderTest {

    private static String string(ByteBuffer buf, int position) {
        int at = deref(buf, position);
        return new String(buf.array(), at + 4, buf.getInt(at), StandardCharsets.UTF_8);
    }

    private static ByteBuffer table(byte[] payload) {
        byte[] bytes = ByteCodec.decompress(Base64.decode(payload, Base64.NO_WRAP));
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Test
    public void anAlgorithmResultIsReportedWithTheRawEpochOnlyWhenAsked() throws Exception {
        GnssTestHost host = GnssTestHost.start("{}");
        AlgoResult result = new AlgoResult();
        result.location = new AmapLocation("agnss", 13, 0);
        result.resultType = 2;
        GnssAlgoInput input = new GnssAlgoInput();
        input.setTag("walk");
        input.setEvents(new ArrayList<>(Collections.singletonList(
                new GnssMeasurementsEvent(new ArrayList<a>(Collections.singletonList(new a())), new AmapGnssClock()))));

        GnssFeedbackUploader.reportFeedback(1234L, result, input, false);
        ByteBuffer buf = table(host.reported(100840).get(0));
        int root = buf.getInt(0);
        assertEquals(1234L, buf.getLong(field(buf, root, 0)));
        assertEquals(2, buf.get(field(buf, root, 5)));
        assertEquals("walk", string(buf, field(buf, root, 12)));
        assertEquals("null", string(buf, field(buf, root, 10)));
        assertNotEquals(0, field(buf, root, 9));
        assertEquals(0, field(buf, root, 2));

        GnssFeedbackUploader.reportFeedback(1235L, result, input, true);
        buf = table(host.reported(100840).get(1));
        assertNotEquals(0, field(buf, buf.getInt(0), 2));
    }
}
