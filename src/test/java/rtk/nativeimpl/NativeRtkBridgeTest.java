package rtk.nativeimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.location.core.rtk.NativeRtkApi;

@RunWith(RobolectricTestRunner.class)
public class NativeRtkBridgeTest {

    @Test
    public void withoutTheNativeLibraryGuardedCallsFallBackAndOnlyPcdCallsThrow() {
        NativeRtkApi rtk = new NativeRtkBridge();
        assertEquals(-1, rtk.initIod("/data/iod", new double[]{1, 2}));
        assertEquals(-1, rtk.sendChipGps(1L, 50L, 39.9, 116.4, 90, 3f, 5f, 1f));
        assertEquals(-1, rtk.sendGnssStatus(new ArrayList<>(), 0L));
        assertEquals(-1, rtk.init3DMA("/data/3dma"));
        assertEquals(0, rtk.rtkNativeInit());
        assertEquals(0L, rtk.encMac("a4:5e:60:e8:10:ff"));
        assertNull(rtk.xxt(new byte[]{1, 2}, 0));
        rtk.getIod(new ArrayList<>(), 1L, new int[2]);
        try {
            rtk.getPcd(1);
            fail("getPcd is not guarded");
        } catch (UnsatisfiedLinkError expected) {
        }
    }
}
