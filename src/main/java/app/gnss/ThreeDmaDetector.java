/*
 * Decides when a model directory is loaded into the engine from SdkCore.getRtkEngine(), based on
 * whether location fixes fall inside downloaded fences. Fixes pass through feedLocation onto a
 * scheduler, and each one goes to fenceLoader, whose parseFence callback fills the fence list and
 * the FenceTracker. A fix inside a fence, while AppStatHelper reports 2, asks modelLoader for that
 * fence's model; onFileLoaded then unzips it and calls init3DMA. Leaving the fence, or moving into
 * a fence with another md5Id, calls destroy3DMA. inFence, modelReady, fenceMd5 and retryCount are
 * shared by these callbacks.
 */
package app.gnss;

import android.util.Base64;

import com.amap.location.support.bean.location.AmapLocation;

import app.core.SdkCore;
import app.core.codec.Base64Encoder;
import f.c.c.o.fence.BoundingBox;
import f.c.c.o.fence.FenceLoader;
import f.c.c.o.fence.FenceTracker;
import net.jalvovia.CachedFileLoader;
import util.log.LogUtil;
import f.c.c.o.runtime.FileUtil;
import f.c.c.o.runtime.LocationUtil;
import app.status.AppStatHelper;
import app.plugin.table.DeviceInfo;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import app.gnss.algo.GnssAlgoConfig;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThreeDmaDetector {
    private final TaskContext context;
    private final Scheduler executor;
    private final CachedFileLoader modelLoader;//模型下载器
    private final FenceLoader fenceLoader;
    private final FenceTracker fenceIndex;
    /**
     * Parsed fences accumulate here across parseFence calls, and this same list instance is passed
     * to fenceIndex.setFences. Its copy-on-write type keeps iteration safe while entries are
     * added.
     */
    private final List<Fence> fences = new CopyOnWriteArrayList();
    /**
     * Becomes true after a parse that leaves at least one fence in the list, and is not set back
     * to false anywhere in this class. It is volatile so the scheduler task sees the write made in
     * parseFence.
     */
    private volatile boolean hasFences = false;
    /**
     * The directory the model zip is unpacked into. It is derived in onFileLoaded and passed to
     * init3DMA.
     */
    private String modelDir = "";

    /**
     * True while the latest handled fix was inside a fence. It lets the outside branch tell an
     * actual exit apart from fixes that were already outside.
     */
    private boolean inFence;

    /**
     * md5Id of the fence whose model is in use or being loaded. It is compared with the current
     * fence to detect a move into a fence that needs another model.
     */
    private String fenceMd5 = "";

    /**
     * Set only when init3DMA returns 1, and cleared each time this class calls destroy3DMA.
     */
    private boolean modelReady = false;

    /**
     * Caps init3dma attempts at 5 per fence visit; reset to 0 on success, on leaving the fence or
     * on moving into a fence with another model.
     */
    private int retryCount;

    public ThreeDmaDetector(TaskContext context) {
        this.context = context;
        // All feedLocation work is posted to this scheduler rather than done on the caller's
        // thread.
        executor = SdkCore.taskManager().createScheduler(context, null);

        // Models are cached in a directory keyed by GnssAlgoConfig.apiVersion, so a different
        // apiVersion value uses a separate directory.
        String downloadPath = FileUtil.getRootDir() + "/3dma/model/" + GnssAlgoConfig.apiVersion;
        modelLoader = new CachedFileLoader("3dmaMode", downloadPath, context) {

            @Override
            public String getServerPath() {
                if (DeviceInfo.getEnvType() == 8) {
                    return "https://models.example/gnss-3model";
                }
                return GnssAlgoConfig.modelUrl;
            }

            @Override
            public void onFileLoaded(File file, boolean forceMode) {
                if (DeviceInfo.getEnvType() == 8) {
                    LogUtil.debug("GnssAlgo3DMADetector", "mModelDownLoader parseFile, file" + (file != null ? file.getAbsolutePath() : null));
                }
                // A null file means nothing was loaded, so no unzip or init is attempted.
                if (file == null) {
                    return;
                }
                String path = file.getAbsolutePath();
                // The unpack directory sits beside the zip: a path ending in /abc/m.zip gives
                // /abc/out. This relies on the path containing m.zip, the file name passed to
                // loadFileInBackground.
                modelDir = path.substring(0, path.indexOf("m.zip")) + "out";
                File f = new File(modelDir);
                // If the directory is missing or unreadable, listFiles returns null, and the model
                // counts as not yet unpacked.
                File[] files = f.listFiles();
                boolean copy = false;
                if (files != null && files.length >= 3) {  //模型解压完成的标志位
                    copy = true;
                }
                if (!copy || forceMode) {  //强制更新和非解压完成才解压
                    // If unzip throws, copy keeps its earlier value. With three or more files
                    // already present, init still proceeds on the old contents; otherwise init is
                    // skipped.
                    try {
                        FileUtil.unzip(file.getAbsolutePath(), modelDir, true);
                        copy = true;
                    } catch (Throwable e) {
                        LogUtil.logError(e);
                    }
                }

                // Init runs only when the files are unpacked, no model is loaded, and fewer than
                // five attempts have failed. After five failures, later loads are ignored until
                // feedLocation resets retryCount.
                if (copy && !modelReady && retryCount < 5) {
                    //初始化三维地图
                    int init = SdkCore.getRtkEngine().init3DMA(modelDir);
                    if (DeviceInfo.getEnvType() == 8) {
                        LogUtil.debug("GnssAlgo3DMADetector", "init3DMA:" + modelDir + ", init:" + init);
                    }
                    // Only a return value of 1 counts as success. For example, three failures
                    // followed by a success leave retryCount at 1, 2, 3 and then 0.
                    modelReady = init == 1;
                    retryCount = !modelReady ? retryCount + 1 : 0;
                }
            }
        };

        String fenceDir = FileUtil.getRootDir() + "/3dma/fences";
        fenceLoader = new FenceLoader("3dmaFence", fenceDir, context) {

            @Override
            public String getServerPath() {
                if (DeviceInfo.getEnvType() == 8) {
                    return "https://models.example/gnss-3fence";
                }
                return GnssAlgoConfig.map3dUrl;
            }

            @Override
            public boolean isScoped() {
                return true;
            }

            @Override
            public void parseFence(File file, AmapLocation loc) {
                if (DeviceInfo.getEnvType() == 8) {
                    LogUtil.debug("GnssAlgo3DMADetector", "mFenceLoader parseFile, file" + (file != null ? file.getAbsolutePath() : null));
                }
                if (file == null) {
                    LogUtil.info("GnssAlgo3DMADetector", "file is null");
                    return;
                }
                String fenceStr = FileUtil.readFile(file);
                // An empty or unreadable file leaves the fences already in the list untouched.
                if (!LocationUtil.isNullOrEmpty(fenceStr)) {
                    try {
                        JSONArray ordersObject = new JSONArray(fenceStr);
                        JSONObject ins;
                        Fence orderFence;
                        // Entries are handled one at a time, so a malformed entry is logged and
                        // skipped without losing the others.
                        for (int i = 0; i < ordersObject.length(); i++) {
                            try {
                                ins = (JSONObject) ordersObject.get(i);
                                orderFence = Fence.fromString(ins.optString("fence", ""));
                                if (orderFence != null) {
                                    // md5Id names the model that is fetched for this fence. A
                                    // missing md5id gives an empty string.
                                    orderFence.md5Id = ins.optString("md5id", "");
                                    fences.add(orderFence);
                                }
                            } catch (Exception e) {
                                LogUtil.logError(e);
                            }
                        }
                        // This is the only place hasFences is turned on. A file with no valid
                        // entry leaves it as it was.
                        if (fences.size() > 0) {
                            hasFences = true;
                        }
                        // fenceIndex receives the list even when this parse added nothing new.
                        fenceIndex.setFences(fences);
                    } catch (Exception e) {
                        LogUtil.logError(e);
                    }
                } else {
                    LogUtil.info("GnssAlgo3DMADetector", "file read is null");
                }
            }
        };

        fenceIndex = new FenceTracker("3dma", 2, 2);
    }

    public void feedLocation(AmapLocation location) {
        // If there is no scheduler, fixes are dropped without any fence or model handling.
        if (executor == null) {
            return;
        }
        executor.post(new Runnable() {

            @Override
            public void run() {
                if (DeviceInfo.getEnvType() == 8) {
                    LogUtil.debug("GnssAlgo3DMADetector", "feedLocation, adcode:" + DeviceInfo.getAdcode());
                }
                if (fenceLoader != null) {
                    if (DeviceInfo.getEnvType() == 8) {
                        LogUtil.debug("GnssAlgo3DMADetector", "mFenceLoader.onLocationChanged(location)");
                    }
                    // Every fix, including null, is passed to fenceLoader before the fence check
                    // below.
                    fenceLoader.onLocation(location);
                }

                // Fence and model handling needs parsed fences and a non-null fix. Otherwise
                // inFence, modelReady and retryCount are left as they are.
                if (hasFences && location != null) {

                    //判断是否在围栏内
                    boolean congmingbage = fenceIndex.isInside(location.l(), location.o())
                            && AppStatHelper.getIodValue() == 2;
                    //在边界框内进入下载阶段，初始化阶段
                    if (congmingbage) {
                        inFence = true;
                        Fence fence = (Fence) fenceIndex.getCurrentFence();
                        // An md5Id different from the one in use means a new model is needed, so
                        // any loaded model is destroyed and the retry budget restarts. A null
                        // current fence skips both this and the load request below.
                        if (fence != null && !fence.md5Id.equals(fenceMd5)) {
                            if (modelReady) {
                                SdkCore.getRtkEngine().destroy3DMA();
                                modelReady = false;
                            }
                            retryCount = 0;
                            fenceMd5 = fence.md5Id;
                        }
                        // While no model is loaded, every inside fix asks modelLoader again.
                        // Success arrives only through onFileLoaded setting modelReady.
                        if (!isActive()) {
                            if (fence != null) {
                                if (DeviceInfo.getEnvType() == 8) {
                                    LogUtil.debug("GnssAlgo3DMADetector", "mModelDownLoader.loadFile" + fence.md5Id);
                                }
                                modelLoader.loadFileInBackground(fence.md5Id, "m.zip");
                            }
                        }
                    } else {
                        // Teardown runs on the inside-to-outside transition, or on a later outside
                        // fix if a model finished loading after the fence was left.
                        if (inFence || modelReady) {
                            if (DeviceInfo.getEnvType() == 8) {
                                LogUtil.debug("GnssAlgo3DMADetector", "destroy3DMA");
                            }
                            // destroy3DMA runs only if a model was loaded, while retryCount and
                            // inFence are reset either way so the next entry into a fence starts
                            // fresh.
                            if (modelReady) {
                                SdkCore.getRtkEngine().destroy3DMA();
                                modelReady = false;
                            }
                            retryCount = 0;
                            inFence = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * True only when the last handled fix was inside a fence and init3DMA has succeeded since the
     * model was last destroyed.
     */
    public boolean isActive() {
        return inFence && modelReady;
    }

    public String getFenceMd5() {
        //获取当前围栏的model文件的md5
        Fence fence = (Fence) fenceIndex.getCurrentFence();
        // Returns an empty string when the tracker has no current fence.
        return fence != null ? fence.md5Id : "";
    }

    /**
     * A bounding-box fence that carries the md5Id of its model. Entries without an md5id keep the
     * empty default.
     */
    static class Fence extends BoundingBox {
        public String md5Id = "";

        public Fence(double left, double right, double bottom, double top) {
            super(left, right, bottom, top);
        }

        /**
         * Decodes Base64 text into a comma-separated list read as left, bottom, right, top, then
         * reorders it for the constructor, which takes left, right, bottom, top. For example,
         * decoded text 1,2,3,4 gives left 1, right 3, bottom 2, top 4. Fewer than four parts, or
         * any decode or parse error, returns null. Parts after the fourth are ignored.
         */
        private static Fence fromString(String location) {
            if (DeviceInfo.getEnvType() == 8) {
                LogUtil.debug("GnssAlgo3DMADetector", "getLocationFenceFromString" + location);
            }
            if (LocationUtil.isNullOrEmpty(location)) {
                return null;
            }

            try {
                byte[] buf = Base64Encoder.decode(location, Base64.NO_WRAP);
                // new String(buf) decodes the bytes with the platform default charset.
                String locationStr = new String(buf);
                String[] arr = locationStr.split(",");
                if (arr.length >= 4) {
                    double left = Double.parseDouble(arr[0].trim());
                    double bottom = Double.parseDouble(arr[1].trim());
                    double right = Double.parseDouble(arr[2].trim());
                    double up = Double.parseDouble(arr[3].trim());

                    return new Fence(left, right, bottom, up);
                }
            } catch (Exception e) {
                LogUtil.logError(e);
            }
            return null;
        }
    }
}
