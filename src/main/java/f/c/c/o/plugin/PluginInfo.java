/*
 * Interface that reports a package name, a version name and three path strings, and accepts load
 * details through recordLoad.
 */
package f.c.c.o.plugin;

public interface PluginInfo {
    String getPackageName();

    String getVersionName();

    void recordLoad(String versionName, String dexPath, long optimizedPath, boolean libraryPath);

    String getDexPath();

    String getOptimizedPath();

    String getLibraryPath();
}
