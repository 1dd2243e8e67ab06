/*
 * Holds one location reading as mutable fields with getters and setters, plus a lazily created map
 * of loosely typed extras. The typed extra getters turn the stored object into text and parse it,
 * returning the caller's default when the key is absent, mapped to null, or the text fails to
 * parse. Extra-map methods are synchronized on the instance while plain fields are not, so only
 * the map is guarded against concurrent use. The copy constructor copies every field and takes a
 * shallow snapshot of the extras. Three colour components are packed into one int that the colour
 * getters and getHexColor unpack.
 */
package app.location.model;

import java.io.Serializable;
import java.util.HashMap;

public class LocationInfo implements Serializable {

    private static final long SERIAL_VERSION = 1L;

    protected int version;
    /**
     * sourceName, type and version are the values every constructor takes; sourceName is distinct
     * from source, which the constructor fills with a fixed default.
     */
    protected String sourceName;
    protected int type;
    protected long time;
    protected long elapsedTime;
    protected double latitude;
    protected double longitude;
    protected double altitude;
    protected float accuracy;
    protected float speed;
    protected float bearing;
    protected float verticalAccuracy;
    protected float speedAccuracy;
    protected float bearingAccuracy;
    protected String provider;

    protected String address;


    protected int locationType;
    protected String cityCode;
    protected String source;



    protected int scene;
    /**
     * The deprecated accessors still read and write this field, and the copy constructor carries
     * it over.
     */
    protected int gpsStatus;

    // 低8位为红色，其后8位为绿色，再后8位为蓝色
    protected int rgb = 0x0;

    /**
     * Created lazily by putExtra and left null until then. The copy constructor gives the copy its
     * own map holding the same entries, so an extra put on the copy does not show up on the original.
     */
    protected HashMap<String, Object> extras;


    protected boolean valid;
    /**
     * Starts at -1 rather than 0, so a reading whose floor was never set differs from one set to
     * floor 0; floorCount starts the same way.
     */
    protected int indoorFloor = -1;
    protected int floorCount = -1;
    protected String poiName;
    protected boolean mock;
    protected boolean indoor;

    /**
     * The source parameter goes to sourceName, not to the source field, which gets a fixed default
     * string until setSource or a copy replaces it; extras stays null here.
     */
    public LocationInfo(String source, int type, int version) {
        this.sourceName = source;
        this.type = type;
        this.version = version;
        this.source = "amap";
    }

    /**
     * Copies every field. extras is copied into a new map while holding other's lock.
     */
    public LocationInfo(LocationInfo other) {
        // Chaining first gives source its default; the assignment from other.source below
        // overwrites it, so a copy keeps the original's source.
        this(other.sourceName, other.type, other.version);
        this.time = other.time;
        this.elapsedTime = other.elapsedTime;
        this.latitude = other.latitude;
        this.longitude = other.longitude;
        this.altitude = other.altitude;
        this.accuracy = other.accuracy;
        this.speed = other.speed;
        this.bearing = other.bearing;
        this.verticalAccuracy = other.verticalAccuracy;
        this.speedAccuracy = other.speedAccuracy;
        this.bearingAccuracy = other.bearingAccuracy;
        this.provider = other.provider;
        this.locationType = other.locationType;
        this.cityCode = other.cityCode;
        this.source = other.source;
        this.gpsStatus = other.gpsStatus;
        this.rgb = other.rgb;
        this.valid = other.valid;
        this.indoorFloor = other.indoorFloor;
        this.floorCount = other.floorCount;
        this.poiName = other.poiName;
        this.mock = other.mock;
        this.indoor = other.indoor;
        this.scene = other.scene;
        this.address = other.address;
        // getExtrasCopy returns null for an empty map as well as a missing one, so a cleared
        // original yields a copy with extras null; the map values are the same objects, not
        // duplicates.
        this.extras = other.getExtrasCopy();
    }

    /**
     * 时间戳
     * @return 时间戳
     */
    public long getTime() {
        return time;
    }

    /**
     * 设置时间戳
     * @param timestamp
     */
    public void setTime(long timestamp) {
        this.time = timestamp;
    }

    /**
     * 返回经过的时间
     */
    public long getElapsedTime() {
        return elapsedTime;
    }

    /**
     * 设置经过的时间
     * @param value
     */
    public void setElapsedTime(long value) {
        elapsedTime = value;
    }

    /**
     * 纬度
     * @return 当前纬度
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * 设置纬度
     * @param latitude
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * 经度
     * @return 当前经度
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * 设置经度
     * @param longitude
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 精度
     * @return 当前精度
     */
    public float getAccuracy() {
        return accuracy;
    }

