/*
 * Keeps one process-wide application Context; setAppContext stores the argument's application
 * context and ignores null, and getAppContext returns null until then.
 */
package app.support;

import android.content.Context;

public class AppContextHolder {

    private static volatile Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context app) {
        if (app != null) {
            appContext = app.getApplicationContext();
        }
    }
}
