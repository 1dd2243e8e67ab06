/*
 * Periodically fetches the cloud config over HTTP, unwraps the entry for the current provider, and
 * stores it in the CloudConfig singleton. start posts a first run after 2500 ms. Each run hands
 * the fetch to LocationExecutor and reposts itself with the current interval, so runs repeat only
 * while started and only while the interval is positive. A successful fetch can change that
 * interval from the config's "p" value, with RETRY_INTERVAL as the floor. fetchUpdate reports its
 * outcome as a code that is only logged.
 */
package app.cloud.config;

import app.location.model.LocationInfo;
import app.core.SdkCore;
import app.plugin.table.DeviceInfo;
import net.jalvovia.CacheKey;
import net.jalvovia.HttpResponse2;
import net.jalvovia.QueryBuilder;
import util.log.LogUtil;
import f.c.c.o.runtime.ByteCodec;
import f.c.c.o.runtime.LocationExecutor;
import app.status.AppStatHelper;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云控配置更新器, 负责访问服务器获取更新, 也负责解析服务器返回的更新
 */
public class CloudUpdater {
    private static final String LOG_TAG = "loccldreqer";
    private static final boolean DEBUG = false;
    public static final String CLOUD_URL =
            "https://cloud-control.example/aloc/updatable?dversion=12&sver=150&biz=20";
    /**
     * 3 hours (10,800,000 ms) is the default period and the fallback when the config has no "p";
     * RETRY_INTERVAL is 5 minutes (300,000 ms), the shortest period allowed.
     */
    private static final long UPDATE_INTERVAL = 3 * 3600 * 1000L;
    private static final long RETRY_INTERVAL = 300 * 1000L;

