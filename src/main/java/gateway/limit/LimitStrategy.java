/*
 * Holds the rate-limit rule for one host-plus-path key: the time windows of the day when requests
 * may pass, a lifetime in hours, and a minimum gap between passing requests. The raw strings come
 * from update, which takes server headers, or from load, which takes stored JSON, and parseFields
 * turns them into buckets and millisecond values. The caller asks getTimeBucketWaitMillis first,
 * then getIntervalWaitMillis, and calls setLastPassTime when a request goes through. lastPassTime
 * lives only in memory and is neither stored nor cleared by reset.
 */
package gateway.limit;

import app.core.SdkCore;
import f.c.c.o.runtime.LocationUtil;
import util.log.LogUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 限流策略
 */
public class LimitStrategy {
    private static final String TAG = "LimitStrategy";

    //限流策略的key
    public static final String KEY_PREFIX = "GATEWAY_STRATEGY_";
    //限流策略分类
    public static final String KEY_LIMIT_STRATEGY = "LIMIT-S";
    //限流生效时间
    public static final String KEY_TIME_RANGES = "LIMIT-T";
    //有效时长-单位：小时
    public static final String KEY_EXPIRE_HOURS = "LIMIT-E";
    //同IP请求间隔-单位：秒
    public static final String KEY_INTERVAL = "LIMIT-I";

    public static final String KEY_UPDATE_TIME = "UPDATE-TIME";

    public static final int SECONDS_PER_DAY = 86400;
    public static final int SECONDS_PER_HOUR = 3600;

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    /**
     * 限流策略的校验key（即缓存的url）
     */
    public String urlKey;
    /**
     * 限流生效时间
     */
    public String timeRanges;
    /**
     * 有效时长-单位：小时
     */
    public String expireHours;
    /**
     * 同IP请求间隔-单位：秒
     */
    public String intervalSeconds;

    private long updateTimeMillis;//本地更新时间
    private long expirationTimeMillis;//本地过期时间
    private long lastPassTime = 0;
    private int limitIntervalMillis;
    /**
     * Each entry is {startSecond, endSecond} of the day, with both ends inclusive. The
     * copy-on-write list lets readers iterate while parseFields clears and refills it.
     */
    private final List<int[]> validTimeBuckets = new CopyOnWriteArrayList<>();

    public LimitStrategy(String urlKey) {
        this.urlKey = urlKey;
        reset();
    }

    private String formatSeconds(int seconds) {
        // There is no zero padding, so 3661 gives 1:1:1.
        return "" + seconds / 3600 + ":" + seconds % 3600 / 60 + ":" + seconds % 60;
    }

