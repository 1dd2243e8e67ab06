package com.teldevia.renrendaipai.myreceiver;

import android.util.Log;

/**
 * The push receiver's log: each level goes to the platform log under the caller's tag.
 */
class Logger {

    static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
