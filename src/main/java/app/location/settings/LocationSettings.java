package app.location.settings;

import app.core.SdkCore;
import app.location.sdk.common.thread.TaskContext;

/**
 * 定位请求参数接口，定义各类定位请求的配置属性。
 */
public interface LocationSettings {

    /**
     * 获取定位模式
     *
     * @return 定位模式常量值
     */
    int getMode();

    /**
     * 检查定位是否启用
     *
     * @return true表示定位已启用
     */
    boolean isEnabled();

    /**
     * 检查GPS定位源是否启用
     *
     * @return true表示GPS已启用
     */
    boolean isGpsEnabled();

    /**
     * 检查网络定位源是否启用
     *
     * @return true表示网络定位已启用
     */
    boolean isNetworkEnabled();

    /**
     * 检查是否允许后台定位
     *
     * @return true表示后台定位已允许
     */
    boolean isBackgroundAllowed();

    /**
     * 检查是否为单次定位模式
     *
     * @return true表示单次定位模式
     */
    boolean isOnce();

    /**
     * 检查是否为离线定位模式
     *
     * @return true表示离线定位模式
     */
    boolean isOffline();

    /**
     * 检查缓存是否启用
     *
     * @return true表示缓存已启用
     */
    boolean isCacheEnabled();

    /**
     * 检查WiFi扫描是否启用
     *
     * @return true表示WiFi扫描已启用
     */
    boolean isWifiScan();

    /**
     * True when location results are reported at reduced precision; the exact rule for this flag
     * is set by the implementation.
     */
    boolean isLocationDim();

    /**
     * True when the request runs in foreground mode; read it together with isBackgroundAllowed.
     */
    boolean isForeground();

    /**
     * 获取指定键对应的值类型
     *
     * @param key 配置键
     * @return 值类型常量
     */
    int getValueType(String key);


    /**
     * 批量应用标志位配置
     *
     * @param flags  定位标志位对象
     * @param target 任务上下文
     * @return 成功应用返回 true，失败返回 false
     */
    boolean applyFlags(LocationFlags flags, TaskContext target);

    /**
     * 检查给定的{@link LocationFlags}是否被支持
     *
     * @param mask 要检查的{@link LocationFlags}
     * @return 如果指定的{@link LocationFlags}被支持则返回true，否则返回false
     */
    boolean supports(LocationFlags mask);

    /**
     * A location permission is granted, so the location service can answer.
     */
    default boolean isServiceReady() {
        return SdkCore.getComponents().isGnssAuthorized();
    }

    /**
     * The settings are read live, so the current state is this object and there is nothing to
     * refresh.
     */
    default LocationSettings getCurrentState() {
        return this;
    }

    default void refresh() {
    }
}
