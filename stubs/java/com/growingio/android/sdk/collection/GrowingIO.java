// Stand-in for GrowingIO's entry point: starting it makes the facade that AbstractGrowingIO.getInstance() returns.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO extends AbstractGrowingIO {

    GrowingIO() {
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        GrowingIO growingIO = new GrowingIO();
        setInstance(growingIO);
        return growingIO;
    }
}
