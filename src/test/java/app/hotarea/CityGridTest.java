package app.hotarea;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class CityGridTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File grid(String text) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void loadedGridAnswersForItsCityCellsOnly() throws Exception {
        // 1 km Mercator cells from the origin cell (12900, 4800): local codes x * 1000 + y
        String codes = Base64.getEncoder().encodeToString(ByteBuffer.allocate(13).putInt(57052).putInt(58052).putInt(0).array());
        assertTrue(CityGrid.load(grid("1000\nbeijing\n12900,4800\n" + codes + "\n")));
        assertTrue(CityGrid.contains("beijing", 116.3975, 39.9087));   // cell (12957, 4852)
        assertTrue(CityGrid.contains("beijing", 116.4075, 39.9087));   // cell (12958, 4852)
        assertFalse(CityGrid.contains("beijing", 116.3975, 39.9187));  // cell (12957, 4854)
        assertTrue(CityGrid.contains("beijing", 115.8865, 39.548));    // origin cell (12900, 4800), code 0
        assertFalse(CityGrid.contains("shanghai", 116.3975, 39.9087));
        assertFalse(CityGrid.contains("beijing", 126.3975, 39.9087));  // outside the 1000 x 1000 block

        // a grid without codes or with a broken origin is refused and the loaded one stays
        assertFalse(CityGrid.load(grid("1000\nshanghai\n13500,3600\nAAAA\n")));  // 3 bytes: no code
        assertFalse(CityGrid.load(grid("1000\nshanghai\n13500\n" + codes + "\n")));
        assertTrue(CityGrid.contains("beijing", 116.3975, 39.9087));
    }
}
