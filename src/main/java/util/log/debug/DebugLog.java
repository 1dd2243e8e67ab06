package util.log.debug;

import util.log.LogUtil;

/**
 * Debug output of raw texts (request URLs, response bodies), written through the library's log
 * facade at debug level.
 */
public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void print(String msg) {
        LogUtil.debug(TAG, msg);
    }
}
