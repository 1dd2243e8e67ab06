package app.location.sdk.common.runtime;

import app.cloud.config.CloudConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Peak-time windows and random delays from the cloud config. Peak times are given as hours of
 * the day, "7-9,17-19" (from the first hour up to the second); the random time in seconds.
 */
public class TimeWindows {

    private static final Random RANDOM = new Random();

    /**
     * The windows as {from, to} hours; null when the key is absent or unreadable.
     */
    public static int[][] readPeakTimes(String key) {
        String value = CloudConfig.getInstance().getString(key, null);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            List<int[]> windows = new ArrayList<>();
            for (String window : value.split(",")) {
                String[] hours = window.trim().split("-");
                windows.add(new int[]{Integer.parseInt(hours[0].trim()), Integer.parseInt(hours[1].trim())});
            }
            return windows.toArray(new int[0][]);
        } catch (Exception e) {
            return null;
        }
    }

    public static int readRandomTime(String key) {
        return CloudConfig.getInstance().getInt(key, 0);
    }

    /**
     * Whether the local hour of the time falls in one of the windows.
     */
    public static boolean isInPeakTime(long timeMillis, int[][] windows) {
        if (windows == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        for (int[] window : windows) {
            if (hour >= window[0] && hour < window[1]) {
                return true;
            }
        }
        return false;
    }

    /**
     * A delay in milliseconds below the given number of seconds; 0 for none.
     */
    public static long randomDelay(int maxSeconds) {
        return maxSeconds <= 0 ? 0 : (long) (RANDOM.nextDouble() * maxSeconds * 1000);
    }
}
