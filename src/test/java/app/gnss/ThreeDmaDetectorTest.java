package app.gnss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Base64;

import com.amap.location.support.bean.location.AmapLocation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.gnss.algo.GnssAlgoConfig;
import app.plugin.table.DeviceInfo;
import app.status.AppStatHelper;
import f.c.c.o.runtime.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class ThreeDmaDetectorTest {

    private static byte[] zip(String... names) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void outdoorsInsideAMapFenceTheFencesModelIsFetchedAndUnpacked() throws Exception {
        GnssTestHost host = GnssTestHost.start("{}");
        GnssAlgoConfig.applyMapConfig(new JSONObject("{\"3dmaurl\":\"https://gnss.example/3f\",\"modeurl\":\"https://gnss.example/3m\"}"));
        DeviceInfo.setAdcode("310000");
        String box = Base64.encodeToString("31.22,31.25,121.49,121.52".getBytes(), Base64.NO_WRAP);
        host.files.put("https://gnss.example/3f/310000/fence.blds", ("[{\"fence\":\"" + box + "\",\"md5id\":\"bund\"}]").getBytes());
        host.files.put("https://gnss.example/3m/bund/m.zip", zip("mesh.bin", "index.bin", "meta.json"));
        AppStatHelper.onStatusEvent("cmdappiod", 2, 90, null);

        final ThreeDmaDetector detector = new ThreeDmaDetector(GnssTestHost.main());
        final AmapLocation fix = new AmapLocation("gps", 1, 0);
        fix.c0(31.23);
        fix.f0(121.50);
        final File out = new File(FileUtil.getRootDir() + "/3dma/model/" + GnssAlgoConfig.apiVersion + "/bund/out");
        GnssTestHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                detector.feedLocation(fix);
                return out.list() != null && out.list().length == 3;
            }
        });
        assertEquals("bund", detector.getFenceMd5());
        // The device library that loads the model is absent, so the detector does not become active.
        assertFalse(detector.isActive());
    }
}
