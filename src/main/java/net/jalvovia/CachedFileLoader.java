/*
 * Downloads a file from a server path into a local cache directory and hands it to subclasses
 * through onFileLoaded. Requests are posted to a scheduler made from the task context, so download
 * runs off the caller's thread, and a volatile flag drops requests that arrive while one is
 * running. Each file is stored at cacheDir/subPath/md5. The ETag of the last successful download
 * is kept in CloudSwitchPrefs under url + subPath + md5 and sent back as If-None-Match, so a 304
 * reply reuses the local copy. When validHours is positive, a recent enough cached file is
 * reported without any request.
 */
package net.jalvovia;

import app.core.SdkCore;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import app.status.CloudSwitchPrefs;
import f.c.c.o.runtime.FileUtil;
import f.c.c.o.runtime.LocationUtil;
import util.log.LogUtil;

import java.io.File;

public abstract class CachedFileLoader {
    private static final String TAG = "FileLoader";
    /**
     * Thirty days in milliseconds, 1000 × 3600 × 24 × 30 = 2,592,000,000, which needs a long
     * because it exceeds the int range.
     */
    private static final long CACHE_EXPIRE_MS = 1000L * 3600 * 24 * 30;
    public String url;
    private FileDownloader fileDownloader;
    public String cacheDir;
    public Scheduler executor;

    private File cacheFile;
    /**
     * 缓存有效时长
     */
    private int validHours = 0;
    /**
     * Volatile so the write made in the download callback is visible on whichever thread next runs
     * download.
     */
    private volatile boolean downloading;

    public CachedFileLoader(String url, String cacheDir, TaskContext taskContext) {
        this.url = url;
        this.cacheDir = cacheDir;

        // 清理过期的缓存
        if (!LocationUtil.isNullOrEmpty(cacheDir)) {
            File dir = new File(cacheDir);
            if (!dir.exists()) {
                dir.mkdirs();
            } else {
                // Only an existing directory is cleaned; files older than CACHE_EXPIRE_MS are
                // removed, while a new directory has nothing in it.
                FileUtil.deleteExpired(dir, CACHE_EXPIRE_MS);
            }
        }
        // loadFileInBackground skips all work if this executor is null.
        executor = SdkCore.getLooperFactory().create(taskContext, null);
        fileDownloader = new FileDownloader();
    }

    public CachedFileLoader(String url, String cacheDir, int validHours, TaskContext taskContext) {
        this(url, cacheDir, taskContext);
        this.validHours = validHours;
    }


    public abstract String getServerPath();

    /**
     * With an empty subPath the prefs key is just md5.
     */
    public synchronized void loadFile(String md5) {
        loadFileInBackground("", md5);
    }

    /**
     * Only queues the work; synchronized covers the post, while the download itself runs later on
     * the scheduler.
     */
    public synchronized void loadFileInBackground(final String subPath, final String md5) {
        if (executor != null) {
            executor.post(new Runnable() {
                @Override
                public void run() {
                    download(subPath, md5);
                }
            });
        }
    }

    private void download(final String subPath, final String md5) {
        if (downloading) {
            return;
        }
        downloading = true;
        File dir = new File(cacheDir + "/" + subPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Shared with cacheExists and the callback, so it always points at the file of the most
        // recent download call.
        cacheFile = new File(dir, md5);
        if (validHours > 0 && cacheExists()) {
            //读取缓存
            try {
                long lastTime = cacheFile.lastModified();
                long offset = SdkCore.getClock().currentTimeMillis() - lastTime;
                // Age is truncated to whole hours: with validHours 24 and a file modified 25.5
                // hours ago, offset / 3,600,000 is 25 and validTime is -1, so the cache is
                // refused; at 23.9 hours it gives 24 - 23 = 1 and the file is used.
                long validTime = validHours - offset / (1000 * 3600);
                // The cached file is used only if an ETag is also stored for it.
                if (validTime > 0 && !LocationUtil.isNullOrEmpty(readCache(subPath + md5))) {
                    LogUtil.info(TAG, url + " is valid:" + validTime);
                    downloading = false;
                    onFileLoaded(cacheFile, false);
                    return;
                }
            } catch (Exception e) {
                LogUtil.logError(e);
            }
        }
        CacheKey cacheKey = new CacheKey();
        // For subPath "a" this gives getServerPath() + "/a/" + md5; without a subPath the md5
        // follows the server path directly.
        cacheKey.path = (LocationUtil.isNullOrEmpty(subPath) ? (getServerPath()) : (getServerPath() + "/" + subPath)) +
                "/" + md5;
        cacheKey.putParam("Referer", "www.maps.example");
        // The stored ETag is sent only when the local file is present; otherwise putParam skips
        // the empty value and the server is asked for the full file.
        cacheKey.putParam("If-None-Match", cacheExists() ? readCache(subPath + md5) : "");
        // Writes straight to the cache file's path; the outcome arrives through
        // onCompleteWithEtag.
        fileDownloader.downloadFile(cacheKey, cacheFile.getAbsolutePath(),
                new FileDownloader.FileDownloadCallback() {
                    @Override
                    public void onComplete(int status, int responseCode, Throwable error) {

                    }

                    @Override
                    public void onCompleteWithEtag(int status,
                                                   int responseCode,
                                                   String etag,
                                                   Throwable error) {
                        downloading = false;
                        int debugHasCache = 0;
                        // On 304 the local copy is reused; if the file has vanished, the stored
                        // ETag is cleared so later calls send no If-None-Match.
                        if (responseCode == 304) {
                            if (cacheExists()) {
                                onFileLoaded(cacheFile, false);
                            } else {
                                saveCache(subPath + md5, "");
                            }
                        } else {
                            // Status 1 saves the new ETag before the subclass is told the file was
                            // updated.
                            if (status == 1) {
                                saveCache(subPath + md5, etag);
                                onFileLoaded(cacheFile, true);
                            } else if (status == 3 && cacheExists()) {
                                // 删除无效的文件
                                try {
                                    long offset = SdkCore.getClock().currentTimeMillis() -
                                            cacheFile.lastModified();
                                    // Under status 3 only a file modified within the last 5000 ms
                                    // is deleted, so an older cached copy survives.
                                    if (offset < 5000) {
                                        cacheFile.delete();
                                        // Counts the deletion for the log line only.
                                        debugHasCache += 1;
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                        LogUtil.verbose(TAG, "file download : " + status + "," + getServerPath() +
                                "," + responseCode + "," + debugHasCache);
                        if (error != null) {
                            LogUtil.errorWithTrace(TAG, error);
                        }
                    }
                });
    }

    public abstract void onFileLoaded(File file, boolean updated);

    private boolean cacheExists() {
        return cacheFile != null && cacheFile.exists();
    }

    /**
     * Keys include url and subPath, so the same md5 under different loaders or subpaths keeps
     * separate ETags.
     */
    private void saveCache(String key, String etag) {
        CloudSwitchPrefs.putString3(url + key, etag);
    }

    public String readCache(String key) {
        // Returns an empty string when nothing is stored.
        return CloudSwitchPrefs.getString2(url + key, "");
    }
}
