package util.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.SdkCore;
import f.c.c.o.dispatch.RecordingSink;
import f.c.c.o.runtime.FileUtil;
import sdk.init.SdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {

    @Test
    public void timingRecorderSendsEachKeysElapsedTimeOnceToTheSink() {
        RecordingSink sink = new RecordingSink();
        SdkCore.registerListener(sink);
        TimingRecorder.getInstance().markStart("init");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        TimingRecorder.getInstance().markStart("init");
        TimingRecorder.getInstance().report("ready");
        TimingRecorder.getInstance().report("again");
        assertEquals(Arrays.asList("110159 init-250&#ready"), sink.lines);
    }

    @Test
    public void printerGetsEachLevelAndOnlyTheMessageOfAnUnknownHost() {
        final List<String> printed = new ArrayList<>();
        SdkCore.setLogger(new LogPrinter() {
            private void add(String level, String tag, String msg) {
                if (tag.startsWith("loctest")) {
                    printed.add(level + " " + msg);
                }
            }

            @Override
            public void print(String tag, String msg, String flag) {
                add("V", tag, msg);
            }

            @Override
            public void debug(String tag, String msg) {
                add("D", tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                add("I", tag, msg);
            }

            @Override
            public void warn(String tag, String msg) {
                add("W", tag, msg);
            }

            @Override
            public void error(String tag, String msg) {
                add("E", tag, msg);
            }
        });
        LogUtil.verbose("loctest", "osd");
        LogUtil.info("loctest", "start");
        LogUtil.errorWithTrace("loctest", new IOException(new UnknownHostException("aps.example")));
        LogUtil.warnWithTrace("loctest", "request", new IllegalStateException("closed"));
        assertEquals(Arrays.asList("V osd", "I start", "E aps.example"), printed.subList(0, 3));
        assertTrue(printed.get(3).startsWith("W request java.lang.IllegalStateException: closed\n\tat "));
    }

    @Test
    public void fileLogWriterWritesTheLinesWithAKeywordInBatches() throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        FileLogWriter.init("llog", 2);
        FileLogWriter.addFilter("GNSS");
        FileLogWriter.write("gnss", "fix 1");
        FileLogWriter.write("wifi", "scan done");
        FileLogWriter.write("loc", "gnss lost");
        FileLogWriter.write("gnss", "fix 2");
        File[] files = new File(FileUtil.getRootDir(), "llog").listFiles();
        assertEquals(1, files.length);
        List<String> lines = Files.readAllLines(files[0].toPath());
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\|\\d+\\|gnss\\|fix 1"));
        assertTrue(lines.get(1).endsWith("|loc|gnss lost"));
    }
}
