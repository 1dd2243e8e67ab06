// Stand-in for GrowingIO's start-up Configuration: keeps the settings it is given.
package com.growingio.android.sdk.collection;

public class Configuration {

    boolean trackAllFragments;
    boolean uploadExceptionEnable = true;
    boolean debugMode;
    String channel;

    public Configuration trackAllFragments() {
        this.trackAllFragments = true;
        return this;
    }

    public Configuration setUploadExceptionEnable(boolean enable) {
        this.uploadExceptionEnable = enable;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
