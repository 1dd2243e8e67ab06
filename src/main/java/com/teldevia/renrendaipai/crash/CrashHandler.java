/*
 * Installs itself as the process-wide handler for uncaught exceptions, writes each crash's stack
 * trace and its full cause chain to a timestamped text file in the error folder, shows a short
 * toast from a helper thread, then kills the process after a three-second pause. init must run
 * with a Context before any crash, because the toast uses the stored context. getInstance hands
 * out one shared instance.
 */
package com.teldevia.renrendaipai.crash;

import android.content.Context;
import android.os.Looper;

import com.teldevia.renrendaipai.utils.AppConstants;
import com.teldevia.renrendaipai.utils.ToastUtil;
import com.teldevia.renrendaipai.utils.DateUtils;
import com.teldevia.renrendaipai.utils.FileNameUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * 异常管理类
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    public static final boolean ENABLED = true;
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static CrashHandler instance;
    /**
     * The handler that was the default before init replaced it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }


    /**
     * Returns true for every input, including null, so uncaughtException always takes its exit
     * branch.
     */
    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return true;
        }
        ex.getLocalizedMessage();
        //使用Toast来显示异常信息
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                ToastUtil.showShortToast(context, "出错了,异常信息已被写入文件");
                Looper.loop();
            }
        }.start();
        //保存错误报告文件
        saveCrashLog(ex);
        return true;
    }

    private static final String FILE_SUFFIX = ".txt";

    /**
     * Prints the throwable, then each cause in turn, into one string and writes it to a file;
     * returns a name like crash-yyyyMMddHHmmss.txt, or null if writing throws.
     */
    private String saveCrashLog(Throwable ex) {
        StringWriter info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = info.toString();
        printWriter.close();
        try {
            // The timestamp has one-second resolution, so two crashes in the same second produce
            // the same file name.
            String fileName = "crash-" + DateUtils.formatDate(new Date(),"yyyyMMddHHmmss") + FILE_SUFFIX;
            File file = new File(FileNameUtils.getFolderPath(AppConstants.ERROR_FOLDER), fileName);
            FileNameUtils.writeToFile(file.getAbsolutePath(),result);
            return fileName;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Remembers the previous default handler before replacing it with this instance.
     */
    public void init(Context ctx) {
        this.context = ctx;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // Gives the toast time to appear before the process is killed.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            //退出程序
            android.os.Process.killProcess(android.os.Process.myPid());
            // Reached only if killProcess does not end the process at once; exits with status 10.
            System.exit(10);
        }
    }
}
