package com.teldevia.renrendaipai.utils;

/**
 * The "last refreshed" time that the pull-to-refresh lists show.
 */
public class TimeUtils {

    public String getCurrentTime() {
        return DateUtils.formatNow("MM-dd HH:mm");
    }

    public String getNowTime() {
        return getCurrentTime();
    }

    public String getRefreshTime() {
        return getCurrentTime();
    }

    public String now() {
        return getCurrentTime();
    }
}
