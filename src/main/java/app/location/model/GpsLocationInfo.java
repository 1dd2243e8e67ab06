/*
 * Extends the base location reading with satellite, dilution-of-precision, fix and sensor values,
 * each held in its own field behind a plain getter and setter with no range or consistency checks.
 * A reading is built in one of three ways. A fresh reading is forced indoor. One built from a
 * plain LocationInfo carries only base data. A copy of another GPS reading carries everything. Two
 * accessors read under a second name: getSignalType returns signalLevel and getTimestamp returns
 * the inherited time. The speed-correction pair reads and writes the pdopCount field.
 */
package app.location.model;

import java.io.Serializable;

public class GpsLocationInfo extends LocationInfo implements Serializable {

    private static final long SERIAL_VERSION = 1L;

    protected boolean calibrated;
    protected double compassHeading;
    protected byte dopType;
    protected int glonassCount;
    protected byte satelliteType;
    protected byte fixMode;
    protected byte fixType;
    protected byte fixQuality;
    /**
     * Kept apart from usedSatellites: each has its own getter and setter, so writing one leaves
     * the other unchanged, and the copy constructor carries both.
     */
    protected int satelliteUsed;
    protected String buildingId;
    protected long fixTime;
    protected long timestampNanos;
    protected int stepCount;
    protected double hdop;
    protected double pdop;
    protected int trackedSatellites;
    protected int usedSatellites;
    protected int visibleSatellites;
    protected boolean indoorReady;
    protected int sensorStatus;
    protected double tropoDelay;
    /**
     * Reached only through getSpeedCorrection and setSpeedCorrection; no accessor bears this
     * field's own name, so the two must be kept paired if the field is renamed.
     */
    protected double pdopCount;
    protected float windSpeed;
    protected int signalLevel;
    protected int barometerStatus;
    protected float carrierNoise;
    protected float acceleration;
    /**
     * Independent of visibleSatellites, trackedSatellites and usedSatellites; nothing in this
     * class keeps these counts consistent with one another, so a caller may set a total lower than
     * the used count.
     */
    protected int satelliteCount;
    protected float pressure;
    protected float temperature;
    /** The host app's navigation type and scene type when it took this reading. */
    protected int naviType;
    protected int sceneType;

    /**
     * Hands the three arguments to the base constructor, which also gives source its fixed
     * default, then sets the inherited indoor flag to true, so isIndoor() reports true until
     * setIndoor(false) is called; every GPS field starts at its Java default of 0, false or null.
     */
    public GpsLocationInfo(String sourceName, int type, int version) {
        super(sourceName, type, version);
        indoor = true;
    }

    /**
     * Copies only base data, including a snapshot of the extras; every field declared in this
     * subclass keeps its default of 0, false or null, and indoor takes the base value instead of
     * being forced to true.
     */
    public GpsLocationInfo(LocationInfo base) {
        super(base);
    }

    /**
     * Copies every subclass field; the base copy constructor gives the copy its own extras.
     */
    public GpsLocationInfo(GpsLocationInfo other) {
        super(other);
        this.satelliteType = other.satelliteType;
        this.fixType = other.fixType;
        this.dopType = other.dopType;
        this.satelliteUsed = other.satelliteUsed;
        this.satelliteCount = other.satelliteCount;
        this.glonassCount = other.glonassCount;
        this.fixQuality = other.fixQuality;
        this.fixMode = other.fixMode;
        this.fixTime = other.fixTime;
        this.pdop = other.pdop;
        this.visibleSatellites = other.visibleSatellites;
        this.trackedSatellites = other.trackedSatellites;
        this.usedSatellites = other.usedSatellites;
        this.hdop = other.hdop;
        this.signalLevel = other.signalLevel;
        this.naviType = other.naviType;
        this.sceneType = other.sceneType;
        this.pdopCount = other.pdopCount;
        this.tropoDelay = other.tropoDelay;
        this.carrierNoise = other.carrierNoise;
        this.sensorStatus = other.sensorStatus;
        this.compassHeading = other.compassHeading;
        this.pressure = other.pressure;
        this.temperature = other.temperature;
        this.acceleration = other.acceleration;
        this.windSpeed = other.windSpeed;
        // Sharing the String reference is enough here, since Java strings are immutable and
        // neither object can change the other's building id through it.
        this.buildingId = other.buildingId;
        this.indoorReady = other.indoorReady;
        this.calibrated = other.calibrated;
        this.barometerStatus = other.barometerStatus;
        this.stepCount = other.stepCount;
        this.timestampNanos = other.timestampNanos;
    }

