/*
 * Requests model data for one location from a server and hands the outcome to a subclass through
 * onModelLoaded. load sets a busy flag and posts a task to its own scheduler. The task builds a
 * JSON request from device info, the algorithm name, the subclass's area level and the location
 * point, then POSTs it with the HTTP client. The response is parsed as a protobuf
 * ModelDataResponse, and the first algorithm's entries named meta, obs and config are passed on.
 * Every failure path reports a distinct state code with null data instead, and the busy flag is
 * cleared before any outcome is reported.
 */
package model.loader;

import com.amap.location.support.bean.location.AmapLocation;
import com.google.protobuf.model.ModelDataResponseBean;

import app.plugin.table.DeviceInfo;
import app.core.SdkCore;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import net.jalvovia.CacheKey;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse2;
import util.log.LogUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses supply the area level sent with each request and receive the result; each instance
 * keeps at most one request in flight through the loading flag.
 */
public abstract class DiffModelLoader {

    private static final String TAG = "DiffModelLoader";

    private String algorithmName;

    private String url;

    /**
     * Set when load accepts a call and cleared in the response callback or when building the
     * request fails; while it is set, further load calls return at once and their location is
     * dropped.
     */
    private boolean loading;

    /**
     * Scheduler created for this loader from the task context; the request is built and sent from
     * a task posted here, not on the caller's thread.
     */
    public Scheduler executor;

    /**
     * Sent as the root areaLevel field of each request.
     */
    public abstract int getAreaLevel();

    public DiffModelLoader(TaskContext taskContext, String algorithmName, String url) {
        this.algorithmName = algorithmName;
        this.url = url;
        this.executor = SdkCore.getSchedulerFactory().createScheduler(taskContext, null);
    }

    /**
     * Returns immediately and the result arrives later through onModelLoaded; a null location
     * makes the task throw while reading it, which is reported as state -6.
     */
    public void load(final AmapLocation location) {
        if (loading) {
            return;
        }
        loading = true;
        executor.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Builds a POST to url whose body is the JSON assembled below, encoded with
                    // the platform default charset.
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
                    alg.put("version", "1.0.0");
                    JSONArray algs = new JSONArray();
                    algs.put(alg);
                    JSONObject algVersions = new JSONObject();
                    algVersions.put("algName", algorithmName);
                    // An empty version is always sent for the algorithm, so no stored version is
                    // passed to the server.
                    algVersions.put("version", "");
                    JSONArray algVersionList = new JSONArray();
                    algVersionList.put(algVersions);
                    JSONObject area = new JSONObject();
                    area.put("modelVersionList", algVersionList);
                    JSONObject point = new JSONObject();
                    // Values are scaled by 1E6 and truncated toward zero into an int, so 1.5
                    // becomes 1500000.
                    point.put("lat", (int) (location.l() * 1E6));
                    point.put("lon", (int) (location.o() * 1E6));
                    point.put("type", 1);
                    JSONArray points = new JSONArray();
                    points.put(point);
                    JSONObject area1 = new JSONObject();
                    area.put("points", points);
                    JSONArray areaList = new JSONArray();
                    areaList.put(area);
                    areaList.put(area1);
                    JSONObject root = new JSONObject();
                    root.put("license", "YOUR_LICENSE_KEY");
                    root.put("common", common);
                    root.put("algorithmList", algs);
                    root.put("areaLevel", getAreaLevel());
                    root.put("areaList", areaList);
                    key.body = root.toString().getBytes();
                    SdkCore.getHttpClient().post(key, new HttpClient2.HttpCallback() {
                        @Override
                        public void onResponse(HttpResponse2 res, CacheKey key) {
                            LogUtil.info(TAG, "model download response:" + ((res == null) ? "no res" : res.statusCode));
                            loading = false;
                            // State -1 means the client gave no response object at all.
                            if (res == null) {
                                onModelLoaded(-1, null, null, null);
                                return;
                            }
                            int statusCode = res.statusCode;
                            // A non-200 HTTP status is passed through unchanged as the state, for
                            // example 404.
                            if (statusCode != 200) {
                                onModelLoaded(statusCode, null, null, null);
                                return;
                            }
                            byte[] bytes = res.data;
                            if (bytes != null) {
                                try {
                                    ModelDataResponseBean.ModelDataResponse data =
                                        ModelDataResponseBean.ModelDataResponse.parseFrom(bytes);
                                    // The protobuf error code uses 200 for success, and any other
                                    // value becomes the state.
                                    if (data != null && data.getErrorCode() != 200) {
                                        onModelLoaded(data.getErrorCode(), null, null, null);
                                        return;
                                    }
                                    // State -2 means the response lists no algorithm data.
                                    if (data.getAlgorithmModelDataCount() == 0) {
                                        onModelLoaded(-2, null, null, null);
                                        return;
                                    }

                                    List<ModelDataResponseBean.ModelData> modelDataList =
                                        data.getAlgorithmModelData(0).getModelDataList();
                                    // State -3 means the first algorithm carries two or fewer
                                    // model entries; only that first algorithm is ever read.
                                    if (modelDataList == null || modelDataList.size() < 3) {
                                        onModelLoaded(-3, null, null, null);
                                        return;
                                    }
                                    byte[] meta = null;
                                    byte[] obs = null;
                                    String config = "";
                                    // Entries are matched by model name, and a later entry with
                                    // the same name overwrites an earlier one while unknown names
                                    // are ignored. If a name never appears, meta or obs stays null
                                    // and config stays empty, yet the state is still 200.
                                    for (ModelDataResponseBean.ModelData d : modelDataList) {
                                        if ("meta".equals(d.getModelName())) {
                                            meta = d.getByteData().toByteArray();
                                        }
                                        else if ("obs".equals(d.getModelName())) {
                                            obs = d.getByteData().toByteArray();
                                        }
                                        else if ("config".equals(d.getModelName())) {
                                            // The config bytes are decoded as UTF-8 text.
                                            config = new String(d.getByteData().toByteArray(), "UTF-8");
                                        }
                                    }
                                    onModelLoaded(200, meta, obs, config);
                                    return;
                                }
                                catch (Throwable t) {
                                    // State -5 covers parse and decode failures, which are logged
                                    // with their trace.
                                    LogUtil.errorWithTrace(TAG, t);
                                    onModelLoaded(-5, null, null, null);
                                    return;
                                }
                            }
                            // State -4 means a 200 response arrived without a body.
                            onModelLoaded(-4, null, null, null);
                        }
                    });
                }
                catch (Throwable t) {
                    // State -6 means building or posting the request threw on the scheduler
                    // thread; the flag is cleared so later loads can run.
                    loading = false;
                    onModelLoaded(-6, null, null, null);
                    LogUtil.errorWithTrace(TAG, t);
                }
            }
        });
    }

    /**
     * Called with state 200 and the found data on success. Otherwise it receives a negative state,
     * an HTTP status or a server error code, with null data.
     */
    public abstract void onModelLoaded(int state, byte[] meta, byte[] obs, String config);
}
