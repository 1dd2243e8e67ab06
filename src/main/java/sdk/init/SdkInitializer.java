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
        SdkCore.setLooperFactory(new LooperProvider());
        SdkCore.setWorkerContext(new LooperWrapper(worker));
        SdkCore.setPreferencesProvider(new SharedPreferencesProvider(context));
        SdkCore.setDbOpener(new LocationDbFactory());
        SdkCore.setEngineComponents(new SensorWifiFactory());
        SdkCore.setEngineFacade(new SigManager());
        SdkCore.setPluginManager(new HostPluginManager());
        SdkCore.setRtkEngine(new NativeRtkBridge());
        SdkCore.setHttpClient(new UrlHttpClient());
        SdkCore.initialized = true;
    }
}
