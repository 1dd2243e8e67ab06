package f.c.c.o.runtime;

/**
 * Identifies the current version of this api.
 */
public class VersionInfo {
    /**
     * Get the current full version of the API.
     * @return The full API version.
     */
    public static String getVersion() {
        // Fixed string; it changes only when this source is edited.
        return "15.20.20251021210847";
    }
}
