/*
 * Process-wide registry that maps a type string to a locator class and fills itself lazily.
 * createLocator instantiates a cached class or, on a miss, loads one through the "locator"
 * PluginLoader and caches its class.
 */
package location.locator;

import app.blacklist.PluginLoader;
import util.log.LogUtil;

import java.util.concurrent.ConcurrentHashMap;

public class LocatorFactory extends ConcurrentHashMap<String, Class<? extends AbstractLocator>> {

    private static final String tag = "LocatorFactory";
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_3 = "3";
    public static final String TYPE_4 = "4";
    public static final String TYPE_5 = "5";
    public static final String TYPE_6 = "6";
    public static final String TYPE_7 = "7";
    public static final String TYPE_8 = "8";
    public static final String TYPE_9 = "9";

    /**
     * Has no initializer and is declared before INSTANCE, so the value the constructor assigns
     * during class initialization is not overwritten.
     */
    private static PluginLoader<AbstractLocator> locatorLoader;

    private static LocatorFactory INSTANCE = new LocatorFactory();

    private LocatorFactory() {
        locatorLoader = new PluginLoader<>("locator");
    }

    public static LocatorFactory getInstance() {
        return INSTANCE;
    }

    public AbstractLocator createLocator(String type) {
        Class<? extends AbstractLocator> locatorClass = get(type);
        if (locatorClass != null) {
            AbstractLocator locator = null;
            try {
                // Needs an accessible no-argument constructor; any failure is logged and yields
                // null.
                locator = locatorClass.newInstance();
            } catch (Throwable t) {
                LogUtil.errorWithTrace(tag, t);
                return null;
            }
            return locator;
        }
        AbstractLocator locator = locatorLoader.load(type);
        if (locator == null) {
            return null;
        }
        // Caching the class lets later calls for this type skip the loader and build fresh
        // instances directly.
        put(type, (Class<? extends AbstractLocator>) locator.getClass());
        return locator;
    }
}