    public double getCompassHeading() {
        return compassHeading;
    }

    public void setFixMode(byte mode) {
        fixMode = mode;
    }

    public float getPressure() {
        return pressure;
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    public int getStepCount() {
        return stepCount;
    }

    public byte getFixType() {
        return fixType;
    }

    public int getSensorStatus() {
        return sensorStatus;
    }

    public double getHdop() {
        return hdop;
    }

    public byte getFixQuality() {
        return fixQuality;
    }

    public int getBarometerStatus() {
        return barometerStatus;
    }

    public long getFixTime() {
        return fixTime;
    }

    public int getGlonassCount() {
        return glonassCount;
    }

    public double getPdop() {
        return pdop;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public byte getDopType() {
        return dopType;
    }

    public float getWindSpeed() {
        return windSpeed;
    }

    public int getSatelliteUsed() {
        return satelliteUsed;
    }

    public int getUsedSatellites() {
        return usedSatellites;
    }

    public int getVisibleSatellites() {
        return visibleSatellites;
    }

    public int getTrackedSatellites() {
        return trackedSatellites;
    }

    public byte getFixMode() {
        return fixMode;
    }

    public boolean isCalibrated() {
        return calibrated;
    }

    public boolean isIndoorReady() {
        return indoorReady;
    }

    public void setSpeedCorrection(double val) {
        pdopCount = val;
    }

    public void setTropoDelay(double val) {
        tropoDelay = val;
    }

    public void setSignalLevel(int val) {
        signalLevel = val;
    }

    public void setCarrierNoise(float val) {
        carrierNoise = val;
    }

    public void setTemperature(float val) {
        temperature = val;
    }

    public void setAcceleration(float accleration) {
        acceleration = accleration;
    }

    public void setSatelliteType(byte val) {
        satelliteType = val;
    }

    public void setCompassHeading(double heading) {
        compassHeading = heading;
    }

    public void setPressure(float val) {
        pressure = val;
    }

    public void setSatelliteCount(int val) {
        satelliteCount = val;
    }

    /**
     * Separate from the inherited time field: setting this leaves getTime and getTimestamp
     * unchanged, and the copy constructor carries it across on its own.
     */
    public void setTimestampNanos(long timestampNanos) {
        this.timestampNanos = timestampNanos;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setFixType(byte val) {
        fixType = val;
    }

    public void setCalibrated(boolean calibrated) {
        this.calibrated = calibrated;
    }

    public void setSensorStatus(int status) {
        sensorStatus = status;
    }

    public void setHdop(double hdop) {
        this.hdop = hdop;
    }

    public void setIndoorReady(boolean ready) {
        indoorReady = ready;
    }

    public void setFixQuality(byte quality) {
        fixQuality = quality;
    }

    public void setBarometerStatus(int status) {
        barometerStatus = status;
    }

    public void setFixTime(long time) {
        fixTime = time;
    }

    public void setGlonassCount(int count) {
        glonassCount = count;
    }

    public void setPdop(double pdop) {
        this.pdop = pdop;
    }

    public void setBuildingId(String id) {
        buildingId = id;
    }

    public void setDopType(byte type) {
        dopType = type;
    }

    public void setWindSpeed(float windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setSatelliteUsed(int used) {
        satelliteUsed = used;
    }

    public void setUsedSatellites(int count) {
        usedSatellites = count;
    }

    public void setVisibleSatellites(int count) {
        visibleSatellites = count;
    }

    public void setTrackedSatellites(int count) {
        trackedSatellites = count;
    }

    public double getSpeedCorrection() {
        return pdopCount;
    }

    public double getTropoDelay() {
        return tropoDelay;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    public float getCarrierNoise() {
        return carrierNoise;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getAcceleration() {
        return acceleration;
    }

    public byte getSatelliteType() {
        return satelliteType;
    }

    public int getNaviType() {
        return naviType;
    }

    public void setNaviType(int naviType) {
        this.naviType = naviType;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    /**
     * The signal level, under the name the status readers use.
     */
    public int getSignalType() {
        // Reads the same field as getSignalLevel, so the two getters always return the same value
        // and setSignalLevel changes both.
        return signalLevel;
    }

    /**
     * The reading's time, under the name the status readers use.
     */
    public long getTimestamp() {
        // Delegates to the inherited getTime, so it follows setTime and not setTimestampNanos; a
        // reading with only timestampNanos set returns 0 here.
        return getTime();
    }
}