    /**
     * 设置精度
     * @param accuracy
     */
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * 高度
     * @return 当前高度
     */
    public double getAltitude() {
        return altitude;
    }

    /**
     * 设置高度
     * @param altitude
     */
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /**
     *
     * @return 返回当前速度
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * 设置当前速度
     * @param speed
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * 方向角
     * @return 返回当前方向
     */
    public float getBearing() {
        return bearing;
    }

    /**
     * 设置方向角
     * @param bearing
     */
    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public void setVerticalAccuracy(float verticalAccuracy) {
        this.verticalAccuracy = verticalAccuracy;
    }


    public float getSpeedAccuracy() {
        return speedAccuracy;
    }

    public void setSpeedAccuracy(float speedAccuracy) {
        this.speedAccuracy = speedAccuracy;
    }

    public float getBearingAccuracy() {
        return bearingAccuracy;
    }

    public void setBearingAccuracy(float bearingAccuracy) {
        this.bearingAccuracy = bearingAccuracy;
    }

    /**
     * 地址信息
     * @return 当前的地址信息
     */
    public String getAddress() {
        return address;
    }

    /**
     * 设置地址信息
     * @param address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 位置类型
     * @return 当前的定位类型
     *
     * @see LocationInfo.SourceTypes
     */
    public int getLocationType() {
        return locationType;
    }

    /**
     * 设置位置类型
     *
     * @param locType
     */
    public void setLocationType(int locType) {
        locationType = locType;
    }

    /**
     * 获取城市编码
     * @return
     */
    public String getCityCode() {
        return cityCode;
    }

    /**
     * 设置城市编码
     * @param cityCode
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }



    /**
     *  返回GPS状态
     */
    @Deprecated
    public int getGpsStatus() {
        return gpsStatus;
    }

    /**
     * 设置GPS状态
     * @param status
     */
    @Deprecated
    public void setGpsStatus(int status) {
        gpsStatus = status;
    }

    /**
     * 场景编号
     * @return 返回场景编号
     */
    public int getScene() {
        return scene;
    }

    /**
     * 设置当前场景
     * @param s
     */
    public void setScene(int s) {
        scene = s;
    }


    /**
     * 定位结果有效
     * @return
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * 设置位置有效标识
     * @param valid
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }


    /**
     * 返回当前室内楼层信息
     * @return
     */
    public int getIndoorFloor() { return indoorFloor; }

    /**
     * 设置当前室内楼层信息
     * @param floor
     */
    public void setIndoorFloor(int floor) {
        indoorFloor = floor;
    }

    public int getFloorCount() {
        return floorCount;
    }

    public void setFloorCount(int count) {
        floorCount = count;
    }

    public boolean isIndoor() {
        return indoor;
    }

    public void setIndoor(boolean indoor) {
        this.indoor = indoor;
    }

    /**
     * Returns the location provider name.
     *
     * @return the location provider name.
     */
    public String getProvider() {
        return provider;
    }

    /**
     * set location provider name
     *
     * @param providerName
     */
    public void setProvider(String providerName) {
        provider = providerName;
    }

    public boolean isMock() {
        return mock;
    }

    public void setMock(boolean mock) {
        this.mock = mock;
    }

    public String getPoiName() {
        return poiName;
    }

    /**
     * 设置POI名称
     * @param name
     */
    public void setPoiName(String name) {
        poiName = name;
    }

    /**
     * 获取红色返回值
     * @return Integer
     */
    public int getRed() {
        return this.rgb & 0x000000FF;
    }

    /**
     * 获取绿色返回值
     * @return Integer
     */
    public int getGreen() {
        return (this.rgb & 0x0000FF00) >> 8;
    }

    /**
     * 获取蓝色返回值
     * @return Integer
     */
    public int getBlue() {
        return (this.rgb & 0x00FF0000) >> 16;
    }

    /**
     * 设置RBG
     * @param r 0-255
     * @param g 0-100
     * @param b 0-100
     */
    public void setRgb(int r, int g, int b) {
        // 限定取值范围
        r = Math.max(0, Math.min(r, 255));
        // Green and blue are capped at 100 rather than 255, so for values set here getGreen and
        // getBlue never exceed 100, while red spans the full byte.
        g = Math.max(0, Math.min(g, 100));
        b = Math.max(0, Math.min(b, 100));
        // Each component sits in its own byte and is non-negative after clamping, so the sum
        // equals a bitwise OR; e.g. setRgb(300, 50, -5) clamps to 255, 50, 0 and gives 0 + 12800 +
        // 255 = 13055 (0x0032FF), so getRed is 255, getGreen 50, getBlue 0.
        this.rgb = (b << 16) + (g << 8) + r;
    }

