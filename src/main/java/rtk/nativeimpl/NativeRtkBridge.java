/*
 * Implements NativeRtkApi by forwarding each call to a static NativeCore method. Every wrapper
 * except getPcd and initPcd logs any Throwable under the class tag and returns a fixed fallback
 * instead of letting it escape. Six calls run inside one shared lock, so no two of them overlap
 * across threads. The two IOD query calls also pass a flag built from a scene string that is read
 * once from cloud config and matched against the current app state.
 */
package rtk.nativeimpl;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import app.location.stats.LocationStats;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.GnssObservation;
import com.amap.location.support.security.gnssrtk.LinkInfo;
import com.amap.location.support.security.gnssrtk.RtkSolM;
import com.autonavi.jni.location.security.NativeCore;

import app.cloud.config.CloudConfig;
import app.location.core.rtk.NativeRtkApi;
import app.status.AppStatHelper;
import util.log.LogUtil;

import java.util.List;

import org.json.JSONObject;

public class NativeRtkBridge implements NativeRtkApi {
    private static final String TAG = "a";
    // Serializes the native calls that share IOD / GNSS status state
    private static Object LOCK = new Object();

    /**
     * Cached scene string from cloud config. It stays null until the first successful read and is
     * never reloaded for this instance after that.
     */
    private String controlScene;

    /**
     * Returns whether the configured control scene matches the current app state, as decided by
     * AppStatHelper.matchesScene. Any exception is logged and yields false.
     */
    private boolean isControlSceneEnabled() {
        try {
            // Loaded lazily. A missing "inout" object or "controlscene" key gives an empty string,
            // which is cached like any other value. If the config read throws, the field stays
            // null and the read is tried again on the next call.
            if (controlScene == null) {
                controlScene = CloudConfig.getInstance().getJSONObject("inout", new JSONObject()).optString("controlscene", "");
            }
            return AppStatHelper.matchesScene(controlScene);
        } catch (Exception e) {
            LogUtil.logError(e);
        }
        return false;
    }

