package com.amap.location.support.bean.location;

import app.location.model.LocationInfo;
import app.location.detect.DistanceCalculator;

/**
 * A location fix as the SDK passes it around: the readable fields and extras of LocationInfo,
 * under the short accessor names its callers use.
 */
public class AmapLocation extends LocationInfo {
    private int level;
    private int mockFlag;
    private String poiId;
    private String detail;

    public AmapLocation(String sourceName, int type, int version) {
        super(sourceName, type, version);
    }

    /**
     * True for a location with a position: latitude and longitude within their ranges and not
     * both 0.
     */
    public static boolean v0(AmapLocation location) {
        return location != null && Math.abs(location.l()) <= 90 && Math.abs(location.o()) <= 180
                && (location.l() != 0 || location.o() != 0);
    }

    public AmapLocation(LocationInfo other) {
        super(other);
        if (other instanceof AmapLocation) {
            AmapLocation o = (AmapLocation) other;
            level = o.level;
            mockFlag = o.mockFlag;
            poiId = o.poiId;
            detail = o.detail;
        }
    }

    public static boolean isValid(AmapLocation location) {
        return v0(location);
    }

    public String D() {
        return getSourceName();
    }

    public void k0(String sourceName) {
        setSourceName(sourceName);
    }

    public String F() {
        return getSource();
    }

    public void m0(String source) {
        setSource(source);
    }

    public double l() {
        return getLatitude();
    }

    public void c0(double latitude) {
        setLatitude(latitude);
    }

    public double o() {
        return getLongitude();
    }

    public void f0(double longitude) {
        setLongitude(longitude);
    }

    public float c() {
        return getAccuracy();
    }

    public void R(float accuracy) {
        setAccuracy(accuracy);
    }

    public double d() {
        return getAltitude();
    }

    public void S(double altitude) {
        setAltitude(altitude);
    }

    public float G() {
        return getSpeed();
    }

    public float H() {
        return getSpeed();
    }

    public void n0(float speed) {
        setSpeed(speed);
    }

    public float e() {
        return getBearing();
    }

    public void T(float bearing) {
        setBearing(bearing);
    }

    public void U(float bearingAccuracy) {
        setBearingAccuracy(bearingAccuracy);
    }

    public void o0(float speedAccuracy) {
        setSpeedAccuracy(speedAccuracy);
    }

    public void s0(float verticalAccuracy) {
        setVerticalAccuracy(verticalAccuracy);
    }

    public long n() {
        return getTime();
    }

    public void e0(long time) {
        setTime(time);
    }

    /**
     * Elapsed realtime of the fix, in nanoseconds.
     */
    public long m() {
        return getElapsedTime();
    }

    public void d0(long elapsedNanos) {
        setElapsedTime(elapsedNanos);
    }

    public int J() {
        return getType();
    }

    public int I() {
        return getLocationType();
    }

    public void q0(int locationType) {
        setLocationType(locationType);
    }

    public boolean d1() {
        return isValid();
    }

    /**
     * 1 when the platform flagged the fix as mock.
     */
    public int g() {
        return mockFlag;
    }

    public void W(int mock) {
        mockFlag = mock;
        setMock(mock > 0);
    }

    /**
     * The locator's priority level of this fix.
     */
    public int C() {
        return level;
    }

    public void j0(int priority) {
        level = priority;
    }

    public String B() {
        return poiId;
    }

    public void i0(String id) {
        poiId = id;
    }

    /**
     * The JSON with the sources of the fix.
     */
    public String E() {
        return detail;
    }

    public void l0(String json) {
        detail = json;
    }

    public String h() {
        return getAddress();
    }

    public String i() {
        return getCityCode();
    }

    public int N() {
        return getScene();
    }

    public void a0(int scene) {
        setScene(scene);
    }

    public int j() {
        return getIndoorFloor();
    }

    public int k() {
        return getFloorCount();
    }

    public int O() {
        return getGpsStatus();
    }

    public void b0(int status) {
        setGpsStatus(status);
    }

    public String M() {
        return getPoiName();
    }

    public int z() {
        return getVersion();
    }

    public void P(String key, Object value) {
        putExtra(key, value);
    }

    public Object p(String key) {
        return getExtra(key);
    }

    public boolean L(String key) {
        return hasExtra(key);
    }

    public boolean q(String key, boolean defaultValue) {
        return getBooleanExtra(key, defaultValue);
    }

    public double r(String key, double defaultValue) {
        return getDoubleExtra(key, defaultValue);
    }

    public int t(String key, int defaultValue) {
        return getIntExtra(key, defaultValue);
    }

    public long u(String key, long defaultValue) {
        return getLongExtra(key, defaultValue);
    }

    /**
     * Metres to the other fix.
     */
    public double u0(AmapLocation other) {
        return DistanceCalculator.distanceMeters(getLongitude(), getLatitude(), other.getLongitude(),
                other.getLatitude());
    }
}