    public static final String PROVIDER_NLP = "nlp";
    public static final String PROVIDER_AMAP = "amap";
    public static final String PROVIDER_AUTO = "auto";
    public static final String PROVIDER_TRAVELLER = "traveller";
    public static final String PROVIDER_GXD = "gxd";
    public static final String PROVIDER_OPENSDK = "opensdk";
    private volatile boolean started;
    private long interval;
    private final Scheduler scheduler;
    /**
     * Reposts itself right after handing off the fetch, without waiting for it, so a new "p" from
     * that fetch takes effect from the following run.
     */
    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            LocationExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    int result = fetchUpdate();
                    LogUtil.verbose(LOG_TAG, "cloud update:" + result);
                }
            });
            schedule(interval);
        }
    };

    /**
     * Without persist the interval stays 0, so schedule refuses every repost and only the first
     * run after start happens.
     */
    public CloudUpdater(boolean persist, TaskContext target) {
        if (persist) {
            interval = UPDATE_INTERVAL;
        }
        scheduler = SdkCore.getRuntime().createScheduler(target, null);
    }

    private void schedule(long millis) {
        // Cancelling first keeps at most one run pending; once stop has cleared started, a run
        // that finishes afterwards does not repost.
        if (started && millis > 0) {
            scheduler.cancelTask(updateTask);
            scheduler.postDelayed(updateTask, millis);
        }
    }

    /**
     * 返回云控请求与响应中使用的模块名
     */
    private String resolveProviderName() {
        // Maps the network class to the module name used both in the request query and as the key
        // looked up in the response data. Classes 2 and 7 share one name, as do 6 and 12, and
        // unlisted classes get a fixed unknown label.
        String provider;
        byte networkStatus = DeviceInfo.getNetworkClass();
        switch (networkStatus) {
            case 0:
                provider = PROVIDER_AMAP;
                break;
            case 2:
            case 7: {
                provider = PROVIDER_NLP;
                break;
            }
            case 3:
                provider = PROVIDER_AUTO;
                break;
            case 6:
                provider = PROVIDER_OPENSDK;
                break;
            case 10:
                provider = PROVIDER_GXD;
                break;
            case 11:
                provider = PROVIDER_TRAVELLER;
                break;
            case 12:
                provider = PROVIDER_OPENSDK;
                break;
            default: {
                provider = "unkown";
                break;
            }
        }
        return provider;
    }

    /**
     * Returns a config only when the top-level code is 1, data holds an object under the provider
     * name, its status is 1, and its value string is valid JSON; every other path yields null. A
     * missing value reads as "", which org.json rejects with a JSONException, so that case also
     * gives null.
     */
    private JSONObject parseResponse(String response) {
        JSONObject result = null;
        try {
            JSONObject jsonobject = new JSONObject(response);
            int code = jsonobject.optInt("code", -1);
            if (code != 1) {
                String time = jsonobject.optString("timestamp", "");
                String message = jsonobject.optString("message", "");
                LogUtil.warn(LOG_TAG,
                        "cloud error time:" + time + ",message:" + message);
            } else {
                JSONObject data = jsonobject.optJSONObject("data");
                if (data != null) {
                    JSONObject nlpObj = data.optJSONObject(resolveProviderName());
                    if (nlpObj != null) {
                        int status = nlpObj.optInt("status", -1);
                        if (status != 1) {
                            LogUtil.warn(LOG_TAG, "cloud error status:" + status);
                        } else {
                            result = new JSONObject(nlpObj.optString("value", ""));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.errorWithTrace(LOG_TAG, e);
        }
        return result;
    }

    /**
     * Return codes: -1 no response, the HTTP status when it is not 200, -2 no body, -3 body not
     * decompressed, -4 rejected by parseResponse, 200 stored, -100 any throwable. Coordinates are
     * sent as 0,0 when no last location is known.
     */
    private int fetchUpdate() {
        LogUtil.info(LOG_TAG, "start net request, mapkey:" + DeviceInfo.getMapKey());
        double lon = 0;
        double lat = 0;

        LocationInfo lastLocation = AppStatHelper.getLastLocation();
        if (lastLocation != null) {
            lat = lastLocation.getLatitude();
            lon = lastLocation.getLongitude();
        }

        Map<String, String> param = new HashMap<>();
        param.put("imei", DeviceInfo.getImei());
        param.put("deviceMac", String.valueOf(DeviceInfo.getMacAddress()));
        param.put("lon", String.valueOf(lon));
        param.put("lat", String.valueOf(lat));
        param.put("city_code", DeviceInfo.getCityCode());
        param.put("client_network_class",
                String.valueOf(DeviceInfo.getNetworkClass()));
        String modulePart = "&update_mode=2&&module={\"" + resolveProviderName()
                + "\":{\"version\":\"" + "123456"
                + "\",\"csversion\":\"" + "1004" + "\"}}";
        String url = CLOUD_URL + modulePart + QueryBuilder.buildCommonParams(param);
        int ret;
        try {
            CacheKey request = new CacheKey();
            request.reset();
            request.headers.put("et", "111");
            request.headers.put("Accept-Encoding", "gzip");
            request.path = url;
            request.body = new byte[2];
            HttpResponse2 res = SdkCore.getHttpClient().post(request);
            if (res == null) {
                ret = -1;
            } else if (res.statusCode != 200) {
                ret = res.statusCode;
            } else {
                byte[] responseBytes = res.data;
                if (responseBytes == null) {
                    ret = -2;
                } else {
                    byte[] decodedBytes = null;
                    try {
                        decodedBytes = ByteCodec.decompress(responseBytes);
                    } catch (Exception e) {
                        LogUtil.errorWithMessage(LOG_TAG, "gzip error", e);
                    }
                    if (decodedBytes == null) {
                        ret = -3;
                    } else {
                        String val = new String(decodedBytes, StandardCharsets.UTF_8);
                        JSONObject jsonObject = parseResponse(val.intern());
                        if (jsonObject == null) {
                            ret = -4;
                        } else {
                            CloudConfig.getInstance().setConfig(jsonObject);
                            // Only periodic updaters adjust the period. For example, "p":60000
                            // gives max(300000, 60000) = 300000 ms, and a missing "p" restores
                            // 10,800,000 ms.
                            if (interval > 0) {
                                interval = Math.max(RETRY_INTERVAL, CloudConfig.getInstance().getLong(
                                        "p", UPDATE_INTERVAL));
                            }
                            ret = 200;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.errorWithTrace(LOG_TAG, e);
            ret = -100;
        }
        return ret;
    }

    /**
     * 开始
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // First run after 2500 ms; later runs follow the interval.
        schedule(2500);
    }

    /**
     * 停止
     */
    public synchronized void stop() {
        if (!started) {
            return;
        }
        started = false;
        // This removes only the pending run; a fetch already handed to LocationExecutor still
        // completes and may still store a config.
        scheduler.cancelTask(updateTask);
    }
}
