package com.teldevia.renrendaipai.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File names and folders for downloads, crash logs and compressed pictures.
 */
public class FileNameUtils {

    /** The last segment of a path or URL, e.g. ".../llw.mp4" gives "llw.mp4". */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** Makes the folder when it is missing and returns its path. */
    public static String getFolderPath(String path) {
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /** A suffix that differs from call to call, for names that must not overwrite each other. */
    public static String uniqueSuffix() {
        return "_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000);
    }

    public static void writeToFile(String path, String content) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
