package sdk.init;

import android.content.Context;
import android.os.Looper;

import app.cache.SigManager;
import app.core.SdkCore;
import app.location.db.LocationDbFactory;
import app.support.AppContextHolder;
import app.support.LooperProvider;
import app.support.LooperWrapper;
import app.system.adapter.SensorWifiFactory;
import f.c.c.o.plugin.HostPluginManager;
import rtk.nativeimpl.NativeRtkBridge;

/**
 * Registers the SDK's Android components with SdkCore, so that every part reaches the platform,
 * threads, preferences and database through it. The worker looper becomes the SDK's task context.
 */
public class SdkInitializer {

    /**
     * params are the caller's init parameters; the registration needs none of them.
     */
    public static synchronized void init(Context context, Object params, Looper worker) {
        AppContextHolder.setAppContext(context);
        SdkCore.setHost(context.getApplicationContext());
        SdkCore.setSensorHub(new LooperProvider());
        SdkCore.setHostConfig(new LooperWrapper(worker));
        SdkCore.setDataStore(new SharedPreferencesProvider(context));
        SdkCore.setGpsTracker(new LocationDbFactory());
        SdkCore.setCacheWriter(new SensorWifiFactory());
        SdkCore.setCacheStore(new SigManager());
        SdkCore.setGpsSource(new HostPluginManager());
        SdkCore.setRtkEngine(new NativeRtkBridge());
        SdkCore.setLocationSource(new UrlHttpClient());
        SdkCore.initialized = true;
    }
}
