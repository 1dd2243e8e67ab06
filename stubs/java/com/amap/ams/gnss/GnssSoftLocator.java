// Stands in for the maker's soft-RTK GNSS locator, which computes RTK fixes in the device's native library; that library is not to be had here.
package com.amap.ams.gnss;

import location.locator.AbstractLocator;

/**
 * A soft-RTK locator with no native engine behind it: it starts and stops like any locator, and
 * hands its listener no fix.
 */
public class GnssSoftLocator extends AbstractLocator {

    @Override
    public void doStart() {
    }

    @Override
    public void doStop() {
    }

    @Override
    public boolean isRunning() {
        return isStarted();
    }

    @Override
    public void release() {
        stop();
    }
}