    @Override
    public void sendGps(long timestamp, double accuracy, double offset, float bias, List<String> serviceFlag) {
        // Uses the five-argument native overload. Unlike the eight-argument sendChipGps below,
        // this call runs outside LOCK.
        try {
            NativeCore.sendChipGps(timestamp, accuracy, offset, bias, serviceFlag);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
    }

    @Override
    public int initIod(String path, double[] coefficients) {
        // LOCK is held across the native call, so IOD setup cannot overlap getIod, getIodByRgm or
        // insetIod2Hmm on another thread.
        synchronized (LOCK) {
            try {
                return NativeCore.initIod(path, coefficients);
            } catch (Throwable throwable) {
                LogUtil.errorWithTrace(TAG, throwable);
            }
        }
        return -1;
    }

    @Override
    public int rtkNativeInit() {
        try {
            return NativeCore.rtkNativeInit();
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        // Falls back to 0 on failure, so callers cannot tell a failed call from a native result of
        // 0.
        return 0;
    }

    @Override
    public int get3DMA(GnssObservation gnssObservation, long value, int[] coefficients, double[] coefficients1) {
        try {
            return NativeCore.get3DMA(gnssObservation, value, coefficients, coefficients1);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        return 0;
    }

    @Override
    public String gcl(int min, int max, int step) {
        try {
            return NativeCore.gcl(min, max, step);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        // Returns null on failure, so callers must null-check the string result.
        return null;
    }

    @Override
    public int rtknchip(GnssObservation gnssObservation, long value, double[] coefficients, double[] coefficients1, int[] coefficients2, double[] coefficients3, RtkSolM rtkSolM, LinkInfo linkInfo) {
        try {
            return NativeCore.rtknchip(gnssObservation, value, coefficients, coefficients1, coefficients2, coefficients3, rtkSolM, linkInfo);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        return 0;
    }

    @Override
    public String saos(String protocol, String endianness, String value) {
        try {
            return NativeCore.saos(protocol, endianness, value);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        return null;
    }

    @Override
    public void getIodByRgm(List<com.amap.location.support.bean.gnss.a> list, AmapGnssClock amapGnssClock, long startTime, double longitude, double latitude, double altitude, int[] coefficient) {
        synchronized (LOCK) {
            try {
                // The scene flag is computed while LOCK is held, so a first-time cloud config read
                // also happens inside the lock.
                NativeCore.getIodByRgm(list, amapGnssClock, startTime, longitude, latitude, altitude, coefficient, isControlSceneEnabled());
            } catch (Throwable throwable) {
                LogUtil.errorWithTrace(TAG, throwable);
            }
        }
    }

    @Override
    public int getPcd(int pcd) {
        // There is no try/catch here, so any Throwable from the native call, including a link
        // error, reaches the caller.
        return NativeCore.getPcd(pcd);
    }

    @Override
    public int setupRtkNav(String path) {
        try {
            return NativeCore.setupRTKnav(path);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        return 0;
    }

    @Override
    public void initPcd(String[] paths) {
        // This call is also unwrapped, so a native failure propagates instead of being logged.
        NativeCore.initPcd(paths);
    }

    @Override
    public void insetIod2Hmm(long startTime, int hash, int precision) {
        // Shares LOCK with the other IOD calls, so the insert cannot interleave with an IOD query
        // in progress.
        synchronized (LOCK) {
            try {
                NativeCore.inset_iod_2_hmm(startTime, hash, precision);
            } catch (Throwable throwable) {
                LogUtil.errorWithTrace(TAG, throwable);
            }
        }
    }

    @Override
    public void rtkNativeUnInit() {
        try {
            NativeCore.rtkNativeUnInit();
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
    }

    @Override
    public byte[] xxt(byte[] inputData, int offset) {
        try {
            return NativeCore.xxt(inputData, offset);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        // Returns null on failure, so a caller cannot tell a failed call from a native null
        // result.
        return null;
    }

    @Override
    public int initState() {
        try {
            return NativeCore.initState();
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        return 0;
    }

    @Override
    public int sendChipGps(long timestamp, long altitude, double latitude, double longitude, double heading, float speed, float accuracy, float dop) {
        // Shares LOCK with sendGnssStatus, so a position fix and a status batch are handed to
        // native code one at a time. Returns -1 if the call throws.
        synchronized (LOCK) {
            try {
                return NativeCore.sendChipGps(timestamp, altitude, latitude, longitude, heading, speed, accuracy, dop);
            } catch (Throwable throwable) {
                LogUtil.errorWithTrace(TAG, throwable);
            }
        }
        return -1;
    }

    @Override
    public String ce(double value, int count) {
        try {
            return NativeCore.ce(value, count);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        return null;
    }

    @Override
    public long encMac(String mac) {
        try {
            return NativeCore.encMac(mac);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        // Falls back to 0 when the native call throws, so a 0 result does not prove the call
        // succeeded.
        return 0;
    }

    @Override
    public int get3DMA1(GnssObservation gnssObservation, long value, List<LocationStats> gnssStatus, long altitude,
                        AmapLocation location, long value2, int[] coefficient, double[] coefficients3) {
        try {
            // Takes the same kind of status list that sendGnssStatus passes under LOCK, but this
            // call runs without the lock.
            return NativeCore.get3DMA1(gnssObservation, value, gnssStatus, altitude, location, value2, coefficient, coefficients3);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        return 0;
    }

    @Override
    public int init3DMA(String path) {
        try {
            return NativeCore.init3DMA(path);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        // Falls back to -1 on failure, like initIod, while most other int wrappers fall back to 0.
        return -1;
    }

    @Override
    public String xxtAos(String string, String string2, int value) {
        try {
            return NativeCore.xxtAos(string, string2, value);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        return null;
    }

    @Override
    public int cd(int pcd) {
        try {
            return NativeCore.cd(pcd);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        return 0;
    }

    @Override
    public int sendGnssStatus(List<LocationStats> gnssStatus, long altitude) {
        // LOCK keeps status updates from overlapping sendChipGps or the IOD calls. Returns -1 if
        // the call throws.
        synchronized (LOCK) {
            try {
                return NativeCore.sendGnssStatus(gnssStatus, altitude);
            } catch (Throwable throwable) {
                LogUtil.errorWithTrace(TAG, throwable);
            }
        }
        return -1;
    }

    @Override
    public void destroy3DMA() {
        try {
            // Runs without LOCK. Any Throwable is logged and swallowed, so callers get no signal
            // if teardown fails.
            NativeCore.destroy3DMA();
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
    }

    @Override
    public String gwl(String string, int min, int max, String string1, int i) {
        try {
            return NativeCore.gwl(string, min, max, string1, i);
        } catch (Throwable throwable) {
            LogUtil.errorWithTrace(TAG, throwable);
        }
        return null;
    }

    @Override
    public void getIod(List<LocationStats> list, long startTime, int[] coefficient) {
        synchronized (LOCK) {
            try {
                // Passes the same scene flag as getIodByRgm as the last native argument. The flag
                // is evaluated on every call, but the scene string behind it is cached.
                NativeCore.getIod(list, startTime, coefficient, isControlSceneEnabled());
            } catch (Throwable throwable) {
                LogUtil.errorWithTrace(TAG, throwable);
            }
        }
    }
}
