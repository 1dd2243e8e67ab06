/*
 * Test-case logging helpers that append timestamped lines to a file, clear it and check it for
 * keywords. Each method is gated by isEnabled, which always returns false, so each returns early
 * without touching the file.
 */
package f.c.c.o.runtime;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import util.log.LogUtil;

public class TestCaseUtil {
    private static final String TAG = "TestCaseUtil";
    private static final String FILE_NAME = "test_case.txt";
    private static File logFile ;
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

    /**
     * 判断日志中是否包含存在特定字符串
     * @param keys  需要检查的关键字字段
     * @return True:日志包含所有关键词，False: 一个或多个关键字不存在。
     */
    public static boolean checkLogContains(String... keys) {
        if (!isEnabled()) {
            return false;
        }
        String data = FileUtil.readFile(logFile);
        if (LocationUtil.isNullOrEmpty(data)) {
            return false;
        }
        // Counts each key found anywhere in the text. With zero keys, count 0 equals length 0, so
        // non-empty data gives true.
        int count = 0;
        for (String key : keys) {
            if (data.contains(key)) {
                count++;
            }
        }
        // For keys {"a","b"} with only "a" present, count is 1, not 2, so the result is false.
        if (count == keys.length) {
            return true;
        }
        return false;
    }

    public static void clearLog(){
        if (!isEnabled()) {
            return;
        }
        // Append is false, so writing "" truncates the file.
        FileUtil.writeFile("", logFile, false);
    }


    /**
     * 测试用例日志当前始终关闭
     */
    public static boolean isEnabled() {
        // The empty block only acquires and releases the class monitor.
        synchronized(TestCaseUtil.class) {}
        return false;
    }


    /**
     * 追加一行带时间戳的日志
     */
    public static void writeLog(String info) {
        if (!isEnabled()) {
            return;
        }
        String time = timeFormat.format(new Date());
        boolean success = FileUtil.writeFile("[" + time + "]" + info + "\n", logFile, true);
        // Only a failed write is logged, so the message always ends "success:false".
        if (!success) {
            LogUtil.debug(TAG, "writeLog success:" + success);
        }
    }
}
