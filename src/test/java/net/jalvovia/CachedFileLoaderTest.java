package net.jalvovia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.gnss.GnssTestHost;
import f.c.c.o.runtime.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class CachedFileLoaderTest {

    private static CachedFileLoader loader(String dir, int validHours, final List<String> loaded) {
        return new CachedFileLoader("models", dir, validHours, GnssTestHost.main()) {
            @Override
            public String getServerPath() {
                return "https://files.example/models";
            }

            @Override
            public void onFileLoaded(File file, boolean updated) {
                loaded.add(FileUtil.readFile(file) + "," + updated);
            }
        };
    }

    private static void awaitSize(final List<?> list, final int size) throws Exception {
        GnssTestHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.size() == size;
            }
        });
    }

    @Test
    public void aFileIsDownloadedOnceThenRevalidatedOrServedFromTheCache() throws Exception {
        GnssTestHost host = GnssTestHost.start("{}");
        String dir = RuntimeEnvironment.getApplication().getCacheDir() + "/loader";
        host.files.put("https://files.example/models/m1", "model-1".getBytes());
        host.etags.put("https://files.example/models/m1", "e1");
        List<String> loaded = new ArrayList<>();

        CachedFileLoader always = loader(dir, 0, loaded);
        always.loadFile("m1");
        awaitSize(loaded, 1);
        assertEquals("model-1,true", loaded.get(0));
        // The stored etag makes the server answer 304: the cached file is handed on as not updated.
        always.loadFile("m1");
        awaitSize(loaded, 2);
        assertEquals("model-1,false", loaded.get(1));
        assertEquals(2, host.requested.size());

        // Within its valid hours the cached file is used without asking the server.
        loader(dir, 24, loaded).loadFile("m1");
        awaitSize(loaded, 3);
        assertEquals("model-1,false", loaded.get(2));
        assertEquals(2, host.requested.size());
    }
}
