/*
 * Holds the plugin cloud settings under their own stored key, using the base class's locking, lazy
 * loading and typed getters. It builds no subscription object and does nothing on change, so
 * values reach callers only when they read them.
 */
package app.cloud.config;

import f.c.c.o.registry.Subscription;
import app.location.sdk.common.thread.TaskContext;

/**
 * 插件云控配置缓存
 */
public class PluginCloudConfig extends BaseCloudConfig {

    public PluginCloudConfig() {
        super("sp_plugin_cloud");
    }

    /**
     * 获取单例
     */
    public static PluginCloudConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {
        private static final PluginCloudConfig INSTANCE = new PluginCloudConfig();
    }

    @Override
    public Subscription<CloudCallback> createSubscription(CloudCallback value, TaskContext target) {
        return null;
    }

    @Override
    public void onChanged() {
    }
}
