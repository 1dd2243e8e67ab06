/*
 * Process-wide singleton map from locator code to a locator instance, created through
 * LocatorFactory on first request and reused afterwards.
 */
package locator.fence;

import location.locator.AbstractLocator;
import location.locator.LocatorFactory;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理Locator
 */

public class LocatorCache extends ConcurrentHashMap<String, AbstractLocator> {
    private static LocatorCache instance = new LocatorCache();

    private LocatorCache() {
    }

    public static LocatorCache getInstance() {
        return instance;
    }

    /**
     * A code the factory cannot build returns null and is not cached, so each later call asks the
     * factory again.
     */
    public AbstractLocator getLocator(String amapCode) {
        AbstractLocator locator = get(amapCode);
        if (locator == null) {
            locator = LocatorFactory.getInstance().createLocator(amapCode);
            if (locator != null) {
                put(amapCode, locator);
            }
        }
        return locator;
    }
}
