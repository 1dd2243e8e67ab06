/*
 * Singleton that forwards every LocationSettings call to the settings object from
 * SdkCore.getServices(), resolved lazily via LazyDelegate. DimensionManager reads its getters
 * through this class. It pushes its combined flags with applyFlags(this, ...) when they change and
 * calls supports(this) once they drop to zero, and results pass back unchanged.
 */
package app.location.delegate;

import app.core.SdkCore;
import app.location.settings.LocationFlags;
import app.location.settings.LocationSettings;
import app.location.sdk.common.thread.TaskContext;

/**
 * 定位次元托管
 */
public class DimensionDelegate extends LazyDelegate<LocationSettings> implements LocationSettings {
    /**
     * Shared instance that DimensionManager reaches through getInstance().
     */
    private static final DimensionDelegate instance = new DimensionDelegate();
    public static DimensionDelegate getInstance(){
        return instance;
    }
    /**
     * Called from LazyDelegate.getDelegate() under its lock; a null lookup is retried on the next
     * call.
     */
    @Override
    public LocationSettings createDelegate() {
        return fetchDelegate();
    }

    /**
     * Bypasses the cache and queries the services each time.
     */
    public LocationSettings fetchDelegate() {
        return SdkCore.getServices().getLocationSettings();
    }

    @Override
    public int getMode() {
        return getDelegate().getMode();
    }

    @Override
    public boolean isGpsEnabled() {
        return getDelegate().isGpsEnabled();
    }

    @Override
    public boolean isNetworkEnabled() {
        return getDelegate().isNetworkEnabled();
    }

    @Override
    public boolean isWifiScan() {
        return getDelegate().isWifiScan();
    }

    @Override
    public boolean isOffline() {
        return getDelegate().isOffline();
    }

    @Override
    public boolean isEnabled() {
        return getDelegate().isEnabled();

    }

    @Override
    public boolean isForeground() {
        return getDelegate().isForeground();
    }

    @Override
    public boolean isBackgroundAllowed() {
        return getDelegate().isBackgroundAllowed();
    }

    @Override
    public boolean isOnce() {
        return getDelegate().isOnce();
    }

    @Override
    public boolean isCacheEnabled() {
        return getDelegate().isCacheEnabled();
    }

    @Override
    public boolean isLocationDim() {
        return getDelegate().isLocationDim();
    }

    @Override
    public int getValueType(String key) {
        return getDelegate().getValueType(key);
    }

    @Override
    public boolean supports(LocationFlags locationFlags) {
        return getDelegate().supports(locationFlags);
    }

    /**
     * Returns the wrapped settings' result, which DimensionManager stores as its enabled state.
     */
    @Override
    public boolean applyFlags(LocationFlags locationFlags, TaskContext taskContext) {
        return getDelegate().applyFlags(locationFlags, taskContext);
    }
}
