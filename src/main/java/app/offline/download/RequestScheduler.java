package app.offline.download;

import app.core.SdkCore;
import app.location.sdk.offline.locate.cache.OfflineCache;
import app.location.sdk.offline.record.CellRecorder;
import app.plugin.table.DeviceInfo;
import f.c.c.o.network.WifiInfo2;
import location.config.LocationConfig;
import location.config.LocationContext;
import location.config.OfflineDataConfig;
import net.jalvovia.CacheKey;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse2;
import util.log.LogUtil;

import java.util.List;

/**
 * Downloads offline location data for the cells that were looked up without it (CellRecorder),
 * one request at a time: the request is built by RequestBufferBuilder and posted to
 * OfflineDataConfig.repeatDataUrl. The answer is text, a row a line,
 * "cell|wifi,key,x,y,radius,confidence" (a cell key as OfflineKeys makes it, or a Wi-Fi mac key;
 * x and y in millionths of a degree), stored by OfflineCache. Cells left over for a next request
 * are asked for a minute later.
 */
public class RequestScheduler {

    public interface Callback {
        void onRequest();

        void onRequestByLimit(long delayMillis);
    }

    private final LocationContext settings;
    private final LocationConfig config;
    private final Callback callback;
    private volatile boolean busy;

    public RequestScheduler(LocationContext settings, LocationConfig config, Callback callback) {
        this.settings = settings;
        this.config = config;
        this.callback = callback;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * mode 0 asks with every waiting cell, mode 1 with at most the configured maximum of results.
     */
    public void requestDownload(byte mode, int networkType) {
        List<String> cells = CellRecorder.getInstance().takeMissing();
        if (cells.isEmpty()) {
            return;
        }
        if (mode == 1 && cells.size() > config.getMaxResults()) {
            for (String key : cells.subList(config.getMaxResults(), cells.size())) {
                CellRecorder.getInstance().add(key);
            }
            cells = cells.subList(0, config.getMaxResults());
        }
        byte[] body = new RequestBufferBuilder().build(mode, settings.license, (byte) DeviceInfo.getDeviceType(),
                DeviceInfo.getAppId(), DeviceInfo.getAppKey(), (byte) DeviceInfo.getPlatform(), DeviceInfo.getOsVersion(),
                DeviceInfo.getModel(), DeviceInfo.getAppChannel(), settings.appVersion,
                WifiInfo2.stringToMac(DeviceInfo.getMacAddress()), settings.deviceId, DeviceInfo.getSdkVersion(),
                DeviceInfo.getOsName(), String.valueOf(networkType), null, cells);
        if (body == null) {
            return;
        }
        CacheKey request = new CacheKey();
        request.path = OfflineDataConfig.repeatDataUrl;
        request.body = body;
        request.setPost();
        busy = true;
        SdkCore.getHttpClient().post(request, new HttpClient2.HttpCallback() {
            @Override
            public void onResponse(HttpResponse2 response, CacheKey cacheKey) {
                try {
                    if (response != null && response.statusCode == 200 && response.data != null) {
                        for (String line : new String(response.data, "UTF-8").split("\n")) {
                            String[] v = line.trim().split(",");
                            if (v.length == 6) {
                                OfflineCache.getInstance().store(v[0], v[1], Integer.parseInt(v[2]),
                                        Integer.parseInt(v[3]), Integer.parseInt(v[4]), Integer.parseInt(v[5]));
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.errorWithTrace("offreq", e);
                } finally {
                    busy = false;
                }
                if (CellRecorder.getInstance().size() > 0) {
                    callback.onRequestByLimit(60 * 1000L);
                }
            }
        });
    }
}
