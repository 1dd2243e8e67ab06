/*
 * Sets up shared services when the process starts. onCreate stores the singleton instance, builds
 * the Volley queue, installs the crash handler, then starts third-party SDKs only when the privacy
 * consent flag is set, configures Logger and records screen sizes in AppConstants. getResources
 * pins the font scale to 1 whenever resources are read. A list of activities is also kept, which
 * callers register and unregister.
 */
package com.teldevia.renrendaipai.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jpush.android.api.JPushInterface;

import com.android.volley.toolbox.Volley;
import com.teldevia.renrendaipai.login.config.LoginUiFactory;
import com.teldevia.renrendaipai.model.AdPreference;
import com.teldevia.renrendaipai.notification.NotificationChannels;
import com.teldevia.renrendaipai.crash.CrashHandler;
import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.AppState;
import com.teldevia.renrendaipai.utils.DataUploader;
import com.teldevia.renrendaipai.utils.NetworkUtils;
import com.teldevia.renrendaipai.utils.SharedPrefsUtil;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.netease.nis.quicklogin.QuickLogin;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import com.android.volley.RequestQueue;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DSLApplication extends Application {

    private AdPreference adPreference;
    /**
     * Created in onCreate; null until then, and read through getRequestQueue.
     */
    public static RequestQueue requestQueue;
    /**
     * Created lazily by initQuickLogin and reused on later calls.
     */
    public static QuickLogin quickLogin;
    /**
     * Filled by addActivity without duplicates; removeActivity and onTerminate finish what it
     * holds.
     */
    private List<Activity> activities = new ArrayList<>();

    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static DSLApplication instance;

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }


    public static DSLApplication getInstance() {
        return instance;
    }

    /**
     * Uses reflection to mark the system's hidden-API warning as already shown on the current
     * ActivityThread; each block swallows its exceptions, so on a platform without these members
     * it does nothing.
     */
    private void bypassHiddenApiWarning() {
        try {
            // Makes PackageParser$Package's String constructor accessible; a failure here is
            // ignored and does not stop the second block.
            Class.forName("android.content.pm.PackageParser$Package").getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception ignored) {
        }

        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Configures the patch manager with the app version and a listener that ignores load results,
     * then queries for a new patch once initialize has run.
     */
    private void initSophix() {
        SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(NetworkUtils.getAppVersion(this))
                .setAesKey(null)
                .setEnableDebug(true)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                    }
                }).initialize();
        SophixManager.getInstance().queryAndLoadNewPatch();

    }

    private void initImageLoader() {
        // 创建默认的ImageLoader配置参数
        File cacheDir = new File(Environment.getExternalStorageDirectory() + "/renrendaipai");
        ImageLoaderConfiguration config;
        // Memory cache 2 MB (2 * 1024 * 1024 = 2097152 bytes), disk cache 50 MB, three worker
        // threads, LIFO so the newest request loads first, and a downloader with a 5 s connect and
        // 30 s read timeout.
        config = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(720, 1080).threadPoolSize(3).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory().memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2 * 1024 * 1024).diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))//超时时间
                .build();
        // ImageLoader.getInstance must be initialised with this config before images are displayed
        // through it.
        ImageLoader.getInstance().init(config);

    }





    private void initMeiqia(){
        // Both callbacks are empty, so a failed init is not reported anywhere.
        MQConfig.init(this, AppState.shareAppKey, new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                // 初始化成功
            }

            @Override
            public void onFailure(int code, String message) {
                // 初始化失败
            }
        });

        // 启用客服头像
        enableClientAvatar();
    }

    private void enableClientAvatar() {
        MQConfig.isShowClientAvatar = true;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load once the
        // application starts running code.
        MultiDex.install(this);
    }

    public void initThirdPartySdks(){
        // One try wraps the whole sequence, so an exception in any SDK skips every SDK after it
        // and is only logged.
        try{
            //如果已经同意了隐私协议
            SharedPreferences sharedPreferences =getSharedPreferences("Privacy",
                    Context.MODE_PRIVATE);
            // A missing or false flag skips all setup; the method can run again later, but only
            // the QuickLogin creation is guarded against repeats.
            boolean privacy = sharedPreferences.getBoolean("privacy",false);
            if(privacy){

                initQuickLogin();

                //极光推送
                Logger.i("======极光推送初始化开始");
                JPushInterface.setDebugMode(false);
                JPushInterface.init(this);
                // Notification channels exist from API 26 (O); below that the call is skipped.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    NotificationChannels.createChannels(this);
                }
                Logger.i("======极光推送初始化结束");

                String registrationId = JPushInterface.getRegistrationID(this);
                // Uploaded only when JPush already returned a non-empty id; an empty id is not
                // retried here.
                if(!TextUtils.isEmpty(registrationId)){
                    DataUploader.uploadRegistrationId(registrationId);
                }
                //极光魔链
                Logger.i("======极光魔链初始化开始");
                JMLinkAPI.getInstance().setDebugMode(false);
                JMLinkAPI.getInstance().init(this);
                JMLinkAPI.getInstance().registerWithAnnotation();
                JMLinkAPI.getInstance().enabledClip(false);
                Logger.i("======极光魔链初始化结束");
                Logger.i("======QQ浏览器X5内核始化开始");
                // Lets the X5 core download over mobile data, not only Wi-Fi.
                QbSdk.setDownloadWithoutWifi(true);
                QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                    @Override
                    public void onCoreInitFinished() {

                    }

                    @Override
                    public void onViewInitFinished(boolean arg0) {
                    }
                });
                Logger.i("======QQ浏览器X5内核始化结束");


                //美洽客服
                Logger.i("======美洽客服始化开始");
                initMeiqia();
                Logger.i("======美洽客服始化结束");

                //打点统计 GrowingIO
                Logger.i("======GrowingIO埋点统计始化开始");
                // getInstance() is non-null here only because onCreate sets instance before
                // calling this method.
                GrowingIO.startWithConfiguration(getInstance(), new Configuration()
                        .trackAllFragments()
                        .setUploadExceptionEnable(false)
                        .setDebugMode(false)
                        .setChannel(getChannel())
                );
                Logger.i("======GrowingIO埋点统计始化结束");
            }
        }catch (Exception e){
            Logger.e(" 开始初始化三方插件出错%s",e);
            Logger.e(e,"开始初始化三方插件出错");
            e.printStackTrace();
        }

    }

    /**
     * Static and reads getInstance(), so it must run after onCreate has set instance.
     */
    public static void initUmeng() {
        Logger.i("======友盟初始化开始");
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(DSLApplication.getInstance(), "YOUR_UMENG_APP_KEY", "rrdp", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMShareAPI.get(getInstance());
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.teldevia.renrendaipai.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.teldevia.renrendaipai.fileprovider");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setSinaFileProvider("com.teldevia.renrendaipai.fileprovider");
        PlatformConfig.setAlipay("YOUR_ALIPAY_APP_ID");
        Logger.i("======友盟初始化结束");
    }

    /**
     * Falls back to the default only when the package is not found; a missing JPUSH_CHANNEL key
     * makes Bundle.getString return null, which replaces the default, and absent meta-data throws
     * NullPointerException outside this catch.
     */
    public String getChannel() {
    String channel="rrdp";
        try {
            channel = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("JPUSH_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    public void initQuickLogin() {
        try {
            Logger.i("======网易易盾一键登录初始化开始");
            // The null check makes repeat calls reuse one instance and skip init; the UI config
            // below is reapplied each time.
            if(quickLogin == null){
                quickLogin = QuickLogin.getInstance();
                quickLogin.init(this, "YOUR_QUICKLOGIN_BUSINESS_ID");
            }
            //自定义授权页面UI
            quickLogin.setUnifyUiConfig(LoginUiFactory.createFullScreenLoginConfig(this));
            Logger.i("======网易易盾一键登录初始化结束");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come first: initThirdPartySdks passes getInstance() to GrowingIO, and initUmeng
        // reads it too.
        instance = this;
        adPreference = new AdPreference(getApplicationContext());
        // Volley 请求队列
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // 异常管理: an uncaught exception is written to the error folder
        CrashHandler.getInstance().init(this);

        bypassHiddenApiWarning();

        // Umeng gets only its pre-init here; this consent check goes through SharedPrefsUtil,
        // while initThirdPartySdks reads the Privacy preferences itself.
        if(SharedPrefsUtil.isPrivacyAgreed(this)){
            //友盟预初始化
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "rrdp");
        }


        initThirdPartySdks();

        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                // 是否显示thread信息
                .showThreadInfo(true)
                // 方法栈需要显示多少行
                .methodCount(5)
                // 隐藏内部方法调用
                .methodOffset(7)
                //日志TAG
                .tag("RRDP_LOG")
                .build();
        // Logger adapters are added here, after initThirdPartySdks, so its Logger calls run before
        // this adapter exists.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Rejects every priority and tag, so nothing logged through Logger reaches logcat
                // by this adapter.
                return false;
            }
        });
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // IMAGE_MAX_HEIGHT receives the screen width in pixels, IMAGE_WIDTH_MEDIUM the height, and
        // IMAGE_WIDTH_THUMB the density in dpi.
        AppConstants.IMAGE_MAX_HEIGHT = displayMetrics.widthPixels;
        AppConstants.IMAGE_WIDTH_MEDIUM = displayMetrics.heightPixels;
        AppConstants.IMAGE_WIDTH_THUMB = displayMetrics.densityDpi;
        // IMAGE_MAX_WIDTH and IMAGE_WIDTH_LARGE get the default display's width and height as read
        // through WindowManager.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        AppConstants.IMAGE_MAX_WIDTH=width;
        AppConstants.IMAGE_WIDTH_LARGE=height;

    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        // Only a font scale other than 1 triggers the reset, and it runs before super dispatches
        // the change to registered callbacks.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Each call applies a default Configuration, whose fontScale is 1, to the shared Resources; a
     * user font scale of 1.3 is thus undone on every read.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.setToDefaults();//设置默认
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // onTerminate runs only in emulated processes, not on production devices, so this loop is
        // not a shutdown path to rely on.
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Returns the live list, so changes by the caller alter the registry itself.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    public void addActivity(Activity activity) {
        // contains uses equals, so an activity already listed is not added twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }


    public void removeActivity(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
            // An activity that is already finishing is not finished again; only a listed activity
            // reaches this check.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
