/*
 * Holds one IodListener for the process and forwards locations, static state and lifecycle calls
 * to it. Each forwarding method does nothing until start has created a listener. start stops the
 * current listener, then builds IodDiscern2 or IodDiscern from the cloud "inout" config.
 */
package app.location.detect;

import com.amap.location.support.bean.location.AmapLocation;

import org.json.JSONObject;

import app.cloud.config.CloudConfig;
import app.location.sdk.common.thread.TaskContext;

/**
 * 室内外识别 单例类
 */
public class IodManager {
    /**
     * volatile together with lock gives double-checked lazy creation.
     */
    private static volatile IodManager instance;
    private static Object lock = new Object();
    private IodListener listener;

    private IodManager() {
    }

    /**
     * 获取单例
     */
    public static IodManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new IodManager();
                }
            }
        }

        return instance;
    }

    /**
     * 传入定位结果
     */
    public void dispatchLocation(AmapLocation location) {
        // Reading the field once keeps the null check and the call on the same object if start
        // replaces the listener meanwhile.
        IodListener listener = this.listener;
        if (listener != null) {
            listener.onLocation(location);
        }
    }

    /**
     * 启动识别服务
     */
    public void start(TaskContext request, boolean condition) {
        // When condition is false, the current listener keeps running.
        if (!condition) {
            return;
        }
        stop();

        // Defaults when keys are missing: iod false, interval 2000, rgm true, filter_ins true,
        // osd_scene "".
        JSONObject config = CloudConfig.getInstance().getJSONObject("inout", new JSONObject());
        boolean enabled = config.optBoolean("iod", false);
        int interval = config.optInt("interval", 2000);
        boolean rgmEnabled = config.optBoolean("rgm", true);
        boolean forceOpen = config.optBoolean("filter_ins", true);
        String osdScene = config.optString("osd_scene", "");

        // The new listener is assigned before its start runs, so calls forwarded in between reach
        // an unstarted listener.
        listener = enabled ?
                new IodDiscern2(interval, rgmEnabled, forceOpen, osdScene) :
                new IodDiscern(interval, rgmEnabled, forceOpen, osdScene);
        listener.start(request);
    }

    /**
     * 设置静止状态
     */
    public void setStatic(boolean isStatic) {
        IodListener listener = this.listener;
        if (listener != null) {
            listener.setStatic(isStatic);
        }
    }

    /**
     * 传入GPS定位
     */
    public void updateGpsFix(AmapLocation location) {
        IodListener listener = this.listener;
        if (listener != null) {
            // Always passes forceStop true; for IodDiscern this releases its location request once
            // a ResultLocation is recorded.
            listener.updateGpsFix(location, true);
        }
    }

    /**
     * 重置状态
     */
    public void clear() {
        IodListener listener = this.listener;
        if (listener != null) {
            listener.reset();
        }
    }

    /**
     * 停止所有服务
     */
    public void stop() {
        IodListener listener = this.listener;
        if (listener != null) {
            listener.stop();
        }
    }

    /**
     * 传入网络定位
     */
    public void notifyLocation(AmapLocation location) {
        IodListener listener = this.listener;
        if (listener != null) {
            listener.onNetworkLocation(location);
        }
    }

    /**
     * Iod回调接口
     */
    public interface IodListener {
        void start(TaskContext request);
        void reset();
        void stop();
        void setStatic(boolean statics);
        void updateGpsFix(AmapLocation location, boolean forceStop);
        void onNetworkLocation(AmapLocation location);
        void onLocation(AmapLocation location);
    }
}
