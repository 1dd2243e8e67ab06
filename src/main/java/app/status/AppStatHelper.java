package app.status;

import java.util.concurrent.CopyOnWriteArrayList;

import app.core.SdkCore;
import app.location.model.GpsLocationInfo;
import app.location.sdk.base.scene.SceneSnapshot;
import com.amap.location.support.bean.location.AmapLocation;

/**
 * The host app's state as it reports it through onStatusEvent (foreground, scene, navigation,
 * indoor/outdoor) and the last fixes, for the parts of the SDK that adapt to them.
 */
public class AppStatHelper {
    public static final int FLAG_FOREGROUND = 1;
    public static final int FLAG_SCENE = 2;
    public static final int FLAG_NAVIGATION = 4;
    public static final int FLAG_IOD = 8;

    private static final CopyOnWriteArrayList<AppStatListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean foreground;
    private static volatile boolean navigating;
    private static volatile int sceneId;
    private static volatile SceneSnapshot snapshot;
    private static volatile int iodValue = -1;
    private static volatile int iodStatus;
    private static volatile GpsLocationInfo lastScan;
    private static volatile AmapLocation lastLocation;
    private static volatile AmapLocation lastRawLocation;
    private static volatile long lastLocationTime;

    /**
     * Keys: "cmdappstatus" (arg1 1 = foreground), "loc_scene" (arg1 the scene id), "cmdnavi"
     * (arg1 1 = navigating), "cmdappiod" (arg1 indoor/outdoor value, arg2 its confidence),
     * "cmdappexit" (the app left). Each change is told to the listeners watching it.
     */
    public static void onStatusEvent(String key, int arg1, int arg2, Object data) {
        if (key == null) {
            return;
        }
        switch (key) {
            case "cmdappstatus":
                foreground = arg1 == 1;
                notify(FLAG_FOREGROUND);
                break;
            case "cmdappexit":
                foreground = false;
                notify(FLAG_FOREGROUND);
                break;
            case "loc_scene":
                sceneId = arg1;
                snapshot = new SceneSnapshot("#" + arg1 + "#", arg2);
                notify(FLAG_SCENE);
                break;
            case "cmdnavi":
                navigating = arg1 == 1;
                notify(FLAG_NAVIGATION);
                break;
            case "cmdappiod":
                iodValue = arg1;
                iodStatus = arg2;
                notify(FLAG_IOD);
                break;
            default:
                break;
        }
    }

    private static void notify(int flag) {
        for (AppStatListener listener : listeners) {
            if ((listener.getFlags() & flag) != 0) {
                listener.onFlagsChanged(flag);
            }
        }
    }

    public static void addListener(AppStatListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public static void removeListener(AppStatListener listener) {
        listeners.remove(listener);
    }

    public static boolean isAppForeground() {
        return foreground;
    }

    public static boolean isNavigating() {
        return navigating;
    }

    public static boolean isNaviActive() {
        return navigating;
    }

    public static int getSceneId() {
        return sceneId;
    }

    public static boolean isSceneFive() {
        return sceneId == 5;
    }

    /**
     * True when the '#'-separated scene list holds the current scene, or is "#" (every scene).
     */
    public static boolean matchesScene(String scenes) {
        return scenes != null && (scenes.equals("#") || scenes.contains("#" + sceneId + "#"));
    }

    public static SceneSnapshot getSnapshot() {
        return snapshot;
    }

    public static int getIodValue() {
        return iodValue;
    }

    public static int getIodStatus() {
        return iodStatus;
    }

    public static void pushScan(GpsLocationInfo scan) {
        lastScan = scan;
    }

    public static GpsLocationInfo getLastScan() {
        return lastScan;
    }

    public static void setLastLocation(AmapLocation location) {
        lastLocation = location;
        lastLocationTime = SdkCore.getClock().currentTimeMillis();
    }

    public static AmapLocation getLastLocation() {
        return lastLocation;
    }

    public static long getLastLocationTime() {
        return lastLocationTime;
    }

    public static void setLastRawLocation(AmapLocation location) {
        lastRawLocation = location;
    }

    public static AmapLocation getLastRawLocation() {
        return lastRawLocation;
    }
}
