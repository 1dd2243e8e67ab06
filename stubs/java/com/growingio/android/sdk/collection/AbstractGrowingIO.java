// Stand-in for GrowingIO's tracking facade: keeps the user id; events go nowhere (no analytics service here).
package com.growingio.android.sdk.collection;

import org.json.JSONObject;

public abstract class AbstractGrowingIO {

    private static AbstractGrowingIO instance;

    private String userId;

    public static synchronized AbstractGrowingIO getInstance() {
        if (instance == null) {
            instance = new GrowingIO();
        }
        return instance;
    }

    static synchronized void setInstance(AbstractGrowingIO growingIO) {
        instance = growingIO;
    }

    public AbstractGrowingIO setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AbstractGrowingIO clearUserId() {
        this.userId = null;
        return this;
    }

    public void track(String eventName, JSONObject attributes) {
    }
}
