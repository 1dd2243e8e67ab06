package app.location.core.request.net;

/**
 * Network settings of the location requests.
 */
public class NetworkSettings {
    /** Network-location requests go over https; set for overseas use and never cleared. */
    public static volatile boolean useHttps;
}
