package app.core;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;

import app.location.settings.LocationSettings;
import app.scan.signal.PermissionChecker;
import app.scan.signal.SystemServices;
import f.c.c.o.engine.gnss.GnssController;

/**
 * The device's state as the location guard reads it: permissions, switches and sensors, read live
 * from the platform. getDevice, getSensors, getIndoor and getGps all answer this same object.
 */
public final class DeviceComponents {

    static final DeviceComponents INSTANCE = new DeviceComponents();

    private DeviceComponents() {
    }

    public GnssController getGnss() {
        return SdkCore.getServices().getGnssController();
    }

    public DeviceComponents getDevice() {
        return this;
    }

    public DeviceComponents getSensors() {
        return this;
    }

    public DeviceComponents getIndoor() {
        return this;
    }

    public DeviceComponents getGps() {
        return this;
    }

    private static LocationSettings settings() {
        return SdkCore.getServices().getLocationSettings();
    }

    /** Either location permission is granted. */
    public boolean isGnssAuthorized() {
        return PermissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionChecker.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Only the approximate location is granted. */
    public boolean isLocationDim() {
        return settings().isLocationDim();
    }

    public boolean isPhoneStateAuthorized() {
        return PermissionChecker.hasPermission(Manifest.permission.READ_PHONE_STATE);
    }

    /** The app is exempt from battery optimisation. */
    public boolean isBatteryAuthorized() {
        PowerManager pm = SystemServices.getPowerManager();
        return pm != null && pm.isIgnoringBatteryOptimizations(((Context) SdkCore.getContext()).getPackageName());
    }

    public boolean isGnssSwitchOn() {
        return settings().isGpsEnabled();
    }

    public boolean isWifiOn() {
        try {
            return SystemServices.getWifiManager().isWifiEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isPowerSaving() {
        PowerManager pm = SystemServices.getPowerManager();
        return pm != null && pm.isPowerSaveMode();
    }

    /** An accelerometer is there for motion sensing. */
    public boolean isSensorEnabled() {
        return hasSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /** A barometer is there for the height dimension. */
    public boolean isDimensionEnabled() {
        return hasSensor(Sensor.TYPE_PRESSURE);
    }

    /** Bluetooth, which indoor locating scans, is on. */
    public boolean isIndoorEnabled() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** The location mode: 2 satellites only, 1 network only, 3 both, 0 off. */
    public int getGpsMode() {
        return settings().getMode();
    }

    private static boolean hasSensor(int type) {
        SensorManager sm = SystemServices.getSensorManager();
        return sm != null && sm.getDefaultSensor(type) != null;
    }
}
