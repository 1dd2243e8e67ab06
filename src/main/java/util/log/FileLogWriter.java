/*
 * Buffers timestamped log lines in memory and appends them in batches to one file per writer
 * instance under FileUtil's root directory. init swaps the single static instance and flushes the
 * old one first. write applies the keyword filter, and append adds the line and triggers flush
 * once maxPending lines are waiting. writeLines creates the directory and file handle on first use
 * and reopens the file in append mode for each batch.
 */
package util.log;

import f.c.c.o.runtime.FileUtil;
import f.c.c.o.runtime.LocationUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 文件日志记录器。
 * 用于将日志内容写入文件。
 * 支持过滤关键词，只记录包含指定关键词的日志。
 * 默认的日志目录为 "llog"，日志文件名格式为 "Data-yyyyMMddHHmmss.txt"。
 * 日志内容包括时间、时间戳、标签和具体的日志信息。
 */
public class FileLogWriter {

    /** 单例实例 */
    private static volatile FileLogWriter instance;

    private final Object lock = new Object();

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private final List<String> pending = new ArrayList();

    /**
     * Static and stored lowercase, so filters stay in force across a later init.
     */
    private static Set<String> filterKeywords = new HashSet();

    private final String dirName;

    private final int maxPending;

    private final String fileName;

    private File logFile;

    private FileLogWriter(String dirName, int maxPending) {
        this.dirName = dirName;
        this.maxPending = maxPending;
        // The name has second resolution, so two writers created within the same second append to
        // the same file.
        this.fileName = "Data-" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(System.currentTimeMillis()) + ".txt";
    }

    /**
     * 添加过滤关键词，只有当日志内容包含这些关键词之一时才会被记录。
     * @param keyword 要过滤的关键词
     */
    public static void addFilter(String keyword) {
        if (!LocationUtil.isNullOrEmpty(keyword)) {
            filterKeywords.add(keyword.toLowerCase());
        }
    }

    public static void initDefault() {
        init("llog", 20);
    }

    public static void init(String dirName, int maxPending) {
        if (instance != null) {
            instance.flush();
        }
        instance = new FileLogWriter(dirName, maxPending);
    }

    public static void write(String tag, String msg) {
        if (instance != null) {
            boolean shouldWrite = false;
            
            // 如果有过滤关键词，检查日志内容是否包含关键词
            if (!filterKeywords.isEmpty()) {
                // Example: the filter "gps" matches tag "Loc" with message "GPS fix" because both
                // sides are lowercased.
                String logContent = (tag + "|" + msg).toLowerCase();
                for (String keyword : filterKeywords) {
                    if (logContent.contains(keyword.toLowerCase())) {
                        shouldWrite = true;
                    }
                }
            }
            
            // 如果没有设置过滤关键词或者包含关键词，则写入日志
            if (shouldWrite || filterKeywords.isEmpty()) {
                instance.append(tag + "|" + msg);
            }
        }
    }

    public void append(String msg) {
        long time = System.currentTimeMillis();
        // Each line holds the formatted time, then the epoch milliseconds, then tag|msg, and ends
        // with a newline.
        String str = timeFormat.format(time) + "|" + time + "|" + msg + "\n";
        synchronized (lock) {
            pending.add(str);
        }
        if (pending.size() >= maxPending) {
            flush();
        }
    }

    public void flush() {
        if (!pending.isEmpty()) {
            synchronized (lock) {
                // The buffer is cleared after writeLines returns, even when the directory or file
                // could not be written.
                writeLines(pending);
                pending.clear();
            }
        }
    }

    public void writeLines(List<String> lines) {
        try {
            if (logFile == null) {
                File dir = new File(FileUtil.getRootDir(), dirName);
                if (!dir.exists()) {
                    // mkdir creates only the last path element, so the root directory must already
                    // exist.
                    if (!dir.mkdir()) {
                        LogUtil.error("file", "创建目录失败");
                        return;
                    }
                }
                logFile = new File(dir, fileName);
            }
            PrintStream ps = new PrintStream(new FileOutputStream(logFile, true));
            for (String line : lines) {
                ps.append(line);
            }
            ps.flush();
            ps.close();
        } catch (Exception e) {
        }
    }

}
