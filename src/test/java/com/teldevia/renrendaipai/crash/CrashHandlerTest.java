package com.teldevia.renrendaipai.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevia.renrendaipai.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    /** The handler ends the process after writing; here the exit is refused so that the test goes on. */
    @SuppressWarnings("removal")
    @Test
    public void anUncaughtExceptionIsWrittenToTheErrorFolder() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        File folder = new File(AppConstants.ERROR_FOLDER);
        int before = folder.exists() ? folder.list().length : 0;
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("order list broke", new ArithmeticException("/ by zero"));
            });
            crashing.start();
            crashing.join();
        } finally {
            System.setSecurityManager(previous);
            Thread.setDefaultUncaughtExceptionHandler(null);
        }

        File[] logs = folder.listFiles();
        assertEquals(before + 1, logs.length);
        String log = new String(Files.readAllBytes(logs[logs.length - 1].toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains("IllegalStateException: order list broke"));
        assertTrue(log.contains("ArithmeticException: / by zero"));
    }
}
