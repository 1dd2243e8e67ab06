package app.gnss;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.core.SdkCore;
import app.location.motion.MotionConfig;
import app.location.motion.MotionListener;
import app.location.sdk.common.thread.TaskContext;
import f.c.c.o.dispatch.DispatchSink;
import net.jalvovia.CacheKey;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse2;
import sdk.init.SdkInitializer;

/**
 * What the program that loads the SDK hands in, for the GNSS tests: an HTTP client that serves
 * files by URL, a dispatch sink that keeps what the SDK reports, and the location-request
 * service (MotionListener) that records who asked for locations.
 */
public class GnssTestHost implements HttpClient2, DispatchSink, MotionListener {
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> etags = new HashMap<>();
    public final List<String> requested = Collections.synchronizedList(new ArrayList<String>());
    public final Map<Integer, List<byte[]>> reports = Collections.synchronizedMap(new HashMap<Integer, List<byte[]>>());
    public final List<MotionConfig> subscribers = new ArrayList<>();
    public volatile byte[] lastBody;

    /** Registers the SDK on the main looper with this host's services and the given cloud config. */
    public static GnssTestHost start(String cloudConfig) throws Exception {
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null, Looper.getMainLooper());
        GnssTestHost host = new GnssTestHost();
        SdkCore.setHttpClient(host);
        SdkCore.registerListener(host);
        SdkCore.setReporter(host);
        app.cloud.config.CloudConfig.getInstance().setConfig(new JSONObject(cloudConfig));
        return host;
    }

    public static TaskContext main() {
        return SdkCore.getSchedulerFactory().getMainTaskContext();
    }

    /** Runs the main looper until the condition holds, waiting for the SDK's download thread. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    public List<byte[]> reported(int channel) {
        List<byte[]> list = reports.get(channel);
        return list == null ? new ArrayList<byte[]>() : list;
    }

    private void report(int channel, byte[] data) {
        List<byte[]> list = reports.get(channel);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<byte[]>());
            reports.put(channel, list);
        }
        list.add(data);
    }

    @Override
    public HttpResponse2 get(CacheKey key) {
        requested.add(key.path);
        lastBody = key.body;
        HttpResponse2 response = new HttpResponse2();
        response.headers = new HashMap<>();
        String etag = etags.get(key.path);
        if (etag != null && etag.equals(key.headers.get("If-None-Match"))) {
            response.statusCode = 304;
            return response;
        }
        byte[] body = files.get(key.path);
        if (body == null) {
            response.statusCode = 404;
            return response;
        }
        response.statusCode = 200;
        if (etag != null) {
            response.headers.put("ETag", Collections.singletonList(etag));
        }
        response.data = body;
        response.inputStream = new ByteArrayInputStream(body);
        return response;
    }

    @Override
    public void get(CacheKey key, HttpCallback callback) {
        callback.onResponse(get(key), key);
    }

    @Override
    public HttpResponse2 post(CacheKey key) {
        return get(key);
    }

    @Override
    public void post(CacheKey key, HttpCallback callback) {
        callback.onResponse(post(key), key);
    }

    @Override
    public void upLoadFile(String url, String name, File file, HttpCallback callback) {
    }

    @Override
    public void cancelRequest(CacheKey key) {
    }

    @Override
    public void writeBytes(int channel, byte[] data) {
        report(channel, data);
    }

    @Override
    public void writeBinary(int channel, byte[] data) {
        report(channel, data);
    }

    @Override
    public void clearChannel(int channel) {
        report(channel, new byte[0]);
    }

    @Override
    public void sendPayload(int channel, byte[] payload, String tag) {
        report(channel, payload);
    }

    @Override
    public void sendPayloadWithFlag(int channel, byte[] payload, String tag, int flag) {
        report(channel, payload);
    }

    @Override
    public long getPayloadSize(int channel) {
        return reported(channel).size();
    }

    @Override
    public void writeBytesAt(int channel, byte[] data, int offset) {
        report(channel, data);
    }

    @Override
    public void sendEncoded(int channel, byte[] data, String encoding) {
        report(channel, data);
    }

    @Override
    public void sendJson(JSONObject json) {
    }

    @Override
    public void sendText(int channel, String text) {
        report(channel, text.getBytes());
    }

    @Override
    public void flush() {
    }

    @Override
    public com.amap.location.support.bean.location.ResultLocation getLocation() {
        return null;
    }

    @Override
    public void onReport(MotionConfig config, TaskContext context, Map<String, String> params) {
    }

    @Override
    public void onStateChanged(MotionConfig config, boolean enabled, TaskContext context) {
        subscribers.add(config);
    }

    @Override
    public void onStop(MotionConfig config) {
        subscribers.remove(config);
    }
}
