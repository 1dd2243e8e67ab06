/*
 * Collects location-dimension flags from registered LocationFlags listeners and pushes the
 * combined set to the service settings through DimensionDelegate. Its own applyFlags and supports
 * register and unregister listeners. onChanged ORs their flags into dimensions and applies or
 * withdraws them downstream, and writeFlags sends a flag change back out as event 1 to each
 * listener proxy. The settings getters read through DimensionDelegate, and getFlags reports the
 * combined value.
 */
package app.location.dimension;

import app.core.SdkCore;
import app.location.settings.LocationFlags;
import app.location.settings.LocationSettings;
import f.c.c.o.registry.Registry;
import f.c.c.o.registry.Subscription;
import app.location.core.base.runtime.LongPacker;
import app.location.sdk.common.thread.TaskContext;
import app.location.delegate.DimensionDelegate;

import org.json.JSONObject;

/**
 * 聚合定位维度，内部采用注册表模式
 */
public class DimensionManager extends Registry<LocationFlags> implements LocationSettings, LocationFlags {

    // 事件
    private static final int DIMENSION_CHANGED_EVENT = 1;
    /**
     * Current OR of all listener flags; previousDimensions holds the value from the last onChanged
     * so an unchanged set is not reapplied.
     */
    private long dimensions = 0;
    private long previousDimensions = 0;

    @Override
    public Subscription<LocationFlags> createSubscription(LocationFlags value, TaskContext context) {
        return newProxy(value,context);
    }

    public Subscription<LocationFlags> newProxy(LocationFlags value, TaskContext context) {
        return new DimensionListenerProxy(value,context);
    }

    /**
     * 合并所有监听者的定位维度
     */
    private long combineDimensionFlags(){
        // With no listeners the result stays 0; flags 0b01 and 0b10 combine to 0b11.
        long flags = 0;
        for (LocationFlags locationFlags : getValues()) {
            flags |= locationFlags.getFlags();
        }
        return flags;
    }

    @Override
    public void onChanged() {
        dimensions = combineDimensionFlags();
        if(dimensions > 0){ // 定位维度更新
            // Reapplies when the last apply failed or the combined set differs, for example going
            // from 0b01 to 0b11; enabled takes the delegate's result, so false causes another
            // attempt next time.
            if(!enabled || dimensions != previousDimensions){
                // 로케이팅 차원 설정
                enabled = DimensionDelegate.getInstance().applyFlags(this, SdkCore.getTaskContext());
            }
        } else {
            // Once the combined flags are zero, the manager marks itself disabled and passes
            // itself to the delegate's supports.
            if(dimensions == 0){
                enabled = false;
                DimensionDelegate.getInstance().supports(this);
            }
        }
        previousDimensions = dimensions;

    }

    @Override
    public int getMode() {
        return DimensionDelegate.getInstance().getMode();
    }

    @Override
    public boolean isGpsEnabled() {
        return DimensionDelegate.getInstance().isGpsEnabled();
    }

    @Override
    public boolean isNetworkEnabled() {
        return DimensionDelegate.getInstance().isNetworkEnabled();
    }

    @Override
    public boolean isWifiScan() {
        return DimensionDelegate.getInstance().isWifiScan();
    }

    @Override
    public boolean isOffline() {
        return DimensionDelegate.getInstance().isOffline();
    }

    @Override
    public boolean isEnabled() {
        return DimensionDelegate.getInstance().isEnabled();
    }

    @Override
    public boolean isForeground() {
        return DimensionDelegate.getInstance().isForeground();
    }

    @Override
    public boolean isBackgroundAllowed() {
        return DimensionDelegate.getInstance().isBackgroundAllowed();
    }

    @Override
    public boolean isOnce() {
        return DimensionDelegate.getInstance().isOnce();
    }

    @Override
    public boolean isCacheEnabled() {
        return DimensionDelegate.getInstance().isCacheEnabled();
    }

    @Override
    public boolean isLocationDim() {
        return DimensionDelegate.getInstance().isLocationDim();
    }

    @Override
    public int getValueType(String key) {
        return DimensionDelegate.getInstance().getValueType(key);
    }

    @Override
    public boolean supports(LocationFlags controller) {
        return unregister(controller);
    }

    @Override
    public boolean applyFlags(LocationFlags controller, TaskContext taskContext) {
        return register(controller,taskContext);
    }

    @Override
    public long getFlags() {
        return dimensions;
    }

    @Override
    public void writeFlags(long flag, JSONObject content) {
        // Splits the long flag into two ints for the event arguments; DimensionListenerProxy
        // rejoins them with LongPacker.pack.
        int[] unpack = LongPacker.unpack(flag);
        dispatchEvent(DIMENSION_CHANGED_EVENT,unpack[0],unpack[1],content);
    }
}
