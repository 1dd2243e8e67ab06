// Stand-in for the China Mobile (cmic) auth SDK's SdkBundle: a request's state, with the monitor that records its failures.
package com.cmic.gen.sdk;

import java.util.ArrayList;
import java.util.List;

public class SdkBundle {
    private final Monitor monitor = new Monitor();

    public Monitor getMonitor() {
        return monitor;
    }

    public static class Monitor {
        public final List<Throwable> exceptions = new ArrayList<>();
    }
}
