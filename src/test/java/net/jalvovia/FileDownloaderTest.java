package net.jalvovia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    private final BlockingQueue<Object[]> done = new ArrayBlockingQueue<>(1);

    private static void start() {
        // The SDK's own HTTP client, which SdkInitializer registers.
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
    }

    private FileDownloader.DownloadCallback callback() {
        return new FileDownloader.FileDownloadCallback() {
            @Override
            public void onCompleteWithEtag(int state, int httpCode, String eTag, Throwable throwable) {
                done.add(new Object[]{state, httpCode, throwable});
            }

            @Override
            public void onComplete(int state, int httpCode, Throwable throwable) {
            }
        };
    }

    @Test
    public void downloadsAFileAndReadsATextFromTheServer() throws Exception {
        start();
        FileDownloader downloader = new FileDownloader();
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kaptcha.jpg");
        Files.write(target.toPath(), new byte[]{1, 2, 3});
        downloader.downloadFile(cacheKey("http://m.app-host.example/kaptcha.jpg"), target.getPath(), callback());
        Object[] result = done.poll(20, TimeUnit.SECONDS);
        assertEquals(FileDownloader.STATE_SUCCESS, result[0]);
        assertEquals(200, result[1]);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/kaptcha.jpg").toPath()), Files.readAllBytes(target.toPath()));

        downloader.readToString(cacheKey("http://m.app-host.example/location/none"), new FileDownloader.TextDownloadCallback() {
            @Override
            public void onComplete(int state, int httpCode, String content, Throwable throwable) {
                done.add(new Object[]{state, content});
            }
        });
        result = done.poll(20, TimeUnit.SECONDS);
        assertEquals(FileDownloader.STATE_SUCCESS, result[0]);
        assertTrue(String.valueOf(result[1]).contains("no data for /location/none"));
    }

    @Test
    public void aTargetThatCannotBeWrittenEndsInAnException() throws Exception {
        start();
        String target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing/dir/kaptcha.jpg").getPath();
        new FileDownloader().downloadFile(cacheKey("http://m.app-host.example/kaptcha.jpg"), target, callback());
        Object[] result = done.poll(20, TimeUnit.SECONDS);
        assertEquals(FileDownloader.STATE_EXCEPTION, result[0]);
        assertTrue(result[2] instanceof FileNotFoundException);
    }

    private static CacheKey cacheKey(String url) {
        CacheKey key = new CacheKey();
        key.path = url;
        return key;
    }
}
