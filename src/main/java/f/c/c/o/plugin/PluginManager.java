/*
 * Interface for a manager that PluginInfo listeners register with. It exposes timing values, a
 * state and a load flag, a path and a version. loadPlugin returns a ClassLoader for dex, optimized
 * and library paths under a parent loader.
 */
package f.c.c.o.plugin;

public interface PluginManager {
    void setInterval(long interval);

    boolean isInstalled(String tag, String versionName);

    long getInterval();

    long getStartTime();

    long getElapsedTime();

    boolean isLoaded();

    String getPluginPath();

    void registerListener(PluginInfo listener);

    int getState();

    ClassLoader getClassLoader2();

    void unregisterListener(PluginInfo listener);

    ClassLoader loadPlugin(String dexPath, String optimizedPath, String libraryPath, ClassLoader parent);

    long getTimestamp();

    String getVersion();

    void setTimestamp(long timestamp);

    /**
     * When the GNSS plug-in first received data, SystemClock.elapsedRealtime milliseconds: its
     * start time.
     */
    default long getFirstRecTime() {
        return getStartTime();
    }
}
