/*
 * Reads the app's own Linux uid and lists running packages that share it, by sending commands to a
 * child "sh" process. getUid parses /proc/self/cgroup and caches the first numeric value it finds.
 * listRunningApps turns that uid into the user name that ps prints and filters the ps output by
 * it. execShell writes one command to the shell's stdin, closes it and reads all of stdout.
 */
package location.discern.process;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.log.LogUtil;

public class ProcessUtils {

    private static Integer cachedUid = null;

    /**
     * Returns 0 on any failure, and a 0 is not cached, so the next call parses again. Example:
     * output ending in "uid_10123/pid_456" gives "10123" from idx1 + 4 up to "/pid", which is then
     * cached.
     */
    public static int getUid() {
        if (null != cachedUid) {
            //缓存下进程UID
            return cachedUid;
        }
        String output = execShell("cat /proc/self/cgroup");
        if (TextUtils.isEmpty(output)) {
            return 0;
        }
        int idx1 = output.lastIndexOf("uid");
        int idx2 = output.lastIndexOf("/pid");
        if (idx1 < 0) {
            return 0;
        }
        // With no "/pid" marker, the uid runs to the end of the output.
        if (idx2 <= 0) {
            idx2 = output.length();
        }
        String uidStr = output.substring(idx1 + 4, idx2);
        try {
            // Newlines are stripped so that a trailing line break does not fail the digit check.
            uidStr = uidStr.replaceAll("\n", "");
            if (isNumeric(uidStr)) {
                int val = Integer.valueOf(uidStr);
                cachedUid = val;
                return val;
            }
            return 0;
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        return 0;
    }

    /**
     * Reads 512-byte chunks until read returns -1, decoding each chunk on its own with the
     * platform default charset. Returns "" for a null stream; on an exception it returns whatever
     * was read before it.
     */
    private static String readStream(BufferedInputStream stream) {
        if(null == stream){
            return "";
        }
        byte[] buf = new byte[512];
        int ret;
        StringBuilder out = new StringBuilder();
        try {
            // The loop keeps reading until the end of the stream is reached.
            do {
                ret = stream.read(buf);
                if (ret > 0) {
                    out.append(new String(buf, 0, ret));
                }
            } while (ret != -1);
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        return out.toString();
    }

    /**
     * Returns the command's stdout, or null if starting, writing or waiting throws. Both streams
     * are closed and the process destroyed in every case.
     */
    private static String execShell(String command) {
        Process process = null;
        BufferedOutputStream out = null;
        BufferedInputStream err = null;
        try {
            String out_buf = null;
            process = Runtime.getRuntime().exec("sh");
            out = new BufferedOutputStream(process.getOutputStream());
            err = new BufferedInputStream(process.getInputStream());
            out.write(command.getBytes());
            out.write('\n');
            out.flush();
            // Closing stdin gives the shell end of input, so it exits after the command; only then
            // does readStream see end of stream instead of blocking.
            out.close();
            out_buf = readStream(err);
            // Waiting happens after the output is drained, so the child never stalls on a full
            // pipe.
            process.waitFor();
            return out_buf;
        } catch (Exception e) {
            // failures fall through and yield null
        } finally {
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtil.logError(e);
                }
            }
            if (null != err) {
                try {
                    err.close();
                } catch (IOException e) {
                    LogUtil.logError(e);
                }
            }
            if (null != process) {
                process.destroy();
            }
        }
        return null;
    }

    /**
     * Returns null when ps gives no output; otherwise it returns a list, possibly empty, of
     * process names from lines owned by this app's user.
     */
    public static List<String> listRunningApps() {
        int uid = ProcessUtils.getUid();
        // Android shows app uids of user 0 as "u0_a" plus uid minus 10000; for example, uid 10123
        // gives "u0_a123". If getUid returned 0, the pattern becomes "u0_a-10000".
        String match = String.format("u0_a%d", uid - 10000);
        String output = execShell("ps");
        if (null == output || output.isEmpty()) {
            return null;
        }
        List<String> running = null;
        String lines[] = output.split("\n");
        if (null != lines && lines.length > 0) {
            running = new ArrayList<>();
            for (int i = 0; i < lines.length; i++) {
                // The pattern must match a whole whitespace-separated column, so "u0_a12" does not
                // match "u0_a123".
                if (Arrays.asList(lines[i].trim().split("\\s+")).contains(match)) {
                    // The text after the last space is taken as the process name, and only names
                    // containing "com." are kept.
                    int idx = lines[i].lastIndexOf(" ");
                    String item = lines[i].substring(idx > 0 ? (idx + 1) : 0, lines[i].length());
                    if (item.contains("com.")) {
                        running.add(item);
                    }
                }
            }
        }
        return running;
    }

    /**
     * Accepts any character that Character.isDigit reports as a digit; null or empty input is
     * false.
     */
    private static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            //判断是否为数字
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
