/*
 * Adapts a CloudCallback to the registry's subscription type, turning a dispatched config into
 * onPresent or onAbsent for the callback's key. Type 1 events notify every time, while type 2
 * events notify only if this wrapper has not notified yet. Null payloads and empty key names
 * trigger no notification.
 */
package app.cloud.config;

import util.log.LogUtil;
import f.c.c.o.registry.Subscription;
import f.c.c.o.runtime.LocationUtil;
import app.location.sdk.common.thread.TaskContext;

import org.json.JSONObject;

public class CloudWrapper extends Subscription<CloudCallback> {
    private static final String TAG = "AmapCloudWrapper";
    private boolean distributed = false;

    /**
     * 构造云端包装器
     *
     * @param callback         回调值，封装云端模块检测逻辑
     * @param executionContext 任务上下文
     */
    public CloudWrapper(CloudCallback callback, TaskContext executionContext) {
        super(callback, executionContext);
    }

    @Override
    public void onEvent(int eventType, int expectedType, int currentType, Object payload) {
        if (payload == null) {
            return;
        }
        LogUtil.info(TAG, "what: " + eventType + " mDistributed:" + distributed);
        JSONObject jo = (JSONObject) payload;
        final CloudCallback value = getValue();
        if (eventType == 1) {
            if (LocationUtil.isNullOrEmpty(value.getName())) {
                return;
            }
            distributed = true;
            if (jo.has(value.getName())) {
                value.onPresent();
            } else {
                value.onAbsent();
            }
        } else if (eventType == 2) {
            // For example, a wrapper named "x" that first gets type 2 with {"x":1} runs onPresent
            // once; further type 2 events are ignored, but a later type 1 with {} still calls
            // onAbsent.
            if (!distributed) {
                if (LocationUtil.isNullOrEmpty(value.getName())) {
                    return;
                }
                distributed = true;
                if (jo.has(value.getName())) {
                    value.onPresent();
                } else {
                    value.onAbsent();
                }
            }
        }
    }
}
