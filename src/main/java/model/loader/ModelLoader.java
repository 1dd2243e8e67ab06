/*
 * Fetches a text model for a fixed model id and passes the result to a subclass through
 * onModelReady, sending the last stored version with each request. loadModel marks the loader busy
 * and posts a task to its own scheduler. The task builds the JSON request from device info, the
 * algorithm name, getModelId, getAreaLevel and the stored ETag, then POSTs it with the HTTP
 * client. On a 200 response whose protobuf error code is also 200, the first model of the first
 * algorithm supplies the version, the modified flag and the text. A modified result's version is
 * saved as the new ETag before onModelReady runs, and failures are only logged, without calling
 * onModelReady.
 */
package model.loader;

import com.google.protobuf.model.ModelDataResponseBean;

import app.status.CloudSwitchPrefs;
import app.plugin.table.DeviceInfo;
import app.core.SdkCore;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import net.jalvovia.CacheKey;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse2;
import util.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ModelLoader {

    private static final String TAG = "ModelLoader";

    private String algorithmName;

    private String url;

    /**
     * Declared volatile so a change made on another thread is seen by the next caller. It is
     * cleared after every response, success or not, and after a failed request build.
     */
    private volatile boolean loading;

    public Scheduler executor;

    public ModelLoader(TaskContext taskContext, String algorithmName, String url) {
        this.algorithmName = algorithmName;
        this.url = url;
        this.executor = SdkCore.getSchedulerFactory().createScheduler(taskContext, null);
    }

    /**
     * Sent as the id of the single area entry.
     */
    public abstract int getModelId();

    public abstract int getAreaLevel();

    /**
     * Called only after a successful parse that holds at least one model. When isModified is
     * false, the server reported the stored version as current, and jsonStr still comes from that
     * same entry.
     */
    public abstract void onModelReady(boolean isModified, long version, String jsonStr);

    /**
     * Normal load that sends the stored ETag.
     */
    public void load() {
        loadModel(false);
    }

    /**
     * Ignored while a previous load is still running, so a forced reload requested then is lost.
     */
    public void loadModel(final boolean isDisableCache) {
        if (loading) {
            return;
        }
        loading = true;
        executor.post(new Runnable() {
            @Override
            public void run() {
                try {
                    CacheKey key = new CacheKey();
                    key.putParam("Content-Type", "application/octet-stream");
                    key.setPost();
                    key.path = url;
                    JSONObject common = new JSONObject();
                    common.put("adiu", DeviceInfo.getAdiu());
                    common.put("oaid", DeviceInfo.getOaid());
                    common.put("diu", DeviceInfo.getDiu());
                    common.put("utdid", DeviceInfo.getUtdid());
                    common.put("brand", DeviceInfo.getBrand());
                    common.put("model", DeviceInfo.getModel());
                    common.put("brand", DeviceInfo.getDeviceBrand());
                    common.put("osVer", DeviceInfo.getOsVersion());
                    common.put("productVer", DeviceInfo.getProductVersion());
                    common.put("productName", DeviceInfo.getProductName());
                    common.put("adcode", DeviceInfo.getAdcode());
                    JSONObject alg = new JSONObject();
                    alg.put("name", algorithmName);
                    alg.put("version", "1.0.00");
                    JSONArray algs = new JSONArray();
                    algs.put(alg);
                    JSONObject algVersions = new JSONObject();
                    algVersions.put("algName", algorithmName);
                    // A forced load sends an empty version in place of the stored ETag.
                    algVersions.put("version", isDisableCache ? "" : getStoredETag());
                    JSONArray algVersionList = new JSONArray();
                    algVersionList.put(algVersions);
                    JSONObject area = new JSONObject();
                    area.put("id", getModelId());
                    area.put("modelVersionList", algVersionList);
                    JSONArray areaList = new JSONArray();
                    areaList.put(area);
                    JSONObject root = new JSONObject();
                    root.put("license", "YOUR_LICENSE_KEY");
                    root.put("common", common);
                    root.put("algorithmList", algs);
                    root.put("areaLevel", getAreaLevel());
                    root.put("areaList", areaList);
                    // The body is the JSON text encoded with the platform default charset.
                    key.body = root.toString().getBytes();
                    SdkCore.getHttpClient().post(key, new HttpClient2.HttpCallback() {
                        @Override
                        public void onResponse(HttpResponse2 res, CacheKey key) {
                            LogUtil.info(TAG, "model download response:" + ((res == null) ? "no res" : res.statusCode));
                            // Anything but a 200 response with a body skips parsing, and only the
                            // log line above records it.
                            if (res != null && res.data != null && res.statusCode == 200) {
                                try {
                                    ModelDataResponseBean.ModelDataResponse data =
                                        ModelDataResponseBean.ModelDataResponse.parseFrom(res.data);
                                    if (data != null && data.getErrorCode() == 200) {
                                        if (data.getAlgorithmModelDataCount() > 0) {
                                            // Only the first model of the first algorithm is read;
                                            // any others in the response are ignored.
                                            if (data.getAlgorithmModelData(0).getModelDataCount() > 0) {
                                                long version =
                                                    data.getAlgorithmModelData(0).getModelData(0).getVersion();
                                                boolean isModified =
                                                    !data.getAlgorithmModelData(0).getModelData(0).getNotModified();
                                                String settings =
                                                    data.getAlgorithmModelData(0).getModelData(0).getTextModel();
                                                LogUtil.info(TAG, "model ready to load. isModified:" + isModified
                                                    + ", setting:" + settings + ", version:" + version);
                                                // The version is stored as a string under
                                                // model_eTag_ plus the algorithm name, so version 42
                                                // is saved as "42" and sent on the next non-forced
                                                // load. An unmodified answer keeps the old value.
                                                if (isModified) {
                                                    saveETag("" + version);
                                                }
                                                onModelReady(isModified, version, settings);
                                            }
                                            else {
                                                LogUtil.error(TAG, "model data is 0");
                                            }
                                        }
                                        else {
                                            LogUtil.error(TAG, "model algorithm is 0");
                                        }
                                    }
                                    else {
                                        LogUtil.error(TAG, (data == null) ? "model parse failed\uFF1A"
                                            : "model info error" + "\uFF1A" + data.getErrorCode() + "," + data
                                                .getErrorMessage());
                                    }
                                }
                                catch (Throwable t) {
                                    LogUtil.errorWithTrace(TAG, t);
                                }
                            }
                            // Reached for every response, but only after onModelReady returns, so
                            // a load started from inside onModelReady is ignored.
                            loading = false;
                        }
                    });
                }
                catch (Throwable t) {
                    // Building or posting the request failed on the scheduler thread, and no
                    // callback is made.
                    loading = false;
                    LogUtil.errorWithTrace(TAG, t);
                }
            }
        });
    }

    /**
     * Returns an empty string when nothing has been stored for this algorithm.
     */
    private String getStoredETag() {
        return CloudSwitchPrefs.getString2("model_eTag_" + algorithmName, "");
    }

    private void saveETag(String eTag) {
        CloudSwitchPrefs.putString3("model_eTag_" + algorithmName, eTag);
    }

}
