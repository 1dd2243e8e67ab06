// Stands in for the host program's plug-in manager (it loads the SDK's GNSS plug-ins); this build has no plug-in to load.
package f.c.c.o.plugin;

/**
 * A plug-in manager with nothing installed: no plug-in loads, and its times and interval are the
 * values set here (0 until set).
 */
public class HostPluginManager implements PluginManager {
    private long interval;
    private long timestamp;

    @Override
    public void setInterval(long interval) {
        this.interval = interval;
    }

    @Override
    public boolean isInstalled(String tag, String versionName) {
        return false;
    }

    @Override
    public long getInterval() {
        return interval;
    }

    @Override
    public long getStartTime() {
        return 0L;
    }

    @Override
    public long getElapsedTime() {
        return 0L;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public String getPluginPath() {
        return "";
    }

    @Override
    public void registerListener(PluginInfo listener) {
    }

    @Override
    public int getState() {
        return 0;
    }

    @Override
    public ClassLoader getClassLoader2() {
        return getClass().getClassLoader();
    }

    @Override
    public void unregisterListener(PluginInfo listener) {
    }

    @Override
    public ClassLoader loadPlugin(String dexPath, String optimizedPath, String libraryPath, ClassLoader parent) {
        return null;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
