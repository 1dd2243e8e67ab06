/*
 * Static tunables shared by the manager and stages, overwritten at startup from cloud
 * configuration.
 */
package location.discern;

public class DiscernConfig {

    public static int intervalSeconds = 3;
    public static boolean testMode = false;
    public static String[] allowedApps;

    public static String mapPackageName = "com.autonavi.minimap";
}
