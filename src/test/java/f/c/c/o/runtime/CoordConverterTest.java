package f.c.c.o.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import f.c.c.o.geo.CoordTransform;

@RunWith(RobolectricTestRunner.class)
public class CoordConverterTest {

    @Test
    public void wgsPointsShiftToGcjAndBack() {
        // GCJ-02 of Tian'anmen's WGS-84 position (116.3975, 39.9087)
        assertArrayEquals(new double[]{116.4037436, 39.9101035}, CoordTransform.wgsToGcj(116.3975, 39.9087), 1e-7);
        double[] lat = new double[1];
        double[] lng = new double[1];
        // the fixed-point converter adds a time-dependent shift of a few metres
        assertTrue(CoordConverter.convertToGcj(39.9087, 116.3975, lat, lng));
        assertEquals(39.9101035, lat[0], 1e-4);
        assertEquals(116.4037436, lng[0], 1e-4);
        assertTrue(CoordConverter.convertToWgs(lat[0], lng[0], lat, lng));
        assertEquals(39.9087, lat[0], 1e-4);
        assertEquals(116.3975, lng[0], 1e-4);
        assertArrayEquals(new double[]{121.4782231, 31.2284577}, CoordConverter.toGcj(121.4737, 31.2304), 1e-4);

        assertFalse(CoordConverter.convertToGcj(90.5, 116.3975, lat, lng));
        assertArrayEquals(new double[]{116.3975, 90.5}, CoordConverter.toGcj(116.3975, 90.5), 0);
    }
}
