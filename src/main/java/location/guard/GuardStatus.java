/*
 * Mutable value object for one guard check result: a timestamp, a type code, a state or error
 * code, a count, and two bitmasks. The constants name the type codes, the state and error codes,
 * the JSON keys and the bit values. toJson and fromJson round-trip all six fields under the KEY_
 * names, and buildKey joins them into one dash-separated string. When LocationGuarder builds one,
 * it puts its chosen STATE_ or ERR_ code in gnssError and its satellite level (0 to 6) in
 * satelliteCount.
 */
package location.guard;

import org.json.JSONObject;

import util.log.LogUtil;

public class GuardStatus {

    /**
     * Error codes are negative, so they never collide with the STATE_ values, which share the
     * gnssError field.
     */
    public static final int ERR_INDOOR_BLOCK = -400;

    public static final int ERR_INDOOR_DENIED = -401;

    public static final int ERR_FUSED_BLOCK = -500;

    public static final int STATE_FIX = 3;

    public static final int STATE_HOLD = 5;

    public static final int STATE_LOST = 6;

    public static final int STATE_NONE = 1;

    public static final int STATE_OK = 0;

    public static final int STATE_SEARCH = 2;

    public static final int STATE_TRACK = 4;

    /**
     * Type codes are grouped by hundreds; LocationGuarder treats 100 up to, but not including, 400
     * as one band that forces STATE_NONE.
     */
    public static final int TYPE_CHP_BLOCK = 100;

    public static final int TYPE_CHP_EVENT = 101;

    public static final int TYPE_GPS_BLOCK = 200;

    public static final int TYPE_GPS_FINE = 201;

    public static final int TYPE_GPS_MID = 202;

    public static final int TYPE_GPS_COARSE = 203;

    public static final int TYPE_GPS_LOW = 204;

    public static final int TYPE_INDOOR = 300;

    public static final int TYPE_NET_FINE = 400;

    public static final int TYPE_NET_MID = 401;

    public static final int TYPE_NET_LOW = 402;

    public static final int TYPE_NONE = 0;

    public static final int TYPE_UNKNOWN = -1;

    public static final int FLAG_DISABLED = 0;

    public static final int FLAG_ENABLED = 1;

    public static final String KEY_AUTH = "auth";

    public static final String KEY_DEV = "dev";

    public static final String KEY_GNSS_ERROR = "gnssError";

    public static final String KEY_SATELLITE = "satellite";

    public static final String KEY_TIME = "time";

    public static final String KEY_TYPE = "type";

    public static final int ERR_SWITCH_OFF = -100;

    public static final int ERR_DIM_OFF = -101;

    public static final int ERR_SENSOR_OFF = -200;

    public static final int ERR_GNSS_NONE = -300;

    public static final int ERR_FIX_WAIT = -301;

    public static final int ERR_PARK_BLOCK = -302;

    public static final int ERR_PARK_WAIT = -303;

    public static final int ERR_PARK_STALL = -304;

    // 权限分类
    public static final int AUTH_BIT_0 = 0x1;

    /**
     * LocationGuarder sets the bits 0x1, 0x2, 0x8, 0x10 and 0x20 in authFlags, and leaves 0x4
     * clear.
     */
    public static final int AUTH_BIT_1 = 0x2;

    public static final int AUTH_BIT_2 = 0x4;

    public static final int AUTH_BIT_3 = 0x8;

    public static final int AUTH_BIT_4 = 0x10;

    public static final int AUTH_BIT_5 = 0x20;

    // 各种开关状态
    public static final int DEV_BIT_0 = 0x1;

    /**
     * In LocationGuarder, 0x10 and 0x20 come from GPS modes 2 and 1, so at most one of the two is
     * set.
     */
    public static final int DEV_BIT_1 = 0x2;

    public static final int DEV_BIT_2 = 0x4;

    public static final int DEV_BIT_3 = 0x8;

    public static final int DEV_BIT_4 = 0x10;

    public static final int DEV_BIT_5 = 0x20;

    public static final int DEV_BIT_6 = 0x40;

    public static final int DEV_BIT_7 = 0x80;

    public static final int DEV_BIT_8 = 0x100;

    public static final int DEV_BIT_9 = 0x200;

    public static final int DEV_BIT_10 = 0x400;

    /**
     * Clock time of the check, taken from SdkCore's clock.
     */
    public long timestamp;

    public int type;

    /**
     * Despite its name, this carries a STATE_ or ERR_ code when LocationGuarder fills it.
     */
    public int gnssError;

    /**
     * Holds the 0..6 level from LocationGuarder's satellite scan, not a raw count.
     */
    public int satelliteCount;

    public int authFlags;

    public int devFlags;

    public GuardStatus(long timestamp, int type, int gnssError, int satelliteCount, int authFlags, int devFlags) {
        this.timestamp = timestamp;
        this.type = type;
        this.gnssError = gnssError;
        this.satelliteCount = satelliteCount;
        this.authFlags = authFlags;
        this.devFlags = devFlags;
    }

    /**
     * Flags are printed in decimal. For example, type 201, code 0, level 5, auth 0x3B and dev 0x9
     * give "201-0-5-59-9".
     */
    public String buildKey() {
        return type + "-" + gnssError + "-" + satelliteCount + "-" + authFlags + "-" + devFlags;
    }

    /**
     * All six keys are required. A null input yields null, and so does any missing or non-numeric
     * key, which also logs the exception.
     */
    public static GuardStatus fromJson(JSONObject json) {
        if (json != null) {
            try {
                long time = json.getLong(KEY_TIME);
                int type = json.getInt(KEY_TYPE);
                int gnssError = json.getInt(KEY_GNSS_ERROR);
                int satelliteCount = json.getInt(KEY_SATELLITE);
                int authFlags = json.getInt(KEY_AUTH);
                int devFlags = json.getInt(KEY_DEV);
                return new GuardStatus(time, type, gnssError, satelliteCount, authFlags, devFlags);
            } catch (Exception e) {
                LogUtil.logError(e);
                return null;
            }
        }
        return null;
    }

    /**
     * Same string as buildKey.
     */
    public String getKey() {
        return buildKey();
    }

    /**
     * On an exception the error is logged and the object is returned with whatever keys were
     * already put.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_TIME, timestamp);
            json.put(KEY_TYPE, this.type);
            json.put(KEY_GNSS_ERROR, this.gnssError);
            json.put(KEY_SATELLITE, this.satelliteCount);
            json.put(KEY_AUTH, this.authFlags);
            json.put(KEY_DEV, this.devFlags);
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        return json;
    }
}