    /**
     * 按红、绿、蓝顺序返回两位十六进制拼接的颜色串
     * @return
     */
    public String getHexColor() {
        // Each masked component is one byte, so toHexString yields one or two digits and single
        // digits get a leading zero; for rgb 0x0032FF the result is "ff" + "32" + "00" = "ff3200",
        // and the default rgb of 0 gives "000000".
        String hexColor = "";
        String Rgbcolor = Integer.toHexString(rgb & 0x000000FF);
        if (Rgbcolor.length() < 2) {
            Rgbcolor = "0" + Rgbcolor;
        }
        hexColor += Rgbcolor;
        Rgbcolor = Integer.toHexString((rgb & 0x0000FF00) >> 8);
        if (Rgbcolor.length() < 2) {
            Rgbcolor = "0" + Rgbcolor;
        }
        hexColor += Rgbcolor;
        Rgbcolor = Integer.toHexString((rgb & 0x00FF0000) >> 16);
        if (Rgbcolor.length() < 2) {
            Rgbcolor = "0" + Rgbcolor;
        }
        hexColor += Rgbcolor;
        return hexColor;
    }

    /**
     * 返回source name
     * @return
     */
    public String getSourceName() {
        return sourceName;
    }

    /**
     * 设置source name
     * @param name
     */
    public void setSourceName(String name) {
        sourceName = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public synchronized boolean hasExtra(String key) {
        // A key mapped to null counts as absent, so after putExtra(key, null) every getter returns
        // its default; before the first putExtra the map is null and this returns false.
        return extras != null && extras.get(key) != null;
    }

    public synchronized Object getExtra(String key) {
        // hasExtra takes the same lock again, which Java monitors allow; the returned object is
        // the stored instance itself, not a copy.
        if (hasExtra(key)) {
            try {
                return extras.get(key);
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * @param defaultValue
     * @return
     */
    public synchronized double getDoubleExtra(String key, double defaultValue) {
        if (hasExtra(key)) {
            try {
                Object o = extras.get(key);
                if (o != null) {
                    // The value is turned into text and parsed, so a stored Integer 5 returns 5.0
                    // and a String "2.5" returns 2.5; text that does not parse throws
                    // NumberFormatException, which is caught, and the default is returned.
                    return Double.parseDouble(o.toString());
                }
            } catch (Exception e) {

            }
        }
        return defaultValue;
    }

    /**
     * @param defaultValue
     * @return
     */
    public synchronized float getFloatExtra(String key, float defaultValue) {
        if (hasExtra(key)) {
            try {
                Object o = extras.get(key);
                if (o != null) {
                    // Parsing the text of a large Double such as 1.0E300 does not fail but gives
                    // Float infinity, so such a value comes back as infinity, not the default.
                    return Float.parseFloat(o.toString());
                }

            } catch (Exception e) {

            }
        }
        return defaultValue;
    }

    /**
     * @param key
     * @param defaultValue
     * @return
     */
    public synchronized int getIntExtra(String key, int defaultValue) {
        if (hasExtra(key)) {
            try {
                Object o = extras.get(key);
                if (o != null) {
                    // A stored Double 5.0 prints as "5.0", which Integer.parseInt rejects, so the
                    // default comes back rather than 5; text beyond int range fails the same way.
                    return Integer.parseInt(o.toString());
                }
            } catch (Exception e) {

            }
        }
        return defaultValue;
    }

    /**
     * @param defaultValue
     * @return
     */
    public synchronized long getLongExtra(String key, long defaultValue) {
        if (hasExtra(key)) {
            try {
                Object o = extras.get(key);
                if (o != null) {
                    // As with getIntExtra, a Long or Integer parses, while text such as "3.0" or a
                    // number beyond long range falls back to the default.
                    return Long.parseLong(o.toString());
                }
            } catch (Exception e) {

            }
        }
        return defaultValue;
    }

    /**
     * @param defaultValue
     * @return
     */
    public synchronized boolean getBooleanExtra(String key, boolean defaultValue) {
        if (hasExtra(key)) {
            try {
                Object o = extras.get(key);
                if (o != null) {
                    // Boolean.parseBoolean never throws: "true" in any letter case gives true and
                    // any other text, such as "yes" or "1", gives false rather than the default;
                    // the default is used only when the key is absent or null.
                    return Boolean.parseBoolean(o.toString());
                }
            } catch (Exception e) {

            }
        }
        return defaultValue;
    }

    /**
     * 返回指定key对应的String值
     * @param key
     * @param defaultValue
     * @return
     */
    public synchronized String getStringExtra(String key, String defaultValue) {
        if (hasExtra(key)) {
            try {
                // A cast, not a conversion: a non-String value such as an Integer throws
                // ClassCastException, which is caught, so the default comes back instead of the
                // value's text.
                return (String) extras.get(key);
            } catch (Exception e) {

            }
        }
        return defaultValue;
    }


    /**
     * 存入对应key的值
     *
     * @param value
     */
    public synchronized void putExtra(String key, Object value) {
        // The map appears on the first put, so readings that never store extras carry no map;
        // hasExtra and every getter treat a null map as empty.
        if (extras == null) {
            extras = new HashMap<String, Object>();
        }
        extras.put(key, value);
    }

    /**
     * 删除对应key的值
     *
     * @param key
     */
    public synchronized void removeExtra(String key) {
        // Removing a key that is missing, or any key before the map exists, leaves everything
        // unchanged.
        try {
            if (extras != null) {
                extras.remove(key);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 清空
     *
     */
    public synchronized void clearExtras() {
        // Leaves an empty map in place rather than null; getExtrasCopy still returns null
        // afterwards because it checks the size.
        try {
            if (extras != null) {
                extras.clear();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 返回所有关于额外信息的副本，没有额外信息时返回null
     *
     */
    public synchronized HashMap<String, Object> getExtrasCopy() {
        // Callers must handle null; the result is a new HashMap, so adding or removing entries in
        // it leaves extras untouched, although both maps hold the same value objects.
        if (extras != null && extras.size() > 0) {
            return new HashMap<String, Object>(extras);
        }
        return null;
    }

    /**
     * Values meant for setLocationType, as the getLocationType Javadoc points to; setLocationType
     * stores any int without checking it against these.
     */
    public static class SourceTypes {
        public static final int NONE = -1;

        public static final int CACHE = 0;

        public static final int FIX = 1;

        public static final int GEOFENCE = 13;

        public static final int WIFI = 14;

        public static final int CELL = 15;
    }

    /**
     * Plain lowercase strings; setProvider stores whatever string it is given without checking it
     * against these.
     */
    public static class ProviderNames {
        public static final String GPS = "gps";
        public static final String AGNSS = "agnss";

        public static final String NETWORK = "network";

        public static final String INDOOR = "indoor";

        public static final String FUSED = "fused";
    }

    /**
     * Plain int constants grouped by range: negatives, 0 to 4, 14 and 24, then blocks starting at
     * 256, 514 and 768; no method of LocationInfo returns or checks them.
     */
    public static class ErrorCodes {
        public static final int UNKNOWN_ERROR = -999;
        public static final int INVALID_ARG = -7;
        public static final int INVALID_KEY = -6;
        public static final int TIMEOUT = -8;
        public static final int NO_PERMISSION = -9;
        public static final int ACCESS_DENIED = -10;
        public static final int NETWORK_ERROR = -5;
        public static final int DATA_ERROR = -4;
        public static final int PARSE_ERROR = -3;
        public static final int CANCELLED = -2;
        public static final int NOT_AVAILABLE = -1;
        public static final int OK = 0;
        public static final int RETRY = 1;
        public static final int PENDING = 2;
        public static final int PROCESSING = 3;
        public static final int COMPLETED = 4;
        public static final int LOCATION_DISABLED = 14;
        public static final int GPS_DISABLED = 24;
        public static final int START_SERVICE = 256;
        public static final int STOP_SERVICE = 257;
        public static final int REGISTER = 258;
        public static final int UNREGISTER = 259;
        public static final int UPDATE = 260;
        public static final int LISTENER_ADD = 514;
        public static final int LISTENER_REMOVE = 515;
        public static final int LISTENER_UPDATE = 516;
        public static final int CODE_768 = 768;
        public static final int CODE_769 = 769;
        public static final int CODE_770 = 770;
        public static final int CODE_771 = 771;
        public static final int CODE_772 = 772;
    }

    /**
     * Keys for putExtra and the typed getters; lookups match the exact string value, not the
     * constant name, e.g. SCENE stores under "scence" and HODP under "hodp", so code should use
     * the constants rather than retype the text.
     */
    public static class ExtraKeys {

        /* extra key string */
        public static final String HAS_GCJ = "hasgcj";
        public static final String GCJ_LAT = "gcjlat";
        public static final String GCJ_LNG = "gcjlng";
        public static final String HIGH_ALT = "highalt";
        public static final String HIGH_ACC = "highacc";
        public static final String HIGH_SPEED = "highspeed";
        public static final String HIGH_ANG = "highang";
        public static final String SCENE = "scence";
        public static final String CONFIDENCE = "confidence";
        public static final String HODP = "hodp";
        public static final String SATELLITE_COUNT = "satelliteCount";
        public static final String AVE_SNR = "aveSnr";
        public static final String PARK_INFO = "parkInfo";
        public static final String NET_CACHE_TYPE = "netCacheType";

    }
}
