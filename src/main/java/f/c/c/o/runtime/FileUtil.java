package f.c.c.o.runtime;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.support.AppContextHolder;

/**
 * The SDK's folders under the host's files dir, and plain file reads and writes that never throw.
 */
public class FileUtil {
    private static volatile String userId = "";
    private static volatile String key = "";

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static void setKey(String k) {
        key = k == null ? "" : k;
    }

    /**
     * The files dir of the registered context, or the JVM's temp dir when none is registered.
     * Made when missing: callers such as FileLogWriter create only their own folder in it.
     */
    public static String getRootDir() {
        Context host = AppContextHolder.getAppContext();
        File base = host != null ? host.getFilesDir()
                : new File(System.getProperty("java.io.tmpdir"));
        File root = new File(base, "location");
        root.mkdirs();
        return root.getAbsolutePath();
    }

    public static String getBaseDir() {
        return getRootDir();
    }

    /**
     * Per user, so that two accounts on one device keep separate data.
     */
    public static String getDataDir() {
        String dir = getRootDir() + "/data" + (userId.isEmpty() ? "" : "/" + userId);
        new File(dir).mkdirs();
        return dir;
    }

    public static String getDebugDir() {
        return getRootDir() + "/debug";
    }

    public static String readFile(File file) {
        byte[] data = readBytes(file);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static String readText(File file) {
        return readFile(file);
    }

    /**
     * Empty when the file is missing or unreadable.
     */
    public static List<String> readLines(File file) {
        List<String> lines = new ArrayList<>();
        String text = readFile(file);
        if (text != null) {
            for (String line : text.split("\n")) {
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    public static boolean writeText(String text, File file, boolean append) {
        if (file == null || text == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeFile(String text, File file, boolean append) {
        return writeText(text, file, append);
    }

    /**
     * Deletes the files in dir last modified more than maxAgeMillis ago.
     */
    public static void deleteExpired(File dir, long maxAgeMillis) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File f : files) {
            if (f.isFile() && now - f.lastModified() > maxAgeMillis) {
                f.delete();
            }
        }
    }

    /**
     * Extracts the zip into destDir; an existing file is kept unless overwrite. False on any
     * failure, and at an entry whose path leads out of destDir.
     */
    public static boolean unzip(String zipPath, String destDir, boolean overwrite) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            File root = new File(destDir);
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(root, entry.getName());
                if (!(out.getCanonicalPath() + File.separator)
                        .startsWith(root.getCanonicalPath() + File.separator)) {
                    return false;
                } else if (entry.isDirectory()) {
                    out.mkdirs();
                } else if (overwrite || !out.exists()) {
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        for (int n; (n = zip.read(buffer)) > 0; ) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static byte[] readBytes(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            for (int n; off < data.length && (n = in.read(data, off, data.length - off)) > 0; ) {
                off += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
