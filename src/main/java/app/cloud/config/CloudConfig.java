/*
 * Process-wide holder of the basic cloud config, created lazily through the holder class and
 * stored under its own prefs key. Setting a config persists it and dispatches event type 1 to
 * subscriptions, which are built as CloudWrapper objects. Later change notifications dispatch type
 * 2 with the current config, but only after a config has been set in this process.
 */
package app.cloud.config;

import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;

import org.json.JSONObject;

/**
 * 基础云控配置缓存
 */
public class CloudConfig extends BaseCloudConfig {
    private boolean loaded;

    private CloudConfig() {
        super("sp_basic_cloud");
    }

    /**
     * 获取单例
     */
    public static CloudConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        private static final CloudConfig INSTANCE = new CloudConfig();
    }

    @Override
    public void setConfig(JSONObject config) {
        super.setConfig(config);
        dispatchCallback(1, config);
        loaded = true;
    }

    @Override
    public Subscription<CloudCallback> createSubscription(CloudCallback value, TaskContext target) {
        return new CloudWrapper(value, target);
    }

    @Override
    public void onChanged() {
        if (loaded) {
            dispatchCallback(2, getConfigSnapshot());
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
