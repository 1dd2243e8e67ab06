package com.teldevia.renrendaipai.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as text: the current date in a given pattern, a date string in another pattern,
 * and countdowns given in seconds.
 */
public class DateUtils {
    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMdd"};

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatNow(String pattern) {
        return formatDate(new Date(), pattern);
    }

    public static String formatCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    public static String getCurrentDate() {
        return formatNow("yyyy-MM-dd");
    }

    public static String getCurrentTime() {
        return formatNow("yyyy-MM-dd HH:mm:ss");
    }

    public static String getNowTime() {
        return getCurrentTime();
    }

    /** The current month, 1 to 12. */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * A date from the server, either milliseconds or one of the usual patterns, in the given
     * pattern. Text that is neither comes back as it is.
     */
    public static String formatDate(String date, String pattern) {
        if (date == null || date.trim().isEmpty()) {
            return "";
        }
        String text = date.trim();
        if (text.matches("\\d{10,}")) {
            return formatDate(new Date(Long.parseLong(text)), pattern);
        }
        for (String input : INPUT_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(input, Locale.CHINA);
            format.setLenient(false);
            try {
                return formatDate(format.parse(text), pattern);
            } catch (ParseException ignored) {
            }
        }
        return date;
    }

    /** Rewrites a date from one pattern to another, e.g. "202403", "yyyyMM", "M" gives "3". */
    public static String changeDateFormat(String date, String from, String to) {
        try {
            return formatDate(new SimpleDateFormat(from, Locale.CHINA).parse(date), to);
        } catch (ParseException e) {
            return date;
        }
    }

    /** A countdown in seconds as hours, minutes and seconds, e.g. 3725 gives "01:02:05". */
    public static String formatTime(long seconds) {
        long s = Math.max(seconds, 0);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** A countdown in seconds as days, hours, minutes and seconds, e.g. 90061 gives "1天01时01分01秒". */
    public static String formatRemainingTime(long seconds) {
        long s = Math.max(seconds, 0);
        String time = String.format(Locale.CHINA, "%02d时%02d分%02d秒", s / 3600 % 24, s / 60 % 60, s % 60);
        return s >= 86400 ? s / 86400 + "天" + time : time;
    }
}
