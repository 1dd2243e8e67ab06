/*
 * Holds one lazily built OfflineLocator behind a shared instance and forwards locate and
 * storeObservation to it. Both calls do nothing when LimitConfig.enabled is false. Because both
 * are synchronized, they never run at the same time on the shared instance.
 */
package app.location.cache2;

import com.amap.location.support.bean.location.ResultLocation;

import app.location.core.base.data.LocationExtras;

/**
 * Small entry point used by the offline locator flow.
 */
public class OfflineLocatorFacade {
    private static volatile OfflineLocatorFacade instance = null;

    private OfflineLocator locator;

    private OfflineLocatorFacade() {
    }

    public static OfflineLocatorFacade getInstance() {
        if (instance == null) {
            synchronized (OfflineLocatorFacade.class) {
                if (instance == null)
                    instance = new OfflineLocatorFacade();
            }
        }

        return instance;
    }

    /**
     * Building the locator also runs expiry and trimming on the database, so this happens only on
     * the first enabled call.
     */
    private void createLocator() {
        locator = new OfflineLocator();
    }

    public synchronized ResultLocation locate(LocationExtras extras, int requestedAccuracy) {
        if (!LimitConfig.enabled) {
            return null;
        }

        if (locator == null) {
            this.createLocator();
        }

        return locator.locate(extras, requestedAccuracy);
    }

    public synchronized void storeObservation(LocationExtras extras, ResultLocation result) {
        if (!LimitConfig.enabled) {
            return;
        }

        if (locator == null) {
            this.createLocator();
        }

        this.locator.storeObservation(extras, result);
    }
}
