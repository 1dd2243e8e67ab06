package com.zenbevio.secure.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenbevio.secure.util.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * A request run off the main thread: doInBackground builds and sends it, and onResponse gets the
 * answer on the main thread unless the task was cancelled.
 */
public abstract class BaseTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected final Context context;
    private final String progressMessage;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;
    private volatile boolean cancelled;

    public BaseTask(Context context) {
        this(context, null);
    }

    public BaseTask(Context context, String progressMessage) {
        this.context = context;
        this.progressMessage = progressMessage;
    }

    public void execute(final String... params) {
        if (!StringUtils.isEmpty(progressMessage) && context instanceof Activity) {
            progressDialog = ProgressDialog.show(context, null, progressMessage);
        }
        EXECUTOR.execute(() -> {
            final Object result = doInBackground(params);
            mainHandler.post(() -> {
                StringUtils.dismissDialog(progressDialog);
                if (!cancelled && result instanceof JSONObject) {
                    onResponse((JSONObject) result);
                }
            });
        });
    }

    public void executeTask(String... params) {
        execute(params);
    }

    public void cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
    }

    public void cancelTask(boolean mayInterruptIfRunning) {
        cancel(mayInterruptIfRunning);
    }

    protected abstract Object doInBackground(Object[] params);

    public abstract void onResponse(JSONObject response);
}