    /**
     * 解析字段为对应值
     */
    private void parseFields() {
        // Derived values are rebuilt from scratch on each call, so a field that fails to parse
        // ends up empty or zero rather than keeping its old value.
        validTimeBuckets.clear();
        //时间段解析
        if (!LocationUtil.isNullOrEmpty(timeRanges)) {
            try {
                // The format is start-duration pairs in seconds of the day, joined by underscores,
                // so "3600-7200_50000-100" gives [3600,10800] and [50000,50100]. A pair whose end
                // passes 86400, such as "80000-10000", is dropped. One malformed pair ends parsing
                // of the rest, because the try covers the whole loop.
                String[] time = timeRanges.split("_");
                for (String t : time) {
                    String[] s = t.split("-");
                    int start = Integer.parseInt(s[0]);
                    int end = Integer.parseInt(s[1]) + start;
                    if (start >= 0 && end >= start && end <= SECONDS_PER_DAY) {
                        validTimeBuckets.add(new int[]{start, end});
                    }
                }
            } catch (Exception e) {
                LogUtil.logError(e);
            }
        }

        //过期时间
        expirationTimeMillis = 0;
        if (!LocationUtil.isNullOrEmpty(expireHours)) {
            try {
                long expire = Long.parseLong(expireHours);
                // Accepts 1 to 720 hours, counted from updateTimeMillis, so 2 hours adds 7,200,000
                // ms. A missing or out-of-range value leaves the expiration at 0, and
                // getRemainingExpireMillis then reports 0.
                if (expire > 0 && expire <= 24 * 30) {
                    expirationTimeMillis = updateTimeMillis + expire * SECONDS_PER_HOUR * 1000;
                }
            } catch (Exception e) {
                LogUtil.logError(e);
            }
        }

        //时间间隔
        limitIntervalMillis = 0;
        if (!LocationUtil.isNullOrEmpty(intervalSeconds)) {
            try {
                int interval = Integer.parseInt(intervalSeconds);
                // Accepts 1 to 86400 seconds, which gives at most 86,400,000 ms and fits in an
                // int.
                if (interval > 0 && interval <= SECONDS_PER_DAY) {
                    limitIntervalMillis = interval * 1000;
                }
            } catch (Exception e) {
                LogUtil.logError(e);
            }
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // Clears everything except urlKey and lastPassTime. load calls this first so that values
        // from an earlier load do not survive.
        timeRanges = "";
        expireHours = "";
        intervalSeconds = "";
        updateTimeMillis = 0;
        expirationTimeMillis = 0;
        limitIntervalMillis = 0;
        validTimeBuckets.clear();
    }

    /**
     * 删除
     */
    public void destroy() {
        LogUtil.info(TAG, urlKey + " strategy destory");
        reset();
        // Also removes the stored JSON, so the rule is not reloaded on the next start.
        GatewayStorage.remove(KEY_PREFIX + urlKey);
    }

    String formatTime(long milliseconds) {
        return dateFormat.format(milliseconds);
    }

    public long getRemainingExpireMillis() {
        long now = SdkCore.getClock().now();
        // Never negative, and 0 means the rule has expired or has no valid lifetime.
        return Math.max(expirationTimeMillis - now, 0);
    }

    public long getIntervalWaitMillis(long nowMillis) {
        // Example: with an interval of 5000 ms, a last pass at t=10000 and now at 12000, 3000 ms
        // remain to wait. With no interval configured, or once the gap is over, the result is 0.
        long interval = limitIntervalMillis - (nowMillis - lastPassTime);
        if (limitIntervalMillis > 0 && interval > 0) {
            return interval;
        }
        return 0;
    }

    /**
     * @param nowMillis ms
     * @return Millis
     */
    public long getTimeBucketWaitMillis(long nowMillis) {
        if (!validTimeBuckets.isEmpty()) {
            // 按东八区计算当天已过的秒数
            int now = (int) ((nowMillis / 1000 + 8 * 3600) % SECONDS_PER_DAY);
            // Example with buckets [3600,10800] and [50000,50100] at now=20000: the first gives
            // 3600-20000+86400=70000 and the second 30000, so 30,000,000 ms is returned.
            int minWaitInterval = SECONDS_PER_DAY;
            for (int[] range : validTimeBuckets) {
                if (range == null || range.length != 2) {
                    continue;
                }
                if (range[0] <= now && now <= range[1]) {
                    return 0;
                }
                // A bucket that has already passed today is counted from its start tomorrow.
                int waitInterval = range[0] - now;
                if (waitInterval <= 0) {
                    waitInterval += SECONDS_PER_DAY;
                }
                if (waitInterval > 0 && waitInterval < minWaitInterval) {
                    minWaitInterval = waitInterval;
                }
            }
            // The largest possible result is 86400*1000, which still fits in an int.
            return minWaitInterval * 1000;
        }
        // No buckets means no time restriction.
        return 0;
    }

    public void setLastPassTime(long nowTime) {
        lastPassTime = nowTime;
    }

    /*************************** 持久化存储相关 ****************************/

    /**
     * 加载strategy
     */
    public void load() {
        reset();

        //加载关键数据
        String json = GatewayStorage.getString(KEY_PREFIX + urlKey, "");
        // A stored value that is absent or is not valid JSON leaves the strategy in its reset
        // state.
        if (!LocationUtil.isNullOrEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                timeRanges = jsonObject.optString(KEY_TIME_RANGES, "");
                expireHours = jsonObject.optString(KEY_EXPIRE_HOURS, "");
                intervalSeconds = jsonObject.optString(KEY_INTERVAL, "");
                updateTimeMillis = jsonObject.optLong(KEY_UPDATE_TIME, 0);
                parseFields();
            } catch (Exception e) {
                LogUtil.logError(e);
            }
        }
    }

    /**
     * 更新strategy
     */
    public void update(String timeRanges, String expire, String interval) {
        this.timeRanges = timeRanges;
        this.expireHours = expire;
        this.intervalSeconds = interval;
        // The lifetime is counted from now, so each server update restarts the expiry.
        this.updateTimeMillis = SdkCore.getClock().now();
        parseFields();
        // Persists at once so that the rule survives a restart.
        save();

        if (SdkCore.DEBUG) {
            LogUtil.debug(TAG, urlKey + " update:\n" + this.toString());
        }
    }

    /**
     * 保存strategy
     */
    public void save() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_TIME_RANGES, timeRanges);
            jsonObject.put(KEY_EXPIRE_HOURS, expireHours);
            jsonObject.put(KEY_INTERVAL, intervalSeconds);
            jsonObject.put(KEY_UPDATE_TIME, updateTimeMillis);
            GatewayStorage.putString(KEY_PREFIX + urlKey, jsonObject.toString());

        } catch (Exception e) {
            LogUtil.logError(e);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("mUrlKey:").append(urlKey).append("\n");
        sb.append("valid:").append(getRemainingExpireMillis() > 0).append("\n");
        sb.append("mUpdateTimeMillis:").append(formatTime(updateTimeMillis)).append("\n");
        sb.append("mExpirationTimeMillis:").append(formatTime(expirationTimeMillis)).append("\n");
        sb.append("mLimitIntervalMillis:").append(limitIntervalMillis).append("\n");
        sb.append("mLastPassTime:").append(lastPassTime).append("\n");
        sb.append("mValidTimeBuckets:");
        for (int[] index : validTimeBuckets) {
            sb.append("[").append(formatSeconds(index[0]))
                    .append(",").append(formatSeconds(index[1])).append("] ");
        }
        sb.append("\n");

        return sb.toString();
    }
}
